/*
 * Mirrors GetRequestTask but sends the parameters as a POST form. It makes a blocking request,
 * parses the JSON reply and sends one Message to the handler: what 1 with an InitConfig, or what 2
 * with an SDKError.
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

public final class PostRequestTask implements Runnable
{
    public final String url;

    public final LinkedHashMap params;

    public final ResultHandler handler;

    public PostRequestTask(String url, LinkedHashMap params, InitRequestWrapper handler)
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
            Response response = HttpClient.INSTANCE.postForm(url, params);
            body = response.body() != null ? response.body().string() : null;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            message.what = 2;
            // Error -1 covers a failed request or an unreadable body; the early return keeps a
            // second message from being sent.
            message.obj = new SDKError(-1, "网络请求失败，请检查网络");
            handler.sendMessage(message);
            return;
        }

        try
        {
            JSONObject jsonObject = JSON.parseObject(body);
            String status = jsonObject.getString("status");
            JSONObject data = jsonObject.getJSONObject("data");
            // Any status other than "fail" is treated as success; a missing status field throws
            // and is reported as -2 below.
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
            message.what = 2;
            // Parse failures of any kind map to error -2, including a "fail" reply that has no
            // data object.
            message.obj = new SDKError(-2, "解析错误");
        }
        handler.sendMessage(message);
    }
}
