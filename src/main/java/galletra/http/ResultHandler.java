/*
 * Base class for reply handlers that turn a JSON data object into a typed result.
 */
package galletra.http;

import com.alibaba.fastjson.JSONObject;
import com.ixtania.galletra.entity.SDKError;

import core.mvp.Callback;

/**
 * Receives the reply's data from SdkHelper.handleResponse and hands parse(data) on to
 * onSuccess(Object).
 */
public abstract class ResultHandler implements Callback<JSONObject> {

    @Override
    public void onSuccess(JSONObject data, Object... args) {
        // parse runs first, so a parse error escapes before onSuccess(Object) is called; the extra
        // args are ignored.
        onSuccess(parse(data));
    }

    public abstract void onSuccess(Object result);

    @Override
    public abstract void onError(SDKError error);

    public abstract Object parse(JSONObject data);
}
