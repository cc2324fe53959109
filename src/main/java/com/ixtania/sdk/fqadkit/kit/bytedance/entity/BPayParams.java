/*
 * fastjson binding for a payment payload. Each field in the nested params object is bound to the
 * JSON key of the same name. The success flag is a boolean, num and price are ints, and the goods,
 * currency and pay channel fields are strings.
 */
package com.ixtania.sdk.fqadkit.kit.bytedance.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class BPayParams {

    @JSONField(name = "params")
    public Params params;

    public static class Params {
        @JSONField(name = "isSuccess")
        public boolean isSuccess;
        @JSONField(name = "num")
        public int num;
        @JSONField(name = "goodsName")
        public String goodsName;
        @JSONField(name = "goodsId")
        public String goodsId;
        @JSONField(name = "goodsType")
        public String goodsType;
        @JSONField(name = "currency")
        public String currency;
        /**
         * Bound as an int, like num, while the neighbouring goods and currency fields are strings.
         */
        @JSONField(name = "price")
        public int price;
        @JSONField(name = "payChannel")
        public String payChannel;
    }
}
