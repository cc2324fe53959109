/*
 * Turns a call on the Api proxy into an unsent ApiRequest. The method's first annotation chooses
 * GET (method type 1) or POST (type 2) and supplies the path that is appended to baseUrl. Each
 * parameter's first annotation says how its argument becomes string parameters. Nothing is sent
 * until the returned request's enqueue is called.
 */
package network.api;

import com.ixtania.galletra.entity.data.GET;
import com.ixtania.galletra.entity.data.JsonQuery;
import com.ixtania.galletra.entity.data.POST;
import com.ixtania.galletra.entity.data.Query;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import app.galletra.bridge.SdkHelper;

public final class ApiInvocationHandler implements InvocationHandler
{
    /**
     * Base address of the backend that every request path is appended to.
     */
    public static String baseUrl = "https://api.example";

    public final ApiClient client;

    public ApiInvocationHandler(ApiClient client)
    {
        this.client = client;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable
    {

        // Every Api method must carry GET or POST as its first annotation, because anything that
        // is not GET is cast to POST.
        Annotation methodAnnotation = method.getAnnotations()[0];
        String url;
        int methodType;
        if (methodAnnotation instanceof GET)
        {
            url = baseUrl + ((GET) methodAnnotation).value();
            methodType = 1;
        }
        else
        {
            url = baseUrl + ((POST) methodAnnotation).value();
            methodType = 2;
        }

        // Insertion order is kept here; a repeated key overwrites the earlier value but keeps its
        // first position.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < parameterAnnotations.length; i++)
        {
            // A null argument adds no key at all, not even an empty one.
            if (args[i] == null)
            {
                continue;
            }
            // A JsonQuery string is spread into one parameter per JSON field.
            if (parameterAnnotations[i][0] instanceof JsonQuery)
            {
                params.putAll(SdkHelper.parseParams((String) args[i]));
                continue;
            }
            // Otherwise the first annotation must be Query; values are stringified, so 3
            // becomes "3".
            Query query = (Query) parameterAnnotations[i][0];
            params.put(query.value(), String.valueOf(args[i]));
        }
        return new ApiRequest(methodType, url, params);
    }
}
