/*
 * Wraps android.util.Log. The debug, info and verbose methods first check withLog, which returns
 * false, so they write nothing; if enabled they would prefix the message with a bracketed method
 * name read from the stack. The error methods always log and turn a null message into an empty
 * string.
 */
package jp.co.calsazo.eventos.common.debug;

import android.util.Log;

public class DebugLog {
    private static boolean withLog() {
        return false;
    }

    public static void d(String tag, String msg) {
        if(withLog()) {
            Log.d(tag, getMethodName()+msg);
        }
    }

    public static void d(String tag, String msg, Throwable tre) {
        if(withLog()) {
            Log.d(tag, getMethodName()+msg, tre);
        }
    }

    public static void i(String tag, String msg) {
        if(withLog()) {
            Log.i(tag, getMethodName()+msg);
        }
    }

    public static void i(String tag, String msg, Throwable tre) {
        if(withLog()) {
            Log.i(tag, getMethodName()+msg, tre);
        }
    }

    public static void v(String tag, String msg) {
        if(withLog()) {
            Log.v(tag, getMethodName()+msg);
        }
    }

    public static void v(String tag, String msg, Throwable tre) {
        if(withLog()) {
            Log.v(tag, getMethodName()+msg, tre);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, safeToString(msg));
    }

    public static void e(String tag, String msg, Throwable tre) {
        Log.e(tag, safeToString(msg), tre);
    }

    private static String getMethodName() {
        // Index 4 is counted from the top of the current thread's stack trace, so the name it
        // picks depends on exactly how many calls sit between the logging call and here; adding a
        // wrapper layer shifts it.
        return "["+Thread.currentThread().getStackTrace()[4].getMethodName()+"] ";
    }

    /**
     * Only the error methods use this; Log.e is never given a null message.
     */
    private static String safeToString(String string) {
        return string == null ? "" : string;
    }

}
