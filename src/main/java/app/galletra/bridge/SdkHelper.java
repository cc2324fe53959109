/*
 * Holds shared SDK state in static fields, plus helpers for parsing server JSON, MD5 hashing and
 * collecting device details. Other classes read appId, channelId, gameVersion and config from
 * here, so these must be set before requests are built. collectDeviceInfo fills a DeviceInfo and
 * stores it in the static field. It is completed asynchronously once the device-id SDK reports the
 * vd value.
 */
package app.galletra.bridge;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtania.deviceid.FQDeviceIdSDK;
import com.ixtania.galletra.GalleTraCallback;
import com.ixtania.galletra.entity.DeviceInfo;
import com.ixtania.galletra.entity.InitConfig;
import com.ixtania.galletra.entity.SDKError;

import core.mvp.Callback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SdkHelper {

    public static String appId;
    public static int channelId;
    public static String gameVersion;

    /**
     * Null until assigned elsewhere; WebOpenerImpl treats null as not initialised and throws
     * NotInitException.
     */
    public static InitConfig config;

    public static DeviceInfo deviceInfo;

    public static GalleTraCallback.InitCallback initCallback;
    public static GalleTraCallback.StateCallback stateCallback;
    public static GalleTraCallback.WebCallback webCallback;

    /**
     * Expects a body shaped as status plus data. Status "fail" sends data.error_code and
     * data.error to onError, and any other status sends data to onSuccess. A missing status or an
     * unparsable body throws inside the try and is reported as error code -2.
     */
    public static void handleResponse(String body, Callback<JSONObject> handler) {
        try {
            JSONObject root = JSON.parseObject(body);
            String status = root.getString("status");
            JSONObject data = root.getJSONObject("data");
            if (status.equals("fail")) {
                int code = data.getIntValue("error_code");
                String error = data.getString("error");
                handler.onError(new SDKError(code, error));
            } else {
                handler.onSuccess(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.onError(new SDKError(-2, "解析错误"));
        }
    }

    /**
     * Each value is converted with String.valueOf, so a null value becomes the text "null" and a
     * nested object becomes its JSON text.
     */
    public static LinkedHashMap<String, String> parseParams(String json) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        JSONObject p = JSON.parseObject(json);
        for (Map.Entry<String, Object> entry : p.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return params;
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes, 32 characters long, or an empty string if
     * MD5 is unavailable.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 255 maps a signed byte to 0..255; for example, byte -1 becomes 255,
                // hex "ff".
                int v = b & 255;
                String s = Integer.toHexString(v);
                // Single-digit values get a leading zero so every byte takes two characters; for
                // example, 10 becomes "0a".
                if (s.length() == 1) {
                    sb.append("0").append(s);
                } else {
                    sb.append(s);
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static void collectDeviceInfo(Context context, Callback<DeviceInfo> onFinish) {
        DeviceInfo deviceInfo = new DeviceInfo();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceInfo.setAndroidId(androidId);
        deviceInfo.setOs("Android " + android.os.Build.VERSION.RELEASE);
        deviceInfo.setModel(android.os.Build.MODEL);
        // This is stored before the asynchronous device-id call because finishDeviceInfo reads the
        // object back from this field, not from a captured local.
        SdkHelper.deviceInfo = deviceInfo;
        FQDeviceIdSDK.getFQDeviceIds(context, vd -> {
            finishDeviceInfo(onFinish, vd);
        });
    }

    /**
     * If collectDeviceInfo runs again before this callback fires, the later DeviceInfo is the one
     * that gets the vd value.
     */
    public static void finishDeviceInfo(Callback<DeviceInfo> onFinish, String vd) {
        final DeviceInfo info = SdkHelper.deviceInfo;
        info.setVd(vd);
        onFinish.onSuccess(info);
    }
}
