/*
 * Stand-in for the GDT action SDK's event helpers, which no registry here serves:
 * each call only logs its name and arguments under the class name with android.util.Log.
 */
package com.qq.gdt.action;

import android.util.Log;

import java.util.Arrays;

public class ActionUtils {

    public static void onRegister(String method, boolean isSuccess) {
        Log.i("ActionUtils", "onRegister " + Arrays.asList(method, isSuccess));
    }

    public static void onPurchase(String type, String name, String id, int number, String channel,
                                  String currency, int value, boolean isSuccess) {
        Log.i("ActionUtils", "onPurchase "
                + Arrays.asList(type, name, id, number, channel, currency, value, isSuccess));
    }
}
