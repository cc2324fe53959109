/*
 * Runs a blocking GET for the init call on whatever thread executes it, then parses the JSON
 * reply. It posts exactly one Message to the handler: what 1 with an InitConfig on success, what 2
 * with an SDKError otherwise.
 */
package network.api;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtania.sdk.useragreement.entity.InitConfig;
import com.ixtania.galletra.entity.SDKError;

import useragreement.request.InitRequestWrapper;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Response;

public final class GetRequestTask implements Runnable
{
    public final String url;

    public final LinkedHashMap params;

    public final ResultHandler handler;

    /**
     * The wrapper is stored as a ResultHandler, so its handleMessage, running on that handler's
     * looper, receives the result.
     */
    public GetRequestTask(String url, LinkedHashMap params, InitRequestWrapper handler)
    {
        this.url = url;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        String body;
        Message message = new Message();
        try
        {
            Response response = HttpClient.INSTANCE.getWithQuery(url, params);
            body = response.body() != null ? response.body().string() : null;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // Error -1 marks a failed request or an unreadable body; returning here keeps a second
            // message from being sent.
            message.what = 2;
            message.obj = new SDKError(-1, "网络请求失败，请检查网络");
            handler.sendMessage(message);
            return;
        }

        try
        {
            JSONObject jsonObject = JSON.parseObject(body);
            String status = jsonObject.getString("status");
            JSONObject data = jsonObject.getJSONObject("data");
            // Only "fail" counts as failure and any other status is parsed as config; a missing
            // status throws and ends as -2.
            if (status.equals("fail"))
            {
                int errCode = data.getIntValue("error_code");
                String errMsg = data.getString("error");
                SDKError sdkError = new SDKError(errCode, errMsg);
                message.what = 2;
                message.obj = sdkError;
            }
            else
            {
                InitConfig config = JSON.toJavaObject(data, InitConfig.class);
                message.what = 1;
                message.obj = config;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception while reading the reply becomes error -2, for example a "fail" reply
            // that has no data object.
            SDKError sdkError = new SDKError(-2, "解析错误");
            message.what = 2;
            message.obj = sdkError;
        }
        handler.sendMessage(message);
    }
}
