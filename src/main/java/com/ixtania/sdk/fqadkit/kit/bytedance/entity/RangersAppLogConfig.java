package com.ixtania.sdk.fqadkit.kit.bytedance.entity;

/**
 * Unlike RenbeZoConfig, channel here is a String, not an int.
 */
public class RangersAppLogConfig {
    public String appid;
    public String channel;

    @Override
    public String toString() {
        return "RangersAppLogConfig{" +
                "appid='" + appid + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
