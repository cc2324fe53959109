/*
 * Stand-in for the ByteDance AppLog SDK's game events, which no registry here serves:
 * each call only logs its name and arguments under the class name with android.util.Log.
 */
package com.bytedance.applog.game;

import android.util.Log;

import java.util.Arrays;

public class GameReportHelper {

    public static void onEventUpdateLevel(int level) {
        Log.i("GameReportHelper", "onEventUpdateLevel " + Arrays.asList(level));
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i("GameReportHelper", "onEventRegister " + Arrays.asList(method, isSuccess));
    }

    public static void onEventCreateGameRole(String role) {
        Log.i("GameReportHelper", "onEventCreateGameRole " + Arrays.asList(role));
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        Log.i("GameReportHelper", "onEventPurchase "
                + Arrays.asList(type, name, id, num, channel, currency, isSuccess, amount));
    }
}
