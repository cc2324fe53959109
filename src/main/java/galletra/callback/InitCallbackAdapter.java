/*
 * Turns the outcome of the GalleTra init request into calls on the host's InitCallback held in
 * SdkHelper. It keeps the received config in SdkHelper.config for later calls.
 */
package galletra.callback;

import com.alibaba.fastjson.JSON;
import com.ixtania.galletra.entity.InitConfig;
import com.ixtania.galletra.entity.SDKError;

import app.galletra.bridge.SdkHelper;
import core.mvp.Callback;

public class InitCallbackAdapter implements Callback {
    public final InitCallbackHolder presenter;

    public InitCallbackAdapter(InitCallbackHolder presenterHolder) {
        this.presenter = presenterHolder;
    }

    /**
     * The config is stored before the callback fires, and sent on as JSON text.
     */
    @Override
    public void onSuccess(Object o, Object... args) {
        // The cast requires an InitConfig, which is what InitResultHandler.parse produces.
        SdkHelper.config = (InitConfig) o;
        if (SdkHelper.initCallback != null) {
            SdkHelper.initCallback.onSuccess(JSON.toJSONString(o));
        }
    }

    @Override
    public void onError(SDKError error) {
        // Only the message text reaches the host, and the code is dropped; with no callback
        // registered the error goes nowhere.
        if (SdkHelper.initCallback != null) {
            SdkHelper.initCallback.onFailure(error.getError());
        }
    }
}
