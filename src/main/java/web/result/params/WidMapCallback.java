/*
 * HTTP result handler for a count query. Its parse builds a map of integer counts keyed by all and
 * by each wid listed in the web init items of SdkHelper.config. Success and error pass through
 * unchanged to the wrapped Callback.
 */
package web.result.params;

import com.alibaba.fastjson.JSONObject;
import com.ixtania.galletra.entity.SDKError;
import com.ixtania.sdk.useragreement.entity.WebConfigSimple;

import java.util.HashMap;

import app.galletra.bridge.SdkHelper;
import galletra.http.ResultHandler;
import core.mvp.Callback;

public class WidMapCallback extends ResultHandler {

    public final Callback   callback;
    
    public WidMapCallback(ParamHolder holder, Callback callback) {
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
        HashMap<String, Integer> map = new HashMap<>();
        // getIntValue yields 0 for a missing key, so absent counts read as zero rather than null.
        map.put("all", data.getIntValue("all"));

        // Without web init config, the map holds only the all entry.
        if(SdkHelper.config.getWebInit() != null) {
            for (WebConfigSimple item : SdkHelper.config.getWebInit().getItems()) {
                // With wids a and b and data {all:5,a:2}, the result is {all=5, a=2, b=0}; a wid
                // named all would overwrite the total.
                map.put(item.getWid(), data.getIntValue(item.getWid()));
            }
        }

        return map;
    }
}
