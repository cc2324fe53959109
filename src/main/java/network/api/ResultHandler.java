/*
 * Delivers task results to the init callback on this handler's thread. what 1 carries an
 * InitConfig for onInitSuccess and what 2 carries an SDKError for onInitFailure; other codes are
 * ignored.
 */
package network.api;

import android.os.Handler;
import android.os.Message;

import com.ixtania.sdk.useragreement.entity.InitConfig;
import com.ixtania.galletra.entity.SDKError;

import useragreement.request.InitRequestWrapper;

import useragreement.callback.InitCallbackBridge;

public abstract class ResultHandler<T> extends Handler
{

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
            case 1:
                // This only works when the handler is an InitRequestWrapper whose callback is an
                // InitCallbackBridge; otherwise a ClassCastException is thrown.
                InitConfig config = (InitConfig) message.obj;
                ((InitCallbackBridge) ((InitRequestWrapper) this).callback).onInitSuccess(config);
                break;
            case 2:
                SDKError sdkError = (SDKError) message.obj;
                ((InitCallbackBridge) ((InitRequestWrapper) this).callback).onInitFailure(sdkError);
                break;
        }
    }
}
