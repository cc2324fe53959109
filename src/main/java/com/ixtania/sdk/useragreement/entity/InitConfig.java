/*
 * Holds the config response that fastjson fills, mapping the JSON keys web, channel and
 * permissions onto these fields through @JSONField.
 */
package com.ixtania.sdk.useragreement.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 初始化配置实体
 */
public class InitConfig {

    @JSONField(name = "web")
    private WebInit webInit;

    @JSONField(name = "channel")
    private PolicyUrls policyUrls;

    /**
     * Null when the key is absent; PolicyDialogActivity appends it to the policy text only when it
     * is non-empty.
     */
    @JSONField(name = "permissions")
    private String permissions;

    public String getPermissions() {
        return permissions;
    }

    public PolicyUrls getPolicyUrls() {
        return policyUrls;
    }

    public WebInit getWebInit() {
        return webInit;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setPolicyUrls(PolicyUrls policyUrls) {
        this.policyUrls = policyUrls;
    }

    public void setWebInit(WebInit webInit) {
        this.webInit = webInit;
    }
}
