/*
 * Singleton entry point for the user-agreement SDK. init stores the callback, saves device info,
 * and reads app_id, channel_id and game_version from manifest meta-data. It then sends a signed
 * init request through the shared executor. If no app id is found, it reports failure to the
 * callback and sends nothing. The three show methods each check SdkState.config first, so they
 * must only run once a config is present; after that they open the policy dialog or the web
 * screen. All state passes through the static SdkState fields and DeviceInfoStore.preferences.
 */
package com.ixtania.sdk.useragreement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import network.api.ApiClient;
import network.api.ApiRequest;
import network.api.GetRequestTask;
import network.api.PostRequestTask;
import app.util.DeviceInfoStore;
import app.util.ExecutorHolder;
import app.util.HashUtils;
import useragreement.callback.InitCallbackBridge;
import com.ixtania.sdk.useragreement.entity.DeviceInfo;
import com.ixtania.sdk.useragreement.entity.InitConfig;
import com.ixtania.sdk.useragreement.policy.view.PolicyDialogActivity;
import com.ixtania.sdk.useragreement.policy.view.PolicyWebActivity;
import useragreement.request.InitRequestWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * <pre>
 *     desc  : SDK入口类
 * </pre>
 */
public class UaSDK {

    private BaseControl mControl;
    private static UaSDK uaSDK;

    private UaSDK() {
        mControl = new ControlImpl();
    }

    /**
     * 获取单例对象
     *
     * @return uaSDK
     */
    public static UaSDK getInstance() {
        // Double-checked locking. The outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each building one.
        if (uaSDK == null) {
            synchronized (UaSDK.class) {
                if (uaSDK == null) {
                    uaSDK = new UaSDK();
                }
            }
        }
        return uaSDK;
    }

