/*
 * Holds a user action set id, a secret key, an int channel and a string channel id, with a
 * toString that prints all four.
 */
package com.ixtania.sdk.fqadkit.kit.tencent.entity;

public class GDTConfig {
    public String userActionSetId;
    public String appSecretKey;
    /**
     * An int code kept separately from the string channelId below, so the two can differ.
     */
    public int channel;
    public String channelId;

    @Override
    public String toString() {
        return "GDTConfig{" +
                "userActionSetId='" + userActionSetId + '\'' +
                ", appSecretKey='" + appSecretKey + '\'' +
                ", channel=" + channel +
                ", channelId='" + channelId + '\'' +
                '}';
    }
}
