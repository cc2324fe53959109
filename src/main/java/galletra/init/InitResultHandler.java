/*
 * Parses the config reply into an InitConfig and passes it, or the error, unchanged to the wrapped
 * Callback.
 */
package galletra.init;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtania.galletra.entity.InitConfig;
import com.ixtania.galletra.entity.SDKError;

import galletra.http.ResultHandler;
import core.mvp.Callback;

public class InitResultHandler extends ResultHandler {

    public final Callback   callback;

    public InitResultHandler(InitHolder holder, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(SDKError error) {
        callback.onError(error);
    }

    @Override
    public Object parse(JSONObject data) {
        // fastjson maps the fields of data onto InitConfig, which InitCallbackAdapter later casts
        // and stores.
        return JSON.toJavaObject(data, InitConfig.class);
    }
}
