package com.ixtania.deviceid;

/**
 * Receives the asynchronous OAID result or an error.
 */
public interface Listener<T> {
    void onResponse(T oaid, Object... results);

    void onError(SDKError sdkError);
}
