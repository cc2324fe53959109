/*
 * Plain holder for four device strings (vd, os, model, androidId), reachable through public fields
 * or through getters and setters.
 */
package com.ixtania.galletra.entity;

public class DeviceInfo {
    // 厂商信息
    public String vd;
    //操作系统版本，**例`9.1.17`**
    public String os;
    //型号信息，**例如：`HUAWEI vmos`**
    public String model;
    //Android ID
    public String androidId;

    /**
     * Leaves every field null so an instance can be filled later through the setters or by direct
     * field access.
     */
    public DeviceInfo() {
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }

    public String getVd() {
        return vd;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setVd(String vd) {
        this.vd = vd;
    }

    /**
     * Arguments come in field order vd, os, model, androidId, and each is stored as given, null
     * included.
     */
    public DeviceInfo(String vd, String os, String model, String androidId) {
        this.vd = vd;
        this.os = os;
        this.model = model;
        this.androidId = androidId;
    }
}
