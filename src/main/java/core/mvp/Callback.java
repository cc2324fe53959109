/*
 * Two-outcome asynchronous callback: onSuccess gets a typed value plus optional extra arguments,
 * and onError gets an SDKError.
 */
package core.mvp;

import com.ixtania.galletra.entity.SDKError;

public interface Callback<T> {
    void onSuccess(T o, Object... args);

    void onError(SDKError error);
}
