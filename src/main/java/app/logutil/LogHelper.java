/*
 * Debug and info wrappers that write to Logcat only while debugEnabled is true; that flag defaults
 * to false.
 */
package app.logutil;

import android.util.Log;

public class LogHelper {

    public static boolean debugEnabled;

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (debugEnabled) {
            Log.i(tag, msg);
        }
    }
}
