package com.tencent.mars.xlog;

/**
 * Stand-in for the Mars xlog logger (not served by any registry): writes to android.util.Log.
 * Only the calls the app makes.
 */
public class Log {

    /** Formats with args when there are any; a format without args is logged as it is. */
    public static void d(String tag, String format, Object... args) {
        android.util.Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
