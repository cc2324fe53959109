/*
 * Holds the two links from the config's channel object: contract_url opens behind the user
 * agreement title and privacy_url behind the privacy policy title of the first policy dialog.
 */
package com.ixtania.sdk.useragreement.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 隐私协议和用户协议实体
 */
public class PolicyUrls {

    @JSONField(name = "contract_url")
    private String contractUrl;

    @JSONField(name = "privacy_url")
    private String privacyUrl;

    public String getContractUrl() {
        return contractUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }
}