    /**
     * 初始化
     */
    public void init(Context context, UaSDKCallback.InitCallback initCallback) {
        SdkState.initCallback = initCallback;
        // Opens the preferences file DeviceInfo and publishes it through DeviceInfoStore, so the
        // request step below reads the device fields from the same store.
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("DeviceInfo", Context.MODE_PRIVATE);
        DeviceInfoStore.preferences = sharedPreferences;
        DeviceInfo info = null;
        String savedUuid;
        if (sharedPreferences == null) {
            savedUuid = null;
        } else {
            savedUuid = sharedPreferences.getString("uuid", null);
        }
        // A uuid already stored under the key uuid is reused, and only when it is absent is a new
        // random one generated.
        String uuid = savedUuid == null ? UUID.randomUUID().toString() : savedUuid;
        String os = "Android " + Build.VERSION.RELEASE;
        String model = Build.MODEL;
        DeviceInfoStore.saveDeviceInfo(new DeviceInfo(uuid, os, model));
        try {
            // When the meta-data block is missing, the SdkState values from any earlier call are
            // left as they were.
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                // get returns the raw object, so a numeric app_id, which Android parses as an int,
                // is still turned into text by String.valueOf.
                SdkState.appId = metaData.get("app_id") == null ? null : String.valueOf(metaData.get("app_id"));
                // Falls back to 100 when channel_id is absent or is not an int.
                SdkState.channelId = metaData.getInt("channel_id", 100);
                SdkState.appVersion = metaData.getString("game_version");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is only logged, and the appId check below then decides
            // whether a request is sent.
            e.printStackTrace();
        }
        // Without an app id no request is made, and the stored init callback, if one is set,
        // receives a failure message instead.
        if (TextUtils.isEmpty(SdkState.appId)) {
            UaSDKCallback.InitCallback callback = SdkState.initCallback;
            if (callback != null) {
                callback.onFailure("\u672a\u914d\u7f6eappid");
            }
        } else {
            String appId = SdkState.appId;
            int channelId = SdkState.channelId;
            String appVersion = SdkState.appVersion;
            InitCallbackBridge callbackBridge = new InitCallbackBridge();
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient();
            }
            // The request carries its url, method and a params map. The entries added below go
            // into that same map, so the task sends them and the sign covers them.
            ApiRequest<InitConfig> request = ApiClient.instance.api.requestSystemInit(appId, channelId, appVersion);
            InitRequestWrapper requestWrapper = new InitRequestWrapper(callbackBridge);
            LinkedHashMap<String, String> params = request.params;
            SharedPreferences preferences = DeviceInfoStore.preferences;
            if (preferences != null) {
                String storedUuid = preferences.getString("uuid", null);
                String storedOs = DeviceInfoStore.preferences.getString("os", null);
                String storedModel = DeviceInfoStore.preferences.getString("model", null);
                info = new DeviceInfo(storedUuid, storedOs, storedModel);
            }
            // The client tag, os, model and a millisecond timestamp are added before signing, so
            // they are part of the signed string.
            params.put("v", "a1.0.1");
            params.put("os", info.getOs());
            params.put("m", info.getModel());
            params.put("t", String.valueOf(System.currentTimeMillis()));
            // Sign: sorted "key=value" pairs with non-null values, joined by '&'
            ArrayList<String> list = new ArrayList<>();
            // A pair whose value is null is left out of the signed string altogether. For example,
            // a null os adds no os= entry.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (value == null) {
                    continue;
                }
                list.add(key + "=" + value);
            }
            // Sorting the whole key=value strings orders them by key, because '=' sorts before any
            // letter. For example, v=a1.0.1, t=5 and m=X become m=X&t=5&v=a1.0.1, so insertion
            // order does not change the sign.
            Collections.sort(list);
            StringBuilder builder = new StringBuilder();
            for (String pair : list) {
                builder.append(pair);
                builder.append("&");
            }
            // substring drops the trailing '&'. The list is never empty because v and t always
            // have values. The joined string is MD5-hashed, lower-cased, suffixed with the salt
            // and hashed again. sign is added last, so it never becomes part of its own input.
            params.put("sign",
                    HashUtils.md5(HashUtils.md5(builder.substring(0, builder.length() - 1)).toLowerCase()
                            + "YOUR_SIGN_SALT"));
            // Method 1 sends a GET task and method 2 a POST task. Any other value sends nothing,
            // and no callback runs from here.
            int method = request.method;
            if (method != 1) {
                if (method == 2) {
                    PostRequestTask postTask = new PostRequestTask(request.url, request.params, requestWrapper);
                    if (ExecutorHolder.instance == null) {
                        ExecutorHolder.instance = new ExecutorHolder();
                    }
                    ExecutorHolder.instance.executor.execute(postTask);
                }
            } else {
                GetRequestTask getTask = new GetRequestTask(request.url, request.params, requestWrapper);
                if (ExecutorHolder.instance == null) {
                    ExecutorHolder.instance = new ExecutorHolder();
                }
                ExecutorHolder.instance.executor.execute(getTask);
            }
        }
    }

    /**
     * 展示弹窗
     */
    public void showPolicyDialog(Context context, UaSDKCallback.PolicyCallback policyCallback) throws NotInitException {
        // The callback is replaced before the config check, so it changes even when this call then
        // throws.
        SdkState.policyCallback = policyCallback;
        if (SdkState.config == null) {
            throw new NotInitException("\u8bf7\u5148\u521d\u59cb\u5316");
        }
        context.startActivity(new Intent(context, PolicyDialogActivity.class));
    }

    /**
     * 展示隐私政策
     */
    public void showPrivacyPolicy(Context context) throws NotInitException {
        if (SdkState.config == null) {
            throw new NotInitException("\u8bf7\u5148\u521d\u59cb\u5316");
        }
        Intent intent = new Intent();
        intent.setClass(context, PolicyWebActivity.class);
        // Passes the privacy URL as the url extra, or a null extra when getPolicyUrls() returns
        // null.
        intent.putExtra("url", SdkState.config.getPolicyUrls() == null ? null : SdkState.config.getPolicyUrls().getPrivacyUrl());
        context.startActivity(intent);
    }

    /**
     * 展示用户协议
     */
    public void showUserAgreement(Context context) throws NotInitException {
        if (SdkState.config == null) {
            throw new NotInitException("\u8bf7\u5148\u521d\u59cb\u5316");
        }
        Intent intent = new Intent();
        intent.setClass(context, PolicyWebActivity.class);
        // Opens the same web screen as showPrivacyPolicy, but passes the contract URL.
        intent.putExtra("url", SdkState.config.getPolicyUrls() == null ? null : SdkState.config.getPolicyUrls().getContractUrl());
        context.startActivity(intent);
    }
}
