/*
 * Resolves a device identifier and hands it to the callback. Sources are tried in order: the value
 * cached through SPUtils, the Android ID, the OAID, then a UUID. Any value from a later source is
 * cached for the next call. The first two paths answer synchronously, while the OAID path answers
 * whenever DeviceUtils calls the listener.
 */
package com.ixtania.deviceid;

import android.content.Context;
import android.util.Log;

import com.ixtania.galletra.entity.SDKError;

public class FQDeviceIdSDK {
        public static void getFQDeviceIds(Context context, final SDKCallback.GetDeviceIdCallback callback) {
            String deviceId = SPUtils.getInstance(context).getDeviceId();
            if (deviceId != null){
                callback.onResponse(deviceId);
                return;
            }else{
                deviceId = DeviceUtils.getAndroidId(context);
                if (deviceId != null){
                    callback.onResponse(deviceId);
                    // The callback fires before the value is saved, so the caller sees the ID even
                    // if caching fails.
                    SPUtils.getInstance(context).putDeviceId(deviceId);
                    return;
                }else{
                    DeviceUtils.getOAID(context, new Listener<String>() {
                        @Override
                        public void onResponse(String oaid, Object... results) {
                            Log.i("FQDeviceIdSDK", "获取oaid成功" + oaid);
                            callback.onResponse(oaid);
                            SPUtils.getInstance(context).putDeviceId(oaid);
                        }

                        @Override
                        public void onError(SDKError sdkError) {
                            Log.e("FQDeviceIdSDK", sdkError.getError());
                            // On an OAID error a UUID is used instead, and it is cached the same
                            // way.
                            String uuid = DeviceUtils.getUUID(context);
                            callback.onResponse(uuid);
                            SPUtils.getInstance(context).putDeviceId(uuid);
                        }
                    });
                }
            }
        }

}
