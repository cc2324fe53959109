/*
 * Checks how JsCallback hands a message to the page. apply posts to the main looper, which is
 * idled so that the javascript: URL gets loaded.
 */
package com.ixtania.galletra.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsCallbackTest {

    @Test
    public void sendsMessageToPageUntilActivityFinishes() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WebView webView = new WebView(activity);
        JSONObject data = JSON.parseObject("{\"ok\":1}");

        // Expected form is javascript:JSBridge._handleMessageFromNative('{...}'); with
        // handlerName, callbackId and data. Parsed objects are compared, so key order does not
        // matter.
        new JsCallback(webView, "port1").apply("onPay", data);
        shadowOf(Looper.getMainLooper()).idle();

        String url = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:JSBridge._handleMessageFromNative('";
        assertEquals(prefix, url.substring(0, prefix.length()));
        assertEquals(JSON.parseObject("{\"handlerName\":\"onPay\",\"callbackId\":\"port1\",\"data\":{\"ok\":1}}"),
                JSON.parseObject(url.substring(prefix.length(), url.length() - "');".length())));

        // A fresh WebView, so that an earlier load cannot hide a skipped one; after finish,
        // nothing is loaded.
        WebView other = new WebView(activity);
        activity.finish();
        new JsCallback(other, "port1").apply("onPay", data);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(other).getLastLoadedUrl());
    }

    @Test
    public void quotesAndBackslashesStayInsideTheJsString() {
        WebView webView = new WebView(Robolectric.setupActivity(Activity.class));
        // The name value holds an apostrophe, a backslash and a double quote, all of which need
        // escaping inside a single-quoted JS string.
        JSONObject data = JSON.parseObject("{\"name\":\"it's a\\\\b\\\"\"}");

        new JsCallback(webView, "p").apply("onPay", data);
        shadowOf(Looper.getMainLooper()).idle();

        String url = shadowOf(webView).getLastLoadedUrl();
        String literal = url.substring("javascript:JSBridge._handleMessageFromNative('".length(), url.length() - "');".length());
        StringBuilder value = new StringBuilder();
        // No bare apostrophe may appear. Each backslash is dropped and the character after it is
        // kept and skipped, so \' becomes ' and \\ becomes \, which undoes the escaping before
        // parsing.
        for (int i = 0; i < literal.length(); i++) {
            assertNotEquals(url, '\'', literal.charAt(i));
            value.append(literal.charAt(i) == '\\' ? literal.charAt(++i) : literal.charAt(i));
        }
        assertEquals(data, JSON.parseObject(value.toString()).getJSONObject("data"));
    }
}
