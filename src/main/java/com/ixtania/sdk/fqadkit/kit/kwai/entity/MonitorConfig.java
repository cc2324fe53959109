/*
 * Holds the game's app id, its app name and its distribution channel number, all as strings, with
 * a toString that prints all three.
 */
package com.ixtania.sdk.fqadkit.kit.kwai.entity;

public class MonitorConfig {

    /**
     * 游戏的appId
     */
    public String appid;

    /**
     * Has no documentation of its own, unlike its neighbours, and toString prints it as null when
     * unset.
     */
    public String appName;

    /**
     * 游戏分发渠道的渠道号
     */
    public String channel;


    @Override
    public String toString() {
        return "MonitorConfig{" +
                "appid='" + appid + '\'' +
                ", appName='" + appName + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
