/*
 * Stand-in for the GDT action SDK, which no registry here serves:
 * each call only logs its name and arguments under the class name with android.util.Log.
 */
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class GDTAction {

    public static void init(Context context, String userActionSetId, String appSecretKey, ChannelType channel,
                            String channelId) {
        Log.i("GDTAction", "init " + Arrays.asList(context, userActionSetId, appSecretKey, channel, channelId));
    }

    public static void init(Context context, String userActionSetId, String appSecretKey, ChannelType channel) {
        Log.i("GDTAction", "init " + Arrays.asList(context, userActionSetId, appSecretKey, channel));
    }

    public static void logAction(String action) {
        Log.i("GDTAction", "logAction " + Arrays.asList(action));
    }
}
