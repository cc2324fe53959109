/*
 * Wraps one shared OkHttpClient with two synchronous helpers that send a parameter map either as a
 * URL query (GET) or as a url-encoded form body (POST). Both block until the response arrives and
 * throw IOException on failure, so they must run off the main thread. The caller owns the returned
 * Response.
 */
package network.api;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpClient
{
    public static final HttpClient INSTANCE = new HttpClient();

    public final OkHttpClient okHttp;

    public HttpClient()
    {
        okHttp = new OkHttpClient();
    }

    public final Response postForm(String url, LinkedHashMap<String, String> params) throws IOException {

        FormBody.Builder formBuilder = new FormBody.Builder();
        // A null map sends an empty form. Null values are dropped, and keys go out in the map's
        // iteration order, not in the order used for signing.
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (value != null) {
                    formBuilder.add(key, value);
                }
            }
        }
        Request request = new Request.Builder().url(url).post(formBuilder.build()).build();
        return okHttp.newCall(request).execute();
    }

    public final Response getWithQuery(String url, LinkedHashMap<String, String> params)
            throws IOException
    {
        // The url must parse as an http or https address, because HttpUrl.parse gives null
        // otherwise.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        if (params != null)
        {
            for (String key : params.keySet())
            {
                String value = params.get(key);
                if (value != null)
                {
                    urlBuilder.addQueryParameter(key, value);
                }
            }
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        return okHttp.newCall(request).execute();
    }
}
