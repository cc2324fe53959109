/*
 * Reports an asynchronous result: a value with optional extras, or an SDKError.
 */
package com.ixtania.deviceid;

import com.ixtania.galletra.entity.SDKError;

public interface Listener<T> {
    void onResponse(T oaid, Object... results);

    void onError(SDKError sdkError);
}
