/*
 * Holds the two policy links from the channel object; fastjson maps the keys contract_url and
 * privacy_url onto contractUrl and privacyUrl, and a key that is absent leaves its field null.
 */
package com.ixtania.galletra.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class PolicyUrls {

    @JSONField(name = "contract_url")
    public String  contractUrl;
    @JSONField(name = "privacy_url")
    public String  privacyUrl;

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
