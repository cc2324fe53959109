/*
 * Robolectric tests that drive UaSDK's init and its dialog and web screens against a MockWebServer
 * set up through Host.backend. Each test sets the manifest meta-data, queues the backend reply,
 * calls init and runs the main looper until the Calls recorder grows. A screen is followed by
 * taking the Intent the SDK started from the launching activity's shadow. That activity is then
 * built with Robolectric and its views are clicked, and the callbacks are compared as an ordered
 * list of strings.
 */
package com.ixtania.sdk.useragreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixtania.sdk.useragreement.policy.view.PolicyDialogActivity;
import com.ixtania.sdk.useragreement.policy.view.PolicySecondDialogActivity;
import com.ixtania.sdk.useragreement.policy.view.PolicyWebActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UaSDKTest {

    /**
     * A success reply carrying both policy URLs and a permissions text. The dialog test expects
     * that text at the end of the content, after a newline, and the web tests expect these URLs to
     * be the ones loaded.
     */
    static final String CONFIG = "{\"status\":\"success\",\"data\":{\"permissions\":\"存储权限\","
            + "\"channel\":{\"privacy_url\":\"http://p/privacy\",\"contract_url\":\"http://p/contract\"}}}";

    /** Records every callback it receives, in order. */
    static class Calls extends ArrayList<String> implements UaSDKCallback.InitCallback,
            UaSDKCallback.PolicyCallback {
        public void onSuccess() { add("success"); }
        public void onFailure(String data) { add("failure " + data); }
        public void onPositiveBtnClick() { add("positive"); }
        public void onNegativeBtnClick() { add("negative"); }
    }

    /**
     * One recorder per test, shared by init and the policy calls; tests clear it after init when
     * only the policy callbacks are compared.
     */
    final Calls calls = new Calls();
    MockWebServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        // Points the SDK's base URL at this fresh server; it must run before any init so that the
        // requests reach it.
        server = backend();
        // SdkState's fields are static and outlive a test, so they are cleared to keep one test's
        // init from carrying into the next.
        SdkState.appId = null;
        SdkState.config = null;
        // A bare activity used as the launcher; its shadow records every activity the SDK starts
        // from it.
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Runs one init against reply and waits for the next callback only. Counting from the current
     * size lets a test call init several times: in the failure test the second call starts with
     * one entry and returns once a second one arrives.
     */
    void init(String reply) throws Exception {
        // channel_id is an Integer, so Host stores it with putInt, yet the request carries it as
        // "7". Each call replaces all earlier meta-data.
        metaData("app_id", "a1", "channel_id", 7, "game_version", "1.2");
        server.enqueue(new MockResponse().setBody(reply));
        int before = calls.size();
        UaSDK.getInstance().init(activity, calls);
        // Idles the main looper until a callback is added, for about five seconds at most; if none
        // comes, the test's own assertions fail.
        await(() -> calls.size() > before);
    }

    /** Starts the activity that the last call started from activity. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        // Takes the oldest recorded start, so two calls in a row return the first intent and then
        // the second; the no-channel test relies on this order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the views exist and can be clicked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void initStoresDeviceInfoAndKeepsSignedConfig() throws Exception {
        init(CONFIG);

        assertEquals(List.of("success"), calls);
        assertEquals("http://p/privacy", SdkState.config.getPolicyUrls().getPrivacyUrl());
        SharedPreferences prefs = app().getSharedPreferences("DeviceInfo", 0);
        // 36 is the length of a UUID string in its usual hyphenated form.
        assertEquals(36, prefs.getString("uuid", "").length());
        // The first request taken is the config GET that init sent.
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/system/config", url.encodedPath());
        assertEquals("7", url.queryParameter("channel_id"));
        // The m parameter carries the same model value that init stored in DeviceInfo.
        assertEquals(prefs.getString("model", null), url.queryParameter("m"));
        // 32 characters, the length of a hex-encoded MD5 digest.
        assertEquals(32, url.queryParameter("sign").length());
    }

    @Test
    public void numericAppIdAndConfigWithoutChannel() throws Exception {
        // app_id is given as an Integer, and the request below sends it as the text "1001". No
        // channel_id is set, and the reply's data has no channel and no permissions.
        metaData("app_id", 1001);
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"data\":{}}"));
        UaSDK.getInstance().init(activity, calls);
        await(() -> !calls.isEmpty());
        assertEquals(List.of("success"), calls);
        assertEquals("1001", server.takeRequest().getRequestUrl().queryParameter("appid"));

        UaSDK.getInstance().showPolicyDialog(activity, calls);
        PolicyDialogActivity dialog = started(activity, PolicyDialogActivity.class);
        Spanned spanned = (Spanned) ((TextView) dialog.findViewById(R.id.tv_content)).getText();
        // With no channel in the config, clicking every link in the content starts nothing, as
        // checked below.
        for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            link.onClick(dialog.findViewById(R.id.tv_content));
        }
        assertNull(shadowOf(dialog).getNextStartedActivity());
        // Called directly, both pages still open, each with a null url extra; started takes the
        // privacy page first and then the agreement page.
        UaSDK.getInstance().showPrivacyPolicy(activity);
        UaSDK.getInstance().showUserAgreement(activity);
        assertNull(started(activity, PolicyWebActivity.class).getIntent().getStringExtra("url"));
        assertNull(started(activity, PolicyWebActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void initReportsMissingAppIdNoConnectionFailReplyAndBadReply() throws Exception {
        metaData("game_version", "1.2");
        // With no app_id in the meta-data, init reports a failure and sends no request.
        UaSDK.getInstance().init(activity, calls);
        assertEquals(0, server.getRequestCount());

        // From here app_id is set again; a fail reply hands its error text to onFailure.
        init("{\"status\":\"fail\",\"data\":{\"error_code\":10001,\"error\":\"bad app\"}}");
        // A body that is not JSON gives the parse-error message.
        init("not json");
        // With the server shut down the connection fails, so the network message is reported and
        // the queued CONFIG is never served.
        server.shutdown();
        init(CONFIG);

        assertEquals(List.of("failure 未配置appid", "failure bad app", "failure 解析错误",
                "failure 网络请求失败，请检查网络"), calls);
        // None of the failures stored a config, so it stays at the null set in setUp.
        assertEquals(null, SdkState.config);
    }

    @Test
    public void policyDialogAgreeAndLinks() throws Exception {
        init(CONFIG);
        calls.clear();
        UaSDK.getInstance().showPolicyDialog(activity, calls);
        PolicyDialogActivity dialog = started(activity, PolicyDialogActivity.class);

        TextView content = dialog.findViewById(R.id.tv_content);
        String text = content.getText().toString();
        // The content is the string resource, then a newline, then the permissions text from
        // CONFIG.
        assertTrue(text, text.startsWith(dialog.getString(R.string.uasdk_policy_content)) && text.endsWith("\n存储权限"));
        Spanned spanned = (Spanned) content.getText();
        int privacy = text.indexOf("《隐私政策》");
        // The span over the first character of a title is its link; clicking it starts
        // PolicyWebActivity from the dialog with the matching URL.
        spanned.getSpans(privacy, privacy + 1, ClickableSpan.class)[0].onClick(content);
        assertEquals("http://p/privacy", started(dialog, PolicyWebActivity.class).getIntent().getStringExtra("url"));
        int contract = text.indexOf("《用户协议》");
        spanned.getSpans(contract, contract + 1, ClickableSpan.class)[0].onClick(content);
        assertEquals("http://p/contract", started(dialog, PolicyWebActivity.class).getIntent().getStringExtra("url"));

        // Neither back nor a touch outside the window closes the dialog; only a button does.
        dialog.onBackPressed();
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
        assertFalse(dialog.isFinishing());
        // The positive button finishes the dialog and gives the only callback.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(List.of("positive"), calls);
    }

    @Test
    public void policyDialogCancelOpensSecondDialog() throws Exception {
        // No init has run in this test, so showing the dialog throws.
        assertThrows(NotInitException.class, () -> UaSDK.getInstance().showPolicyDialog(activity, calls));
        init(CONFIG);
        calls.clear();
        UaSDK.getInstance().showPolicyDialog(activity, calls);
        PolicyDialogActivity dialog = started(activity, PolicyDialogActivity.class);

        // The negative button finishes this dialog and starts the second one without calling back;
        // only the second dialog's buttons reach calls.
        dialog.findViewById(R.id.btn_negative).performClick();
        assertTrue(dialog.isFinishing());
        Intent second = shadowOf(dialog).getNextStartedActivity();
        // The same Intent builds two separate instances so that both buttons can be tried: refuse
        // reports negative and agree reports positive.
        PolicySecondDialogActivity refuse = Robolectric.buildActivity(PolicySecondDialogActivity.class, second).setup().get();
        refuse.findViewById(R.id.btn_second_negative).performClick();
        PolicySecondDialogActivity agree = Robolectric.buildActivity(PolicySecondDialogActivity.class, second).setup().get();
        agree.findViewById(R.id.btn_second_positive).performClick();

        assertTrue(refuse.isFinishing() && agree.isFinishing());
        assertEquals(List.of("negative", "positive"), calls);
    }

    @Test
    public void privacyPolicyLoadsPrivacyUrlAndBackCloses() throws Exception {
        assertThrows(NotInitException.class, () -> UaSDK.getInstance().showPrivacyPolicy(activity));
        init(CONFIG);
        UaSDK.getInstance().showPrivacyPolicy(activity);
        PolicyWebActivity page = started(activity, PolicyWebActivity.class);

        // webView is read straight from the activity; its shadow records the URL that was loaded.
        assertEquals("http://p/privacy", shadowOf(page.webView).getLastLoadedUrl());
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void userAgreementLoadsContractUrl() throws Exception {
        assertThrows(NotInitException.class, () -> UaSDK.getInstance().showUserAgreement(activity));
        init(CONFIG);
        UaSDK.getInstance().showUserAgreement(activity);

        // The agreement page loads the contract URL, not the privacy one.
        assertEquals("http://p/contract", shadowOf(started(activity, PolicyWebActivity.class).webView).getLastLoadedUrl());
    }
}
