/*
 * Holds the callback through which FQDeviceIdSDK delivers the resolved device ID string.
 */
package com.ixtania.deviceid;

public interface SDKCallback {
    interface GetDeviceIdCallback {
        void onResponse(String deviceId);
    }
}
