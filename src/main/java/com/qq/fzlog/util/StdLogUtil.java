/*
 * Writes console diagnostics prefixed with the current thread name and a colon; debug output
 * appears only while the public debugOn flag is true.
 */
package com.qq.fzlog.util;

public class StdLogUtil {
    public static boolean debugOn = false;
    public static void log(String msg) {
        System.out.println(Thread.currentThread().getName() + ":" + msg);
    }
    public static void err(String msg) {
        // Errors go to both standard output and standard error so they show in either stream.
        System.out.println(Thread.currentThread().getName() + ":" + msg);
        System.err.println(Thread.currentThread().getName() + ":" + msg);
    }
    public static void err(Throwable th) {
        System.out.println(Thread.currentThread().getName() + ":" + th.toString());
        System.err.println(Thread.currentThread().getName() + ":" + th.toString());
    }

    public static void debug(String msg, Exception exception) {
        if (debugOn) {
            // The exception is appended through its toString, without a stack trace.
            System.out.println(Thread.currentThread().getName() + ":" + msg + " " + exception);
        }
    }
    public static void debug(String msg) {
        if (debugOn) {
            System.out.println(Thread.currentThread().getName() + ":" + msg);
        }
    }
}
