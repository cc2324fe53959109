/*
 * Holds an app id, an app key and an integer channel, with a toString that prints all three.
 */
package com.ixtania.sdk.fqadkit.entity;

public class RenbeZoConfig {
    public String appid;
    public String appkey;
    public int channel;

    @Override
    public String toString() {
        return "RenbeZoConfig{" +
                "appid='" + appid + '\'' +
                ", appkey='" + appkey + '\'' +
                ", channel=" + channel +
                '}';
    }
}
