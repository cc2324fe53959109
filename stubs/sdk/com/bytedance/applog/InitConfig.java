/*
 * Stand-in for the ByteDance AppLog SDK's init settings, which no registry here serves:
 * each call only logs its name and arguments under the class name with android.util.Log.
 */
package com.bytedance.applog;

import android.util.Log;

import java.util.Arrays;

public class InitConfig {

    public InitConfig(String appid, String channel) {
        Log.i("InitConfig", "InitConfig " + Arrays.asList(appid, channel));
    }

    public void setUriConfig(int config) {
        Log.i("InitConfig", "setUriConfig " + Arrays.asList(config));
    }

    public void setLogEnable(boolean enable) {
        Log.i("InitConfig", "setLogEnable " + Arrays.asList(enable));
    }

    public void setImeiEnable(boolean enable) {
        Log.i("InitConfig", "setImeiEnable " + Arrays.asList(enable));
    }

    public void setEnablePlay(boolean enable) {
        Log.i("InitConfig", "setEnablePlay " + Arrays.asList(enable));
    }
}
