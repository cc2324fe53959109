/*
 * Stand-in for the Reyun tracking SDK, which no registry here serves:
 * each call only logs its name and arguments under the class name with android.util.Log.
 */
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Tracking {

    public static void initWithKeyAndChannelId(Context context, InitParameters params) {
        Log.i("Tracking", "initWithKeyAndChannelId "
                + Arrays.asList(context, params.appKey, params.channelId, params.startupParams));
    }

    public static void setDebugMode(boolean debug) {
        Log.i("Tracking", "setDebugMode " + Arrays.asList(debug));
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.i("Tracking", "setRegisterWithAccountID " + Arrays.asList(accountId));
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.i("Tracking", "setLoginSuccessBusiness " + Arrays.asList(accountId));
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float amount) {
        Log.i("Tracking", "setPayment " + Arrays.asList(transactionId, paymentType, currencyType, amount));
    }
}
