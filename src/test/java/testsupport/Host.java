/*
 * Static helpers that play the host app for the tests: the Application, a local server set as the
 * SDKs' base URL, manifest meta-data, a main-looper wait and a log reader. backend and metaData
 * change state that every later SDK call sees, so they are called before init, and await is called
 * after it.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import network.api.ApiInvocationHandler;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * What a host app gives the SDKs in the tests: its manifest meta-data, and time for replies.
 */
public final class Host {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a server on this machine and points both SDKs at it. */
    public static MockWebServer backend() throws java.io.IOException {
        MockWebServer server = new MockWebServer();
        server.start();
        ApiInvocationHandler.baseUrl = server.url("").toString().replaceAll("/$", "");
        return server;
    }

    /** Sets the app's meta-data from key, value pairs; Integer values are stored as ints. */
    public static void metaData(Object... pairs) {
        // A new Bundle on each call drops the keys from earlier calls; the failure test relies on
        // this to remove app_id.
        Bundle bundle = new Bundle();
        // Pairs come as key then value, with String keys; an odd count throws at pairs[i + 1], and
        // a value that is not Integer, Boolean or String throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Integer) {
                bundle.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            } else if (pairs[i + 1] instanceof Boolean) {
                bundle.putBoolean((String) pairs[i], (Boolean) pairs[i + 1]);
            } else {
                bundle.putString((String) pairs[i], (String) pairs[i + 1]);
            }
        }
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .applicationInfo.metaData = bundle;
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of idle plus a 10 ms sleep bound the wait at about five seconds; on timeout
        // it returns quietly.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs anything posted after done became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under tag, in order. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
