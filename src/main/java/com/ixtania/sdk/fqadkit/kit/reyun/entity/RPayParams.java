/*
 * fastjson binding for a payment payload whose params object carries a transaction id, payment
 * type and currency type as strings, and the currency amount as a float.
 */
package com.ixtania.sdk.fqadkit.kit.reyun.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class RPayParams {

    @JSONField(name = "params")
    public Params params;

    public static class Params {

        @JSONField(name = "transactionId")
        public String transactionId;
        @JSONField(name = "paymentType")
        public String paymentType;
        @JSONField(name = "currencyType")
        public String currencyType;
        @JSONField(name = "currencyAmount")
        public float currencyAmount;
    }
}
