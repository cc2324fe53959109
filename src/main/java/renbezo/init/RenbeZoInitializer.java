/*
 * Logs the given settings, then starts each attribution SDK only for the build channel in
 * BuildInfo.channelCode: AppLog for B, TurboAgent for D and GDTAction for C. It then asks
 * FQDeviceIdSDK for device IDs, and once they arrive, initTracking starts Tracking for channels B,
 * C, D or X. The channel code must therefore be set before init is called. With a channel outside
 * B, C, D and X, none of these SDKs is started.
 */
package renbezo.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.ixtania.deviceid.FQDeviceIdSDK;
import com.ixtania.sdk.fqadkit.entity.RenbeZoConfig;
import com.ixtania.sdk.fqadkit.kit.bytedance.entity.RangersAppLogConfig;
import com.ixtania.sdk.fqadkit.kit.kwai.entity.MonitorConfig;
import com.ixtania.sdk.fqadkit.kit.reyun.entity.TrackingIOConfig;
import com.ixtania.sdk.fqadkit.kit.tencent.GDTContants;
import com.ixtania.sdk.fqadkit.kit.tencent.entity.GDTConfig;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.qq.gdt.action.ChannelType;
import com.qq.gdt.action.GDTAction;
import com.reyun.tracking.sdk.InitParameters;
import com.reyun.tracking.sdk.Tracking;

import app.logutil.LogHelper;

import java.util.HashMap;

public class RenbeZoInitializer
{
    public static RenbeZoInitializer instance;

    /**
     * Lazily creates the shared instance on the first call; later calls return that same object.
     */
    public static RenbeZoInitializer getInstance()
    {
        if (null == instance)
        {
            instance = new RenbeZoInitializer();
        }
        return instance;
    }

    /**
     * 初始化第三方SDK
     */
    public void init(Activity activity, String cpsId, String clientVersion,
            RenbeZoConfig renbeZoConfig,
            RangersAppLogConfig rangersAppLogConfig,
            MonitorConfig monitorConfig,
            GDTConfig gdtConfig,
            TrackingIOConfig trackingIOConfig)
    {
        LogHelper.info("FQRenbeZo", "初始化广告工具包{" + "cpsId='" + cpsId + "'" + "clientVersion=" + clientVersion + "'" + "}");
        LogHelper.info("FQRenbeZo", "工具包配置" + renbeZoConfig);
        LogHelper.info("FQRenbeZo", "巨量配置" + rangersAppLogConfig);
        LogHelper.info("FQRenbeZo", "快手配置" + monitorConfig);
        LogHelper.info("FQRenbeZo", "广点通配置" + gdtConfig);
        LogHelper.info("FQRenbeZo", "热云配置" + trackingIOConfig);

        // TurboConfig and GDTAction receive this application context, while AppLog.init and the
        // device-ID lookup receive the activity itself.
        Context context = activity.getApplicationContext();

        String renbeZoAppid = renbeZoConfig.appid;

        // Config fields are read before each channel check, so every config argument must be
        // non-null even when its SDK is skipped.
        String rangersAppid = rangersAppLogConfig.appid;
        String rangersChannel = rangersAppLogConfig.channel;
        if (ChannelChecks.isChannelB())
        {
            InitConfig rangerConfig = new InitConfig(rangersAppid, rangersChannel);
            rangerConfig.setUriConfig(0);
            rangerConfig.setLogEnable(false);
            AppLog.setEncryptAndCompress(true);
            rangerConfig.setImeiEnable(false);
            rangerConfig.setEnablePlay(true);
            AppLog.init(activity, rangerConfig, activity);
        }

        String appid = monitorConfig.appid;
        String appname = monitorConfig.appName;
        String channel = monitorConfig.channel;
        if (ChannelChecks.isChannelD())
        {
            // Built from the monitor config's app id, name and channel, with debug output turned
            // off.
            TurboConfig turboConfig = TurboConfig.TurboConfigBuilder.create(context)
                    .setAppId(appid)
                    .setAppName(appname)
                      .setAppChannel(channel)
                    .setEnableDebug(false)
                    .build();
            TurboAgent.init(turboConfig);
        }

        String userActionSetId = gdtConfig.userActionSetId;
        String appSecretKey = gdtConfig.appSecretKey;
        // This integer is mapped to a ChannelType below. For example, a value equal to
        // GDTContants.CHANNEL_BAIDU gives ChannelType.CHANNEL_BAIDU, and any value with no
        // matching case gives CHANNEL_OTHERS.
        int channelType = gdtConfig.channel;
        // The config's channelId field is what gets passed as the activation URL argument.
        String activationUrl = gdtConfig.channelId;
        if (ChannelChecks.isChannelC())
        {
            ChannelType gdtChannel;
            switch (channelType)
            {
                case GDTContants.CHANNEL_UNKNOWN:
                    gdtChannel = ChannelType.CHANNEL_UNKNOWN;
                    break;
                case GDTContants.CHANNEL_NATURAL:
                    gdtChannel = ChannelType.CHANNEL_NATURAL;
                    break;
                case GDTContants.CHANNEL_TENCENT:
                    gdtChannel = ChannelType.CHANNEL_TENCENT;
                    break;
                case GDTContants.CHANNEL_BYTEDANCE:
                    gdtChannel = ChannelType.CHANNEL_BYTEDANCE;
                    break;
                case GDTContants.CHANNEL_KUAISHOU:
                    gdtChannel = ChannelType.CHANNEL_KUAISHOU;
                    break;
                case GDTContants.CHANNEL_ALIBABA:
                    gdtChannel = ChannelType.CHANNEL_ALIBABA;
                    break;
                case GDTContants.CHANNEL_BAIDU:
                    gdtChannel = ChannelType.CHANNEL_BAIDU;
                    break;
                default:
                    gdtChannel = ChannelType.CHANNEL_OTHERS;
            }
            // A null value selects the four-argument init, which takes no activation URL.
            if (activationUrl != null)
            {
                GDTAction.init(context, userActionSetId, appSecretKey, gdtChannel, activationUrl);
            }
            else
            {
                GDTAction.init(context, userActionSetId, appSecretKey, gdtChannel);
            }
        }

        // Tracking is started from this callback rather than directly, so that it receives the
        // device-ID string.
        FQDeviceIdSDK.getFQDeviceIds(
                activity,
                deviceIdsModel -> initTracking(
                        activity,
                        trackingIOConfig,
                        deviceIdsModel
                ));
    }

    /**
     * Starts Tracking with the config's key and channel and with the device-ID string as startup
     * parameter "param1". It does nothing for channels other than B, C, D and X.
     */
    public static void initTracking(Activity activity, TrackingIOConfig trackingIOConfig, String deviceIdsModel)
    {
        Application application = activity.getApplication();

        String appKey = trackingIOConfig.appKey;
        String channelId = trackingIOConfig.channelId;
        if (ChannelChecks.isSupportedChannel(BuildInfo.channelCode))
        {
            InitParameters initParameters = new InitParameters();
            initParameters.appKey = appKey;
            initParameters.channelId = channelId;
            HashMap<String, String> map = new HashMap<>();
            map.put("param1", deviceIdsModel);
            initParameters.startupParams = map;

            Tracking.initWithKeyAndChannelId(application, initParameters);
            Tracking.setDebugMode(false);
        }
    }
}
