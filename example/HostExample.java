/*
 * Runs one host-app session end to end under Robolectric. A BackendServer built from
 * stubs/server/backend.json answers every SDK request, meta-data supplies the app settings, and a
 * plain Activity calls GalleTra, UaSDK and FQRenbeZo in turn. One Printer receives every callback,
 * so its size is the step counter that each await waits on. The steps must stay in this order,
 * because each await expects an exact count and the GalleTra calls need init to have finished.
 */
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Host.await;
import static testsupport.Host.metaData;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixtania.galletra.GalleTra;
import com.ixtania.galletra.GalleTraCallback;
import com.ixtania.galletra.web.view.WebActivity;
import com.ixtania.sdk.fqadkit.FQRenbeZo;
import com.ixtania.sdk.fqadkit.entity.RenbeZoConfig;
import com.ixtania.sdk.fqadkit.kit.bytedance.entity.RangersAppLogConfig;
import com.ixtania.sdk.fqadkit.kit.kwai.entity.MonitorConfig;
import com.ixtania.sdk.fqadkit.kit.reyun.entity.TrackingIOConfig;
import com.ixtania.sdk.fqadkit.kit.tencent.entity.GDTConfig;
import com.ixtania.sdk.useragreement.R;
import com.ixtania.sdk.useragreement.UaSDK;
import com.ixtania.sdk.useragreement.UaSDKCallback;
import com.ixtania.sdk.useragreement.policy.view.PolicyDialogActivity;

import java.util.ArrayList;
import java.util.List;

import network.api.ApiInvocationHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host app's part: an activity that uses the SDKs against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /** Prints and keeps every callback it receives. */
    static class Printer extends ArrayList<String> implements GalleTraCallback.InitCallback,
            GalleTraCallback.WebCallback, GalleTraCallback.StateCallback, UaSDKCallback.InitCallback,
            UaSDKCallback.PolicyCallback {
        /**
         * Every callback passes through here, so the list length equals the number of callbacks
         * received so far, and the awaits in run rely on that count.
         */
        void print(String line) { System.out.println(line); add(line); }
        /**
         * Answers GalleTra's init and getState successes; the no-argument onSuccess below answers
         * UaSDK init.
         */
        public void onSuccess(String data) { print("onSuccess " + data); }
        public void onSuccess() { print("onSuccess"); }
        public void onFailure(String data) { print("onFailure " + data); }
        public void onClose() { print("onClose"); }
        public void onPositiveBtnClick() { print("onPositiveBtnClick"); }
        public void onNegativeBtnClick() { print("onNegativeBtnClick"); }
    }

    @Test
    public void run() throws Exception {
        BackendServer backend = new BackendServer("stubs/server/backend.json");
        // Set before any SDK call so that their requests go to this server.
        ApiInvocationHandler.baseUrl = backend.url();
        metaData("app_id", "demo-app", "channel_id", 1, "game_version", "1.0.0", "fqadkit_dependency_flag", "X");
        Activity host = Robolectric.setupActivity(Activity.class);
        Printer printer = new Printer();

        System.out.println("== GalleTra init");
        GalleTra.getInstance().init(host, printer);
        await(() -> printer.size() == 1);

        System.out.println("== GalleTra openWebView shop");
        // A successful openWebView adds nothing to the printer; it starts WebActivity instead, so
        // the wait watches the started-activity queue.
        GalleTra.getInstance().openWebView(host, "shop", "{\"uid\":\"player1\"}", "sign1", true, 1280, 720, printer);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent page = shadowOf(host).getNextStartedActivity();
        // Robolectric does not launch the started intent, so the test builds WebActivity from it
        // to read the URL it loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        System.out.println("page url " + shadowOf(web.mWebView).getLastLoadedUrl());

        System.out.println("== GalleTra getState");
        GalleTra.getInstance().getState("{\"uid\":\"player1\"}", "sign1", printer);
        await(() -> printer.size() == 2);

        System.out.println("== UaSDK init");
        UaSDK.getInstance().init(host, printer);
        await(() -> printer.size() == 3);

        System.out.println("== UaSDK showPolicyDialog");
        UaSDK.getInstance().showPolicyDialog(host, printer);
        // No await here, because the intent is taken right after showPolicyDialog returns.
        Activity dialog = Robolectric.buildActivity(PolicyDialogActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        System.out.println("dialog " + dialog.getClass().getSimpleName() + ": "
                + ((TextView) dialog.findViewById(R.id.tv_content)).getText());

        System.out.println("== FQRenbeZo init and onRegister (the stand-in SDKs log each call)");
        // Echoes Android log output to the console while FQRenbeZo runs, so each SDK call is
        // printed; resetting to null stops the echo.
        ShadowLog.stream = System.out;
        FQRenbeZo.init(host, "cps1", "1.0.0", new RenbeZoConfig(), new RangersAppLogConfig(), new MonitorConfig(),
                new GDTConfig(), new TrackingIOConfig());
        FQRenbeZo.onRegister("phone", "player1");
        ShadowLog.stream = null;

        System.out.println("== UaSDK init with an app id the backend does not know");
        // The backend does not know this id; the fourth callback marks init as finished either
        // way.
        metaData("app_id", "unknown-app");
        UaSDK.getInstance().init(host, printer);
        await(() -> printer.size() == 4);
        backend.stop();
    }
}
