/*
 * Callback pair for a request's outcome: parsed data on success, an SDKError on failure.
 */
package app.model.base;

import com.ixtania.galletra.entity.SDKError;

/**
 * Receives the outcome of a request: the parsed T on success, or the error.
 */
public interface InitResult<T> {

    void onInitSuccess(Object data);

    void onInitFailure(SDKError sdkError);
}
