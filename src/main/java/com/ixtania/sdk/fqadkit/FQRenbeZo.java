/*
 * Forwards game lifecycle, account and payment events from one static facade to several analytics
 * SDKs: GameReportHelper, TurboAgent, GDTAction/ActionUtils and Tracking. init reads the app's
 * manifest meta-data and stores the dependency flag in the shared static BuildInfo.channelCode and
 * the debug switch in LogHelper.debugEnabled. It then passes every config to the
 * RenbeZoInitializer singleton. Each reporting method first tests that stored flag with
 * ChannelChecks.isSupportedChannel and returns early if it fails, so init must run before any
 * event is reported. The methods then call only the SDKs whose ChannelChecks predicate holds, and
 * payment amounts arriving in cents are converted per SDK.
 */
package com.ixtania.sdk.fqadkit;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.applog.game.GameReportHelper;
import com.ixtania.sdk.fqadkit.entity.RenbeZoConfig;
import com.ixtania.sdk.fqadkit.kit.bytedance.entity.RangersAppLogConfig;
import com.ixtania.sdk.fqadkit.kit.kwai.MonitorContants;
import com.ixtania.sdk.fqadkit.kit.kwai.entity.MonitorConfig;
import com.ixtania.sdk.fqadkit.kit.reyun.entity.TrackingIOConfig;
import com.ixtania.sdk.fqadkit.kit.tencent.entity.GDTConfig;
import com.kwai.monitor.log.ServerType;
import com.kwai.monitor.log.TurboAgent;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.reyun.tracking.sdk.Tracking;

import java.util.Currency;

import renbezo.init.RenbeZoInitializer;
import renbezo.init.BuildInfo;
import renbezo.init.ChannelChecks;
import app.logutil.LogHelper;

public class FQRenbeZo {

    /**
     * Used as the log tag for the facade's own messages, while per-SDK debug lines use their own
     * literal tags such as GDTKit, MonitorKit or TrackingIOKit.
     */
    public static final String TAG = "FQRenbeZo";

