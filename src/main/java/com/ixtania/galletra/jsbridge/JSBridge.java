package com.ixtania.galletra.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class JSBridge {

    public final static String SCHEME = "fq-galletra-jsbridge";

    /**
     * Outer key is the registered name, matched against the URL host; inner map goes from method
     * name to Method.
     */
    public Map<String, HashMap<String, Method>> exposedMethods = new HashMap<>();

    public IBridge iBridge;

    private HashMap<String, Method> getAllMethod(Class injectedCls) {
        HashMap<String, Method> mMethodsMap = new HashMap<>();
        for (Method method : injectedCls.getDeclaredMethods()) {
            String name = method.getName();
            Class<?>[] types = method.getParameterTypes();
            if (types[0] == JSONObject.class) {
                mMethodsMap.put(name, method);
            }
        }
        return mMethodsMap;
    }

    public void register(String varName, Class<? extends IBridge> cls, IBridge t) {
        // A repeated name is ignored, so the first registration wins; iBridge is one target shared
        // by every name.
        if (!exposedMethods.containsKey(varName)) {
            iBridge = t;
            exposedMethods.put(varName, getAllMethod(cls));
        }
    }

    public void callJava(String jsbHost) {
        if (jsbHost.startsWith(SCHEME)) {
            Uri uri = Uri.parse(jsbHost);
            String className = uri.getHost();
            String param = uri.getQuery();
            String methodName = uri.getPath();
            if (!TextUtils.isEmpty(methodName)) {
                // Example: path /closeWeb becomes closeWeb; an empty path leaves null, which
                // matches no method-name key.
                methodName = methodName.replace("/", "");
            } else {
                methodName = null;
            }
            Log.i("test", "解析className:" + className + "\nparam:" + param + "\nmethodName:" + methodName);
            if (!exposedMethods.containsKey(className)) {
                return;
            }
            HashMap<String, Method> methods = exposedMethods.get(className);
            if (methods == null || methods.size() == 0 || !methods.containsKey(methodName)) {
                return;
            }
            Method method = methods.get(methodName);
            try {
                Log.i("test", "调用java方法:" + className + "." + methodName);
                method.invoke(iBridge, JSON.parseObject(param));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
