/*
 * Checks how FQRenbeZo routes init, game events, payments and page lifecycle to the tracking SDKs
 * picked by the fqadkit_dependency_flag meta-data. Each SDK call appears as a log message under
 * the SDK's name. reported() gathers these in SDKS order and clears the log, so each call sees
 * only what happened since the previous one. Flags B, C and D each add one SDK beside Tracking, X
 * leaves Tracking alone, and a missing or unknown flag silences everything.
 */
package com.ixtania.sdk.fqadkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Host.app;
import static testsupport.Host.logs;
import static testsupport.Host.metaData;

import android.app.Activity;

import com.ixtania.deviceid.SPUtils;
import com.ixtania.sdk.fqadkit.entity.RenbeZoConfig;
import com.ixtania.sdk.fqadkit.kit.bytedance.entity.RangersAppLogConfig;
import com.ixtania.sdk.fqadkit.kit.kwai.entity.MonitorConfig;
import com.ixtania.sdk.fqadkit.kit.reyun.entity.TrackingIOConfig;
import com.ixtania.sdk.fqadkit.kit.tencent.entity.GDTConfig;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FQRenbeZoTest {

    /**
     * This is also the order in which reported() lists messages, so the flag's SDK comes before
     * Tracking in each result.
     */
    static final String[] SDKS = {"AppLog", "GameReportHelper", "TurboAgent", "GDTAction", "ActionUtils", "Tracking"};

    Activity activity;
    GDTConfig gdtConfig = new GDTConfig();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        SPUtils.getInstance(app()).clear();
        // Tracking is expected to start with this stored device id as param1.
        SPUtils.getInstance(app()).putDeviceId("dev1");
        gdtConfig.userActionSetId = "set1";
        gdtConfig.channel = 9;
    }

    /**
     * Re-runs init with only the flag changed; the GDT settings come from the shared gdtConfig,
     * which tests may alter between calls.
     */
    void init(String flag) {
        metaData("fqadkit_dependency_flag", flag);
        RenbeZoConfig config = new RenbeZoConfig();
        RangersAppLogConfig rangers = new RangersAppLogConfig();
        rangers.appid = "r1";
        MonitorConfig monitor = new MonitorConfig();
        monitor.appid = "k1";
        TrackingIOConfig tracking = new TrackingIOConfig();
        tracking.appKey = "t1";
        FQRenbeZo.init(activity, "cps", "1.0", config, rangers, monitor, gdtConfig, tracking);
    }

    /** Every SDK call logged since the last clear, as "Sdk name [args]". */
    static List<String> reported() {
        List<String> all = new ArrayList<>();
        for (String sdk : SDKS) {
            for (String message : logs(sdk)) {
                // Drops a leading Activity or Application argument when other arguments follow.
                // For example, "init [MainActivity@1, r1]" becomes "init [r1]", so expectations do
                // not depend on object identity.
                all.add(sdk + " " + message.replaceAll("\\[[^,\\]]*Activity[^,\\]]*, ", "[")
                        .replaceAll("\\[[^,\\]]*Application[^,\\]]*, ", "["));
            }
        }
        // Clearing here makes each call return only the messages logged since the last one.
        ShadowLog.clear();
        return all;
    }

    static void events() {
        FQRenbeZo.onRegister("qq", "acc");
        FQRenbeZo.onLogin("acc");
        FQRenbeZo.onCreateRole("r1");
        FQRenbeZo.onLevelUp(5);
        FQRenbeZo.onVipLevelUp(6);
        FQRenbeZo.onPassKeyGameCard();
        // Server types 0 and 2 map to TurboAgent's DedicatedServer and MixtureServer.
        FQRenbeZo.reportGameServer(0);
        FQRenbeZo.reportGameServer(2);
    }

    static final List<String> TRACKING = List.of("Tracking setRegisterWithAccountID [acc]",
            "Tracking setLoginSuccessBusiness [acc]");

    @Test
    public void initStartsTheFlagsSdkThenTrackingWithDeviceId() {
        for (String flag : new String[]{"B", "D", "X"}) {
            init(flag);
            // Read before reported() clears the log.
            List<String> settings = logs("InitConfig");
            List<String> started = reported();
            // AppLog starts only with B and TurboAgent only with D, while Tracking starts for
            // every flag with the stored device id in its map.
            assertEquals(flag, flag.equals("B"), started.stream().anyMatch(m -> m.startsWith("AppLog init ")));
            assertEquals(flag, flag.equals("D"), started.stream().anyMatch(m -> m.startsWith("TurboAgent init ")));
            assertTrue(flag, started.contains("Tracking initWithKeyAndChannelId [t1, null, {param1=dev1}]"));
            assertEquals(flag.equals("B") ? List.of("InitConfig [r1, null]", "setUriConfig [0]", "setLogEnable [false]",
                    "setImeiEnable [false]", "setEnablePlay [true]") : List.of(), settings);
        }
    }

    @Test
    public void initMapsGdtChannelAndTakesActivationUrlOnlyWhenSet() {
        // Channel 9 maps to CHANNEL_OTHERS with no URL. After switching to channel 3 and setting
        // channelId, init passes that URL as an extra argument.
        init("C");
        gdtConfig.channel = 3;
        gdtConfig.channelId = "http://act";
        init("C");

        assertEquals(List.of("GDTAction init [set1, null, CHANNEL_OTHERS]",
                "GDTAction init [set1, null, CHANNEL_BYTEDANCE, http://act]"),
                reported().stream().filter(m -> m.startsWith("GDTAction")).toList());
    }

    @Test
    public void missingOrOtherFlagStartsNothingAndSilencesEvents() {
        // Unlike X, a null or unknown flag also keeps Tracking quiet, and pay and resume report
        // nothing.
        for (String flag : new String[]{null, "Z"}) {
            init(flag);
            events();
            FQRenbeZo.onPay("o1", "gold", "Gem", "g1", 2, "alipay", "CNY", 1999);
            FQRenbeZo.onResume(activity);
            assertEquals(List.of(), reported());
        }
    }

    @Test
    public void eventsReachTheFlagsSdks() {
        init("B");
        reported();
        // With B, only register, role creation and level-up reach GameReportHelper. D forwards
        // everything except login, C forwards only register, and Tracking always gets register and
        // login.
        events();
        List<String> expected = new ArrayList<>(List.of("GameReportHelper onEventRegister [qq, true]",
                "GameReportHelper onEventCreateGameRole [r1]", "GameReportHelper onEventUpdateLevel [5]"));
        expected.addAll(TRACKING);
        assertEquals(expected, reported());

        init("D");
        reported();
        events();
        expected = new ArrayList<>(List.of("TurboAgent onRegister []", "TurboAgent onGameCreateRole [r1]",
                "TurboAgent onGameUpgradeRole [5]", "TurboAgent onVipLevelUp [6]", "TurboAgent onPassKeyGameCard []",
                "TurboAgent reportGameServer [DedicatedServer]", "TurboAgent reportGameServer [MixtureServer]"));
        expected.addAll(TRACKING);
        assertEquals(expected, reported());

        init("C");
        reported();
        events();
        expected = new ArrayList<>(List.of("ActionUtils onRegister [qq, true]"));
        expected.addAll(TRACKING);
        assertEquals(expected, reported());

        init("X");
        reported();
        events();
        assertEquals(TRACKING, reported());
    }

    @Test
    public void payConvertsFenForEachSdkAndUnknownCurrencyReportsNothing() {
        String symbol = Currency.getInstance("CNY").getSymbol();
        for (String flag : new String[]{"B", "C", "D"}) {
            init(flag);
            reported();
            // 1999 fen gives 19.99 to Tracking and TurboAgent and the truncated whole 19 with the
            // currency symbol to GameReportHelper; ActionUtils gets 1999 with the code.
            FQRenbeZo.onPay("o1", "gold", "Gem", "g1", 2, "alipay", "CNY", 1999);
            List<String> paid = reported();
            assertEquals("Tracking setPayment [o1, alipay, CNY, 19.99]", paid.get(1));
            assertEquals(List.of(
                    flag.equals("B") ? "GameReportHelper onEventPurchase [gold, Gem, g1, 2, alipay, " + symbol + ", true, 19]"
                    : flag.equals("C") ? "ActionUtils onPurchase [gold, Gem, g1, 2, alipay, CNY, 1999, true]"
                    : "TurboAgent onPay [19.99]"), paid.subList(0, 1));
            // An unknown currency code throws before any SDK is reached, so the log stays empty;
            // the exception is caught so the loop goes on.
            try {
                FQRenbeZo.onPay("o2", "gold", "Gem", "g1", 2, "alipay", "XYZ1", 1999);
            } catch (IllegalArgumentException expected) {
                // the unknown code stops the report before any SDK hears of it
            }
            assertEquals(List.of(), reported());
        }
    }

    @Test
    public void resumeAndPauseReachTurboAgentAndGdt() {
        init("D");
        reported();
        // With D, resume and pause reach TurboAgent; with C, only resume reaches GDTAction, as
        // START_APP.
        FQRenbeZo.onResume(activity);
        FQRenbeZo.onPause(activity);
        assertEquals(List.of("TurboAgent onPageResume []", "TurboAgent onPagePause []"), reported());

        init("C");
        reported();
        FQRenbeZo.onResume(activity);
        FQRenbeZo.onPause(activity);
        assertEquals(List.of("GDTAction logAction [START_APP]"), reported());
    }
}
