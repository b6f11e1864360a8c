/*
 * Prints fzlog status lines to standard output, prefixed with a level tag; the Throwable overload
 * adds an ERROR line, then the stack trace.
 */
package com.qq.fzlog.api.helpers;

public class PrintUtil {
    public static void reportInfo(String msg) {
        report("INFO fzlog " + msg);
    }

    public static void reportError(String msg) {
        report("ERROR fzlog " + msg);
    }
    public static void report(String msg) {
        System.out.println(msg);
    }
    public final static void report(String msg, Throwable t) {
        reportError(msg + " Reported exception:");
        t.printStackTrace();
    }
}
