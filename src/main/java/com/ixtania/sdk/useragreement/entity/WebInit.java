/*
 * Holds the config's web object: init_url and the web_config array, which fastjson turns element
 * by element into WebConfigSimple objects; items stays null when that key is absent.
 */
package com.ixtania.sdk.useragreement.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * web初始化请求配置实体
 */
public class WebInit {

    @JSONField(name = "init_url")
    private String initURL;

    @JSONField(name = "web_config")
    private List<WebConfigSimple> items;


    public String getInitURL() {
        return initURL;
    }

    public List<WebConfigSimple> getItems() {
        return items;
    }

    public void setInitURL(String initURL) {
        this.initURL = initURL;
    }

    public void setItems(List<WebConfigSimple> items) {
        this.items = items;
    }
}
