/*
 * One entry of the web_config list, filled by fastjson; the names in @JSONField, not the Java
 * field names, decide which JSON key each field reads, as with wid reading web_id.
 */
package com.ixtania.sdk.useragreement.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * web配置简单版实体
 */
public class WebConfigSimple {

    @JSONField(name = "appid")
    private String appid;
    /**
     * id and screen are primitive ints, so a missing key leaves them at 0 rather than null.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "screen")
    private int screen;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "url")
    private String url;

    @JSONField(name = "web_id")
    private String wid;

    public String getAppid() {
        return appid;
    }

    public int getId() {
        return id;
    }

    public int getScreen() {
        return screen;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWid() {
        return wid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
