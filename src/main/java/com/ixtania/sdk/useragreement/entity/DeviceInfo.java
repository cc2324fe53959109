/*
 * Device details (a uuid, an OS string and a model name) set once in the constructor and read only
 * through getters.
 */
package com.ixtania.sdk.useragreement.entity;

/**
 * 设备信息实体
 */
public class DeviceInfo {

    private String uuid;
    private String os;
    private String model;

    public DeviceInfo(String uuid, String os, String model) {
        this.uuid = uuid;
        this.os = os;
        this.model = model;
    }

    public String getUuid() {
        return uuid;
    }

    public String getOs() {
        return os;
    }

    public String getModel() {
        return model;
    }
}
