/*
 * Connects init results to SdkState. On success it stores the InitConfig in SdkState.config, even
 * when no callback is registered, and then calls the registered InitCallback. On failure it passes
 * the callback only the error text.
 */
package useragreement.callback;

import com.ixtania.sdk.useragreement.SdkState;
import com.ixtania.sdk.useragreement.UaSDKCallback;
import com.ixtania.sdk.useragreement.entity.InitConfig;
import com.ixtania.galletra.entity.SDKError;

import app.model.base.InitResult;

public final class InitCallbackBridge implements InitResult<InitConfig>
{
    @Override
    public final void onInitSuccess(Object data)
    {
        SdkState.config = (InitConfig)data;
        UaSDKCallback.InitCallback initCallback = SdkState.initCallback;
        if (initCallback != null)
        {
            initCallback.onSuccess();
        }
    }

    @Override
    public final void onInitFailure(SDKError sdkError)
    {
        UaSDKCallback.InitCallback initCallback = SdkState.initCallback;
        if (initCallback != null)
        {
            initCallback.onFailure(sdkError.getError());
        }
    }

}
