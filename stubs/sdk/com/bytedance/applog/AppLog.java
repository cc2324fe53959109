/*
 * Stand-in for the ByteDance AppLog SDK, which no registry here serves:
 * each call only logs its name and arguments under the class name with android.util.Log.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class AppLog {

    public static void setEncryptAndCompress(boolean enable) {
        Log.i("AppLog", "setEncryptAndCompress " + Arrays.asList(enable));
    }

    public static void init(Context context, InitConfig config, Activity activity) {
        Log.i("AppLog", "init " + Arrays.asList(context, config, activity));
    }
}
