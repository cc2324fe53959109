/*
 * Holds an app key and a channel id as strings, with a toString that prints both.
 */
package com.ixtania.sdk.fqadkit.kit.reyun.entity;

public class TrackingIOConfig {
    public String appKey;
    public String channelId;

    @Override
    public String toString() {
        return "TrackingIOConfig{" +
                "appKey='" + appKey + '\'' +
                ", channelId='" + channelId + '\'' +
                '}';
    }
}
