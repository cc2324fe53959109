package network.api;

import java.util.LinkedHashMap;

public final class ApiRequest<T>
{
    /**
     * 1 means GET and 2 means POST, as set by ApiInvocationHandler.
     */
    public final int method;

    public final String url;

    public final LinkedHashMap<String, String> params;


    public ApiRequest(int method, String url, LinkedHashMap<String, String> params)
    {
        this.method = method;
        this.url = url;
        this.params = params;
    }
}
