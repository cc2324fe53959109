/*
 * Drives WebActivity from an intent like the one GalleTra builds, checking the loaded URL, the
 * bridge calls the page makes through intercepted requests, and the ways the screen closes. setUp
 * puts an app id and a recording WebCallback into SdkHelper's static fields; the app id shows up
 * in the URL and closes are recorded through the callback.
 */
package com.ixtania.galletra.web.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Host.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;

import com.ixtania.galletra.R;
import com.ixtania.galletra.GalleTraCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.galletra.bridge.SdkHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        SdkHelper.appId = "a1";
        SdkHelper.webCallback = new GalleTraCallback.WebCallback() {
            public void onFailure(String data) { calls.add("failure " + data); }
            public void onClose() { calls.add("close"); }
        };
    }

    static WebActivity open(boolean fullScreen) {
        return open(fullScreen, "sig", "d");
    }

    /**
     * json_params is a JSON object whose fields (uid and data here) end up as URL parameters next
     * to the extras.
     */
    static WebActivity open(boolean fullScreen, String ext, String data) {
        Intent intent = new Intent(app(), WebActivity.class)
                .putExtra("web_id", "w1").putExtra("ext", ext).putExtra("token", "tok")
                .putExtra("json_params", "{\"uid\":\"u1\",\"data\":\"" + data + "\"}").putExtra("url", "http://page/w1?x=1")
                .putExtra("is_full_screen", fullScreen).putExtra("width", 800).putExtra("height", 600);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** Hands url to the page's WebViewClient as the WebView would for a request the page makes. */
    static void pageRequests(WebActivity activity, String url) {
        // Calls shouldInterceptRequest directly with a minimal GET request for url, as the page's
        // own request would arrive.
        shadowOf(activity.mWebView).getWebViewClient().shouldInterceptRequest(activity.mWebView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void loadsUrlWithSortedParamsAndClosesOnBridgeCall() {
        WebActivity activity = open(true);

        // Parameters are appended after the page's own x=1 in name order: appid, data, ext, token,
        // uid, web_id.
        assertEquals("http://page/w1?x=1&appid=a1&data=d&ext=sig&token=tok&uid=u1&web_id=w1",
                shadowOf(activity.mWebView).getLastLoadedUrl());
        // initWebView hides the close button without finishing; closeWeb finishes and reports
        // onClose exactly once.
        pageRequests(activity, "fq-galletra-jsbridge://galletra_bridge/initWebView?{}");
        assertEquals(View.GONE, activity.findViewById(R.id.iv_close).getVisibility());
        assertFalse(activity.isFinishing());
        pageRequests(activity, "fq-galletra-jsbridge://galletra_bridge/closeWeb?{}");
        assertTrue(activity.isFinishing());
        assertEquals(List.of("close"), calls);
    }

    @Test
    public void paramValuesKeepReservedCharacters() {
        // Values holding &, =, +, space, # and % are encoded so that Uri decoding gives them back
        // unchanged.
        Uri url = Uri.parse(shadowOf(open(true, "a&b=c+d e", "x#y%z").mWebView).getLastLoadedUrl());

        assertEquals("a&b=c+d e", url.getQueryParameter("ext"));
        assertEquals("x#y%z", url.getQueryParameter("data"));
        assertEquals("u1", url.getQueryParameter("uid"));
    }

    @Test
    public void closeButtonAndBackCloseAndDialogTakesGivenSize() {
        // Not full screen, so the window takes the width and height extras, 800 by 600.
        WebActivity activity = open(false);
        assertEquals(800, activity.getWindow().getAttributes().width);
        assertEquals(600, activity.getWindow().getAttributes().height);
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());

        WebActivity other = open(true);
        other.onBackPressed();
        assertTrue(other.isFinishing());
        // The close button and the back press each report onClose once.
        assertEquals(List.of("close", "close"), calls);
    }
}
