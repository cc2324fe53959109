/*
 * Wraps the list under the JSON key web_config as WebConfigSimple items; the list stays null when
 * the key is absent.
 */
package com.ixtania.galletra.entity;

import com.alibaba.fastjson.annotation.JSONField;

import com.ixtania.sdk.useragreement.entity.WebConfigSimple;

import java.util.List;

public class WebInit {
    @JSONField(name = "web_config")
    public List<WebConfigSimple> items;

    public List<WebConfigSimple> getItems() {
        return items;
    }

    public void setItems(List<WebConfigSimple> items) {
        this.items = items;
    }
}
