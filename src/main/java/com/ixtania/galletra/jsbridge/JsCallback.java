/*
 * Sends a message into the page by building a call to JSBridge._handleMessageFromNative with an
 * object of handlerName, callbackId (the port given at construction) and data, then loading it as
 * a javascript: URL on the main thread. The WebView is held weakly, so a collected view or a
 * finishing Activity drops the message.
 */
package com.ixtania.galletra.jsbridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;

public class JsCallback {

    public static final String CALLBACK_JS_FORMAT = "javascript:JSBridge._handleMessageFromNative('%s');";

    /**
     * Shared across instances and bound to the main looper, because WebView calls must run on the
     * UI thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    public String mPort;
    public WeakReference<WebView> mWebViewRef;

    public JsCallback(WebView view, String port) {
        mWebViewRef = new WeakReference<>(view);
        mPort = port;
    }

    public void apply(String handler, JSONObject data) {
        JSONObject obj = new JSONObject();
        obj.put("handlerName", handler);
        obj.put("callbackId", mPort);
        obj.put("data", data);
        // The JSON goes inside a single-quoted JS string, so backslashes and quotes are escaped.
        final String execJs = String.format(CALLBACK_JS_FORMAT, String.valueOf(obj).replace("\\", "\\\\").replace("'", "\\'"));
        if (mWebViewRef == null || mWebViewRef.get() == null || ((Activity) mWebViewRef.get().getContext()).isFinishing()) {
            return;
        }
        Log.i("test", "调用H5方法:" + execJs);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mWebViewRef.get().loadUrl(execJs);
            }
        });
    }
}
