/*
 * fastjson binding for a payment payload whose params object carries the purchase amount as a
 * double.
 */
package com.ixtania.sdk.fqadkit.kit.kwai.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class KPayParams {

    @JSONField(name = "params")
    public Params params;

    public static class Params {
        @JSONField(name = "purchaseAmount")
        public double purchaseAmount;
    }
}
