/*
 * Stand-in for the Kwai monitor SDK, which no registry here serves:
 * each call only logs its name and arguments under the class name with android.util.Log.
 */
package com.kwai.monitor.log;

import android.util.Log;

import java.util.Arrays;

public class TurboAgent {

    public static void init(TurboConfig config) {
        Log.i("TurboAgent", "init " + Arrays.asList(config));
    }

    public static void onPageResume() {
        Log.i("TurboAgent", "onPageResume " + Arrays.asList());
    }

    public static void onPagePause() {
        Log.i("TurboAgent", "onPagePause " + Arrays.asList());
    }

    public static void onGameUpgradeRole(int level) {
        Log.i("TurboAgent", "onGameUpgradeRole " + Arrays.asList(level));
    }

    public static void onVipLevelUp(int level) {
        Log.i("TurboAgent", "onVipLevelUp " + Arrays.asList(level));
    }

    public static void onRegister() {
        Log.i("TurboAgent", "onRegister " + Arrays.asList());
    }

    public static void onGameCreateRole(String roleName) {
        Log.i("TurboAgent", "onGameCreateRole " + Arrays.asList(roleName));
    }

    public static void onPay(double amount) {
        Log.i("TurboAgent", "onPay " + Arrays.asList(amount));
    }

    public static void onPassKeyGameCard() {
        Log.i("TurboAgent", "onPassKeyGameCard " + Arrays.asList());
    }

    public static void reportGameServer(ServerType type) {
        Log.i("TurboAgent", "reportGameServer " + Arrays.asList(type));
    }
}
