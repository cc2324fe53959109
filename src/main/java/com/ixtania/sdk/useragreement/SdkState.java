/*
 * Process-wide static slots that UaSDK shares across its calls. They hold the manifest values read
 * by init, the init and policy callbacks, and the config. A null config makes each UaSDK show
 * method throw NotInitException.
 */
package com.ixtania.sdk.useragreement;

import com.ixtania.sdk.useragreement.entity.InitConfig;

public final class SdkState {

    public static InitConfig config;

    public static String appId;
    public static int channelId;
    public static String appVersion;

    public static UaSDKCallback.InitCallback initCallback;
    public static UaSDKCallback.PolicyCallback policyCallback;
}
