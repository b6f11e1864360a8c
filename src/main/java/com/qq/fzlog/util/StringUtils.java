/*
 * Null-safe emptiness check treating null and zero-length strings as empty.
 */
package com.qq.fzlog.util;

public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

}
