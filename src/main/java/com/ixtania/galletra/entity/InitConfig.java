/*
 * Top-level init response mapped by fastjson: the JSON key channel fills policyUrls and the key
 * web fills webInit, so the Java field names differ from the wire names.
 */
package com.ixtania.galletra.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class InitConfig {

    /**
     * channel : {"contract_url":"...","privacy_url":"..."}
     * web : {"web_config":[...]}
     */

    @JSONField(name = "channel")
    public PolicyUrls policyUrls;
    @JSONField(name = "web")
    public WebInit webInit;

    public PolicyUrls getPolicyUrls() {
        return policyUrls;
    }

    public WebInit getWebInit() {
        return webInit;
    }

    public void setPolicyUrls(PolicyUrls policyUrls) {
        this.policyUrls = policyUrls;
    }

    public void setWebInit(WebInit webInit) {
        this.webInit = webInit;
    }
}
