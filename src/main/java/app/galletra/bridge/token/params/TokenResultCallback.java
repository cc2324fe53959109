/*
 * HTTP result handler for the token request, where parse pulls the web_token string out of the
 * response data and success or error is forwarded unchanged to the wrapped Callback.
 */
package app.galletra.bridge.token.params;

import com.alibaba.fastjson.JSONObject;
import com.ixtania.galletra.entity.SDKError;

import galletra.http.ResultHandler;
import core.mvp.Callback;

public class TokenResultCallback extends ResultHandler {

    public final Callback   callback;

    public TokenResultCallback(TokenHolder resultHolder, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // Only the result is passed on, so the varargs of Callback.onSuccess arrive empty.
        callback.onSuccess(result);
    }

    @Override
    public void onError(SDKError error) {
        callback.onError(error);
    }

    @Override
    public Object parse(JSONObject data) {
        return data.getString("web_token");
    }
}
