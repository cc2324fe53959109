/*
 * Gives one shared SystemApi proxy handled by ApiInvocationHandler, created lazily together with
 * the factory.
 */
package galletra.http;

import java.lang.reflect.Proxy;

import app.api.system.SystemApi;
import network.api.ApiInvocationHandler;

public final class ApiFactory {

    public static ApiFactory instance;

    /**
     * Built as ApiClient builds Api: each call returns an ApiRequest description.
     */
    public final SystemApi api = (SystemApi) Proxy.newProxyInstance(SystemApi.class.getClassLoader(),
            new Class<?>[]{SystemApi.class}, new ApiInvocationHandler(null));

    public static ApiFactory getInstance() {
        // Later calls reuse the same factory, and so the same proxy, until instance is set back to
        // null.
        if (instance == null) {
            instance = new ApiFactory();
        }
        return instance;
    }
}
