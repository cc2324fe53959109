/*
 * Holds a built request, where method 1 means GET with a query and anything else means POST form.
 * enqueue adds device and time parameters, signs the map and runs the HTTP call on the shared
 * executor. It then delivers either the reply, through SdkHelper, or a network error to the
 * handler on the main thread.
 */
package network.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixtania.galletra.entity.DeviceInfo;
import com.ixtania.galletra.entity.SDKError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.galletra.bridge.SdkHelper;
import galletra.http.ResultHandler;
import okhttp3.Response;
import sdk.executor.ExecutorHolder;

public final class ApiRequest<T>
{
    public final int method;

    public final String url;

    /**
     * enqueue extends and signs this same map, so the added keys, sign included, stay in it
     * afterwards.
     */
    public final LinkedHashMap<String, String> params;


    public ApiRequest(int method, String url, LinkedHashMap<String, String> params)
    {
        this.method = method;
        this.url = url;
        this.params = params;
    }

    /**
     * Adds the device parameters and the sign, sends the request off the main thread and hands
     * the reply to handler on the main thread; a network failure becomes error -1.
     */
    public void enqueue(final ResultHandler handler)
    {
        DeviceInfo info = SdkHelper.deviceInfo;
        params.put("v", "a1.0.1");
        params.put("os", info.getOs());
        params.put("m", info.getModel());
        params.put("vd", info.getVd());
        params.put("android_id", info.getAndroidId());
        params.put("t", String.valueOf(System.currentTimeMillis()));
        // Sign: sorted "key=value" pairs with non-null values, joined by '&', as UaSDK.init signs.
        ArrayList<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet())
        {
            // Skipping nulls matches HttpClient, which also leaves null values out, so every
            // signed pair is also sent.
            if (entry.getValue() != null)
            {
                list.add(entry.getKey() + "=" + entry.getValue());
            }
        }
        // Sorting the whole "key=value" strings fixes the order whatever the insertion order was;
        // for example, b=2 and a=1 join as "a=1&b=2".
        Collections.sort(list);
        // The joined text is hashed, lowercased, suffixed with the salt and hashed again. sign is
        // put in last, so it is never part of its own input.
        params.put("sign", SdkHelper.md5(SdkHelper.md5(TextUtils.join("&", list)).toLowerCase() + "YOUR_SIGN_SALT"));
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (ExecutorHolder.instance == null)
        {
            ExecutorHolder.instance = new ExecutorHolder();
        }
        ExecutorHolder.instance.executor.execute(() -> {
            try
            {
                Response response = method == 1 ? HttpClient.INSTANCE.getWithQuery(url, params)
                        : HttpClient.INSTANCE.postForm(url, params);
                // The body is read here on the worker thread because reading it does I/O; a failed
                // read also lands in the catch below.
                final String body = response.body() != null ? response.body().string() : null;
                mainHandler.post(() -> SdkHelper.handleResponse(body, handler));
            }
            catch (IOException e)
            {
                e.printStackTrace();
                mainHandler.post(() -> handler.onError(new SDKError(-1, "网络请求失败，请检查网络")));
            }
        });
    }
}