    /**
     * 初始化
     */
    public static void init(Activity activity, String cpsId, String clientVersion, RenbeZoConfig config,
                            RangersAppLogConfig rangersAppLogConfig, MonitorConfig monitorConfig,
                            GDTConfig gdtConfig,
                            TrackingIOConfig trackingIOConfig) {
        // Only NameNotFoundException is caught here, so any other exception from the calls below,
        // including the initializer, reaches the caller.
        try {
            String packageName = activity.getPackageName();
            PackageManager packageManager = activity.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // With no meta-data block, nothing is set: channelCode and the debug switch keep
            // whatever values they held before, and later event calls are still gated by that old
            // flag.
            if (metaData == null) {
                Log.e(TAG, "配置为空, 请检查AndroidManifest.xml中是否配置了fqadkit相关配置");
                return;
            }
            // The flag is stored before the support check, so even an unsupported value, or null
            // when the key is absent, is what every later reporting method tests.
            BuildInfo.channelCode = metaData.getString("fqadkit_dependency_flag", null);
            Log.i(TAG, "依赖标识: " + BuildInfo.channelCode);
            if (!ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
                return;
            }
            // The switch is set before the first LogHelper.debug call so that this very call
            // already follows the manifest setting, and it defaults to false when the key is
            // missing.
            LogHelper.debugEnabled = metaData.getBoolean("fqadkit_debug_mode", false);
            LogHelper.debug(TAG, "调用初始化: activity = [" + activity + "], cpsId = [" + cpsId + "], " +
                    "clientVersion = [" + clientVersion + "], config = [" + config + "], " +
                    "rangersAppLogConfig = [" + rangersAppLogConfig + "], " +
                    "monitorConfig = [" + monitorConfig + "], " +
                    "gdtConfig = [" + gdtConfig + "]," +
                    " trackingIOConfig = [" + trackingIOConfig + "]");

            // Reached only for a supported flag, and none of the config objects are checked here,
            // so they go to the singleton exactly as given.
            RenbeZoInitializer.getInstance().init(activity, cpsId, clientVersion, config, rangersAppLogConfig, monitorConfig,
                    gdtConfig, trackingIOConfig);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "读取配置异常, 请检查AndroidManifest.xml中是否配置了fqadkit相关配置");
            e.printStackTrace();
        }
    }

    /**
     * 游戏激活
     */
    public static void onResume(Context context) {
        // The two checks below are independent ifs, so when both predicates hold a single resume
        // triggers both the TurboAgent page resume and a START_APP action.
        if (!ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            return;
        }
        if (ChannelChecks.isChannelD()) {
            TurboAgent.onPageResume();
        }
        if (ChannelChecks.isChannelC()) {
            LogHelper.debug("GDTKit", "onAppStart() called");
            GDTAction.logAction("START_APP");
        }
    }

    /**
     * 游戏后台
     */
    public static void onPause(Context context) {
        if (!ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            return;
        }
        // Only the TurboAgent branch reacts to pauses, and the Context argument is not passed to
        // it.
        if (ChannelChecks.isChannelD()) {
            TurboAgent.onPagePause();
        }
    }

    /**
     * 游戏等级提升
     */
    public static void onLevelUp(int level) {
        if (!ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            return;
        }
        LogHelper.debug(FQRenbeZo.TAG, "onLevelUp() called with: level = [" + level + "]");
        // The level is forwarded unchanged to each enabled SDK, so GameReportHelper and TurboAgent
        // can both receive it for the same call.
        if (ChannelChecks.isChannelB()) {
            LogHelper.debug("RangersAppLogKit", "onEventUpdateLevel() called with: level = [" + level + "]");
            GameReportHelper.onEventUpdateLevel(level);
        }
        if (ChannelChecks.isChannelD()) {
            LogHelper.debug("MonitorKit", "onGameUpgradeRole() called with: level = [" + level + "]");
            TurboAgent.onGameUpgradeRole(level);
        }
    }

    /**
     * 游戏 vip 等级提升
     */
    public static void onVipLevelUp(int level) {
        if (!ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            return;
        }
        LogHelper.debug(FQRenbeZo.TAG, "onVipLevelUp() called with: level = [" + level + "]");
        // Only TurboAgent receives VIP level changes.
        if (ChannelChecks.isChannelD()) {
            LogHelper.debug("MonitorKit", "onVipLevelUp() called with: vipLevel = [" + level + "]");
            TurboAgent.onVipLevelUp(level);
        }
    }

    /**
     * 游戏注册
     */
    public static void onRegister(String regWay, String accountId) {
        if (!ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            return;
        }
        LogHelper.debug(FQRenbeZo.TAG, "onRegister() called with: regWay = [" + regWay + "], accountId = [" + accountId + "]");
        // Registration fans out to up to four SDKs, and the GameReportHelper and ActionUtils calls
        // always pass true as their success flag.
        if (ChannelChecks.isChannelB()) {
            LogHelper.debug("RangersAppLogKit", "onRegister() called with: regWay = [" + regWay + "]");
            GameReportHelper.onEventRegister(regWay, true);
        }
        if (ChannelChecks.isChannelD()) {
            LogHelper.debug("MonitorKit", "onRegister() called");
            TurboAgent.onRegister();
        }
        if (ChannelChecks.isChannelC()) {
            LogHelper.debug("GDTKit", "onRegister() called with: method = [" + regWay + "]");
            ActionUtils.onRegister(regWay, true);
        }
        // This uses the same test as the method's entry guard, so the Tracking account
        // registration runs for every supported channel whatever the other predicates say.
        if (ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            LogHelper.debug("TrackingIOKit", "setRegisterWithAccountID() called with: accountId = [" + accountId + "]");
            Tracking.setRegisterWithAccountID(accountId);
        }
    }

    /**
     * 游戏登录
     */
    public static void onLogin(String accountId) {
        if (!ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            return;
        }
        LogHelper.debug(FQRenbeZo.TAG, "onLogin() called with: accountId = [" + accountId + "]");
        // As in onRegister, this test matches the entry guard, so every supported channel reports
        // the login to Tracking and no other SDK sees it.
        if (ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            LogHelper.debug("TrackingIOKit", "setLoginSuccessBusiness() called with: accountId = [" + accountId + "]");
            Tracking.setLoginSuccessBusiness(accountId);
        }
    }

    /**
     * 创角
     */
    public static void onCreateRole(String role) {
        if (!ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            return;
        }
        LogHelper.debug(FQRenbeZo.TAG, "onCreateRole() called with: role = [" + role + "]");
        // The role string goes unchanged to GameReportHelper and TurboAgent when their predicates
        // hold.
        if (ChannelChecks.isChannelB()) {
            LogHelper.debug("RangersAppLogKit", "onEventCreateGameRole() called with: role = [" + role + "]");
            GameReportHelper.onEventCreateGameRole(role);
        }
        if (ChannelChecks.isChannelD()) {
            LogHelper.debug("MonitorKit", "onGameCreateRole() called with: roleName = [" + role + "]");
            TurboAgent.onGameCreateRole(role);
        }
    }

    /**
     * 支付上报，price 单位为分
     */
    public static void onPay(final String transactionId,
                             final String goodsType, final String goodsName, final String goodsId, final int num,
                             final String payChannel, final String currencyType, final int price) {
        if (!ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            return;
        }
        LogHelper.debug(FQRenbeZo.TAG, "onPay() called with: transactionId = [" + transactionId + "], " +
                "goodsType = [" + goodsType + "], goodsName = [" + goodsName + "], goodsId = [" + goodsId + "], " +
                "num = [" + num + "], payChannel = [" + payChannel + "], currency = [" + currencyType + "], " +
                "price = [" + price + "]");
        // RangersAppLog 货币代码需要转换为符号，价格由分转换为元
        final String currency = Currency.getInstance(currencyType).getSymbol();
        // Integer division truncates, so price 1999 becomes priceYuan 19, while the double and
        // float amounts below keep 19.99. The line above uses Currency.getInstance, which throws
        // for a null code or one that is not a valid ISO 4217 code. That happens before any SDK
        // call, so no payment is reported at all. getSymbol follows the default locale.
        final int priceYuan = price / 100;
        if (ChannelChecks.isChannelB()) {
            LogHelper.debug("RangersAppLogKit", "onPurchase() called with: goodsType = [" + goodsType + "], " +
                    "goodsName = [" + goodsName + "], goodsId = [" + goodsId + "], num = [" + num + "], " +
                    "payChannel = [" + payChannel + "], currency = [" + currency + "], price = [" + priceYuan + "]");
            GameReportHelper.onEventPurchase(goodsType, goodsName, goodsId, num, payChannel, currency, true, priceYuan);
        }
        // TurboAgent takes the amount as a double in yuan, so 1999 cents becomes 19.99.
        final double purchaseAmount = price / 100.0d;
        if (ChannelChecks.isChannelD()) {
            LogHelper.debug("MonitorKit", "onPay() called with: purchaseAmount = [" + purchaseAmount + "]");
            TurboAgent.onPay(purchaseAmount);
        }
        if (ChannelChecks.isChannelC()) {
            LogHelper.debug("GDTKit", "onPurchase() called with: type = [" + goodsType + "], name = [" + goodsName + "], " +
                    "id = [" + goodsId + "], number = [" + num + "], channel = [" + payChannel + "], " +
                    "currency = [" + currencyType + "], value = [" + price + "]");
            // Unlike the other SDKs, ActionUtils gets the raw cent price and the original currency
            // code rather than the symbol or a converted amount, and the success flag is always
            // true.
            ActionUtils.onPurchase(goodsType, goodsName, goodsId, num, payChannel, currencyType, price, true);
        }
        // TrackingIO 价格由分转换为元
        final float currencyAmount = price / 100.0f;
        // Tracking gets a float amount in yuan, for example 1999 becoming 19.99f, with the
        // original currency code. It is the only SDK here that receives the transactionId.
        if (ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            LogHelper.debug("TrackingIOKit", "setPayment() called with: transactionId = [" + transactionId + "]," +
                    " paymentType = [" + payChannel + "], currencyType = [" + currencyType + "], currencyAmount = [" + currencyAmount + "]");
            Tracking.setPayment(transactionId, payChannel, currencyType, currencyAmount);
        }
    }

    /**
     * 通关游戏卡时调用
     */
    public static void onPassKeyGameCard() {
        if (!ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            return;
        }
        LogHelper.debug(FQRenbeZo.TAG, "onPassKeyGameCard() called");
        // Passing a key game card is reported only to TurboAgent.
        if (ChannelChecks.isChannelD()) {
            LogHelper.debug("MonitorKit", "onPassKeyGameCard() called");
            TurboAgent.onPassKeyGameCard();
        }
    }

    /**
     * 上报服务器类型：0 为专服，其他为混服
     */
    public static void reportGameServer(int serverType) {
        if (!ChannelChecks.isSupportedChannel(BuildInfo.channelCode)) {
            return;
        }
        LogHelper.debug(FQRenbeZo.TAG, "reportGameServer() called with: serverType = [" + serverType + "]");
        if (ChannelChecks.isChannelD()) {
            LogHelper.debug("MonitorKit", "reportGameServer() called with: serverType = [" + serverType + "]");
            // Only a value equal to MonitorContants.KWAI_DEDICATEDSERVER maps to DedicatedServer,
            // and any other number, including negative or unknown ones, maps to MixtureServer.
            final ServerType gameServerType = serverType == MonitorContants.KWAI_DEDICATEDSERVER ? ServerType.DedicatedServer : ServerType.MixtureServer;
            TurboAgent.reportGameServer(gameServerType);
        }
    }

}
