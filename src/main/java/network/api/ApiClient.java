/*
 * Creates, once per ApiClient, a dynamic proxy implementing Api. Every call on that proxy goes to
 * ApiInvocationHandler and comes back as an unsent request object instead of doing any network
 * work.
 */
package network.api;

import com.ixtania.sdk.useragreement.config.Api;

import java.lang.reflect.Proxy;

public final class ApiClient
{
    public static ApiClient instance;

    public final Api api;

    public ApiClient()
    {
        api = (Api) createApi();
    }

    public final Object createApi()
    {
        ApiInvocationHandler invocationHandler = new ApiInvocationHandler(this);
        Class<Api> service = Api.class;
        ClassLoader classLoader = service.getClassLoader();
        Class<?>[] interfaces = {service};
        return Proxy.newProxyInstance(classLoader, interfaces, invocationHandler);
    }
}
