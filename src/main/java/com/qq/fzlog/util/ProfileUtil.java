/*
 * Formats an int byte count as a decimal string in kilobytes, megabytes or gigabytes using
 * BigDecimal division by powers of 1024.
 */
package com.qq.fzlog.util;

import java.math.BigDecimal;

public class ProfileUtil {
    private static final int THREADS = 10;
    private static final BigDecimal KB = BigDecimal.valueOf(1024);
    private static final BigDecimal MB = BigDecimal.valueOf(1024*1024);
    private static final BigDecimal GB = BigDecimal.valueOf(1024*1024*1024);

    public static String toKB(int size) {
        return formatSize(size, "k");
    }

    public static String toMB(int size) {
        return formatSize(size, "m");
    }

    public static String toGB(int size) {
        return formatSize(size, "g");
    }

    private static String formatSize(int size, String units) {
        // Unit letters match case-insensitively; an empty, null or unknown unit yields an empty
        // string.
        if (StringUtils.isEmpty(units)) {
            return "";
        }
        if (units.toLowerCase().equals("k")) {
            // Division by a power of two always terminates, so no scale is needed; for example
            // 1536 gives 1.5kb.
            return BigDecimal.valueOf(size).divide(KB) + "kb";
        }
        if (units.toLowerCase().equals("m")) {
            return BigDecimal.valueOf(size).divide(MB) + "mb";
        }
        if (units.toLowerCase().equals("g")) {
            return BigDecimal.valueOf(size).divide(GB) + "gb";
        }
        return "";
    }

}
