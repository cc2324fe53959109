/*
 * Exercises GalleTra against a MockWebServer. init fetches the signed config, openWebView logs in
 * for a token and starts WebActivity, and getState fetches counts. Each test first resets
 * SdkHelper's static appId and config and the stored prefs, since these outlive a single call.
 * Tests that run init take its config request off the server before enqueueing the next reply, so
 * that takeRequest returns the request under test.
 */
package com.ixtania.galletra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Host.app;
import static testsupport.Host.await;
import static testsupport.Host.backend;
import static testsupport.Host.metaData;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtania.deviceid.SPUtils;
import com.ixtania.galletra.web.view.WebActivity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.galletra.bridge.SdkHelper;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleTraTest {

    /**
     * Config reply with two web ids: w1 has a URL and w2 has none. getState's expected counts
     * depend on this list.
     */
    static final String CONFIG = "{\"status\":\"success\",\"data\":{\"channel\":{\"privacy_url\":\"http://p\"},"
            + "\"web\":{\"web_config\":[{\"web_id\":\"w1\",\"url\":\"http://page/w1?x=1\"},{\"web_id\":\"w2\"}]}}}";

    /** Records every callback it receives, in order. */
    static class Calls extends ArrayList<String> implements GalleTraCallback.InitCallback,
            GalleTraCallback.WebCallback, GalleTraCallback.StateCallback {
        public void onSuccess(String data) { add("success " + data); }
        public void onFailure(String data) { add("failure " + data); }
        public void onClose() { add("close"); }
    }

    final Calls calls = new Calls();
    MockWebServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = backend();
        SdkHelper.appId = null;
        SdkHelper.config = null;
        SPUtils.getInstance(app()).clear();
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Waits only for the first callback, so callers that reuse calls must remove or clear entries
     * before the next step.
     */
    void init(String reply) throws Exception {
        metaData("app_id", "a1", "game_version", "1.2");
        server.enqueue(new MockResponse().setBody(reply));
        GalleTra.getInstance().init(activity, calls);
        await(() -> !calls.isEmpty());
    }

    /**
     * %032x pads with leading zeros, so a digest that starts with byte 0x0a still yields 32 hex
     * digits beginning "0a".
     */
    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void initRequestsSignedConfigAndKeepsIt() throws Exception {
        init(CONFIG);

        assertTrue(calls.get(0), calls.get(0).startsWith("success {"));
        assertEquals("http://page/w1?x=1", SdkHelper.config.getWebInit().getItems().get(0).getUrl());
        // The only request so far is the config fetch.
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/system/config", url.encodedPath());
        assertEquals("a1", url.queryParameter("appid"));
        // channel_id arrives as 100 even though this test sets no channel_id meta-data.
        assertEquals("100", url.queryParameter("channel_id"));
        assertEquals("1.2", url.queryParameter("game_version"));
        assertEquals(SdkHelper.deviceInfo.getVd(), url.queryParameter("vd"));
        // Sign check: every parameter except sign becomes "name=value", and the TreeSet sorts
        // these as whole strings. They are joined with &, hashed, followed by the fixed suffix and
        // hashed again. For example, pairs a=1 and b=2 give md5(md5("a=1&b=2") + suffix).
        TreeSet<String> pairs = new TreeSet<>();
        for (String name : url.queryParameterNames()) {
            if (!name.equals("sign")) {
                pairs.add(name + "=" + url.queryParameter(name));
            }
        }
        assertTrue(pairs.contains("v=a1.0.1"));
        assertEquals(md5(md5(String.join("&", pairs)) + "YOUR_SIGN_SALT"), url.queryParameter("sign"));
    }

    @Test
    public void initTakesNumericAppId() throws Exception {
        // An integer meta-data value still reaches the request as the text 1001.
        metaData("app_id", 1001);
        server.enqueue(new MockResponse().setBody(CONFIG));
        GalleTra.getInstance().init(activity, calls);
        await(() -> !calls.isEmpty());

        assertTrue(calls.get(0), calls.get(0).startsWith("success {"));
        assertEquals("1001", server.takeRequest().getRequestUrl().queryParameter("appid"));
    }

    @Test
    public void initFailsWithoutAppIdOnFailReplyAndWithoutConnection() throws Exception {
        metaData("game_version", "1.2");
        // Without app_id the failure is reported synchronously, before any await, and no request
        // is sent.
        GalleTra.getInstance().init(activity, calls);
        assertEquals("failure 未配置appid", calls.remove(0));
        assertEquals(0, server.getRequestCount());

        // A fail status hands the reply's error text to onFailure.
        init("{\"status\":\"fail\",\"data\":{\"error_code\":10001,\"error\":\"bad app\"}}");
        assertEquals("failure bad app", calls.remove(0));

        // With the server down the request fails, the callback gets some failure text, and no
        // config is kept.
        server.shutdown();
        init(CONFIG);
        assertTrue(calls.get(0).startsWith("failure "));
        assertNull(SdkHelper.config);
    }

    @Test
    public void openWebViewFetchesTokenThenStartsWebActivity() throws Exception {
        init(CONFIG);
        // Consumes the config request so that the next takeRequest yields the login.
        server.takeRequest();
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"data\":{\"web_token\":\"tok\"}}"));

        GalleTra.getInstance().openWebView(activity, "w1", "{\"uid\":\"u1\"}", "sig", false, 800, 600, calls);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        RecordedRequest login = server.takeRequest();
        // The token is fetched by POST with a form body that starts with appid and uid and carries
        // a sign.
        assertEquals("POST /system/login", login.getMethod() + " " + login.getPath());
        String form = login.getBody().readUtf8();
        assertTrue(form, form.startsWith("appid=a1&uid=u1&") && form.contains("&sign="));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("tok", intent.getStringExtra("token"));
        // url comes from the w1 entry of the stored config, and ext carries the sign argument.
        assertEquals("http://page/w1?x=1", intent.getStringExtra("url"));
        assertEquals("sig", intent.getStringExtra("ext"));
        assertEquals(800, intent.getIntExtra("width", 0));
    }

    @Test
    public void openWebViewReportsUnknownIdAndBadJsonAndNeedsInit() throws Exception {
        // Before init, the call throws instead of reporting through the callback.
        assertThrows(NotInitException.class, () ->
                GalleTra.getInstance().openWebView(activity, "w1", "{}", "s", true, 1, 1, calls));
        init(CONFIG);
        calls.clear();

        // An unknown web id and malformed JSON both fail synchronously; the request count staying
        // at 1 shows that neither contacts the server.
        GalleTra.getInstance().openWebView(activity, "w9", "{}", "s", true, 1, 1, calls);
        GalleTra.getInstance().openWebView(activity, "w1", "{uid", "s", true, 1, 1, calls);

        assertEquals(List.of("failure 未找到web id", "failure 解析失败，请检查JSON格式"), calls);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void getStateSendsDataAndReportsConfiguredCounts() throws Exception {
        init(CONFIG);
        server.takeRequest();
        calls.clear();
        server.enqueue(new MockResponse().setBody(
                "{\"status\":\"success\",\"data\":{\"all\":7,\"w1\":4,\"w3\":9}}"));

        GalleTra.getInstance().getState("{\"uid\":\"u1\"}", "sig", calls);
        await(() -> !calls.isEmpty());

        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/system/config/state", url.encodedPath());
        // uid is taken out of the JSON params, and ext carries the sign argument.
        assertEquals("u1", url.queryParameter("uid"));
        assertEquals("sig", url.queryParameter("ext"));
        JSONObject counts = JSON.parseObject(calls.get(0).substring("success ".length()));
        // Counts are kept only for configured ids: w1 keeps 4, w2 (missing from the reply) becomes
        // 0, w3 is dropped, and all passes through. Comparing parsed objects ignores key order.
        assertEquals(JSON.parseObject("{\"all\":7,\"w1\":4,\"w2\":0}"), counts);
    }

    @Test
    public void getStateReportsBadJsonAndFailReplyAndNeedsInit() throws Exception {
        assertThrows(NotInitException.class, () -> GalleTra.getInstance().getState("{}", "s", calls));
        init(CONFIG);
        calls.clear();
        server.enqueue(new MockResponse().setBody(
                "{\"status\":\"fail\",\"data\":{\"error_code\":10000,\"error\":\"bad sign\"}}"));

        // Malformed JSON fails at once, so it lands first; the second call's fail reply arrives
        // later with the server's error text.
        GalleTra.getInstance().getState("{uid", "s", calls);
        GalleTra.getInstance().getState("{}", "s", calls);
        await(() -> calls.size() == 2);

        assertEquals(List.of("failure 解析失败，请检查JSON格式", "failure bad sign"), calls);
    }
}
