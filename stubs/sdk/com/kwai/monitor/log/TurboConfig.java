/*
 * Stand-in for the Kwai monitor SDK's settings, which no registry here serves:
 * each call only logs its name and arguments under the class name with android.util.Log.
 */
package com.kwai.monitor.log;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class TurboConfig {

    public static class TurboConfigBuilder {

        public static TurboConfigBuilder create(Context context) {
            Log.i("TurboConfigBuilder", "create " + Arrays.asList(context));
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            Log.i("TurboConfigBuilder", "setAppId " + Arrays.asList(appId));
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            Log.i("TurboConfigBuilder", "setAppName " + Arrays.asList(appName));
            return this;
        }

        public TurboConfigBuilder setAppChannel(String channel) {
            Log.i("TurboConfigBuilder", "setAppChannel " + Arrays.asList(channel));
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enable) {
            Log.i("TurboConfigBuilder", "setEnableDebug " + Arrays.asList(enable));
            return this;
        }

        /**
         * build returns a TurboConfig holding none of the builder's settings, unlike the Kwai SDK,
         * whose config carries them to TurboAgent.init.
         */
        public TurboConfig build() {
            Log.i("TurboConfigBuilder", "build " + Arrays.asList());
            return new TurboConfig();
        }
    }
}
