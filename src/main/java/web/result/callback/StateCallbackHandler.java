/*
 * Relays query outcomes to SdkHelper.stateCallback, with success values serialized to a JSON
 * string by fastjson and errors passed as their error text; when no callback is registered,
 * nothing happens.
 */
package web.result.callback;

import com.alibaba.fastjson.JSON;
import com.ixtania.galletra.entity.SDKError;

import app.galletra.bridge.SdkHelper;
import core.mvp.Callback;

//统计查询结果回调
public class StateCallbackHandler implements Callback {

    public StateCallbackHandler(ResultHandlerHolder holder) {
    }

    @Override
    public void onSuccess(Object o, Object... args) {
        if(SdkHelper.stateCallback != null) {
            // For a map such as {all=3, a=1} from WidMapCallback, this sends the string
            // {"all":3,"a":1}.
            SdkHelper.stateCallback.onSuccess(JSON.toJSONString(o));
        }
    }

    @Override
    public void onError(SDKError error) {
        if(SdkHelper.stateCallback != null) {
            SdkHelper.stateCallback.onFailure(error.getError());
        }
    }
}
