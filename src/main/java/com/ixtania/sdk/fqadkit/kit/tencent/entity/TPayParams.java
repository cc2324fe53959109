/*
 * fastjson binding for a payment payload. Its params object carries a success flag, an item id,
 * name and type, a count under the key number, a currency, an int value and a channel string.
 */
package com.ixtania.sdk.fqadkit.kit.tencent.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class TPayParams {
    @JSONField(name = "params")
    public Params params;

    public static class Params {
        @JSONField(name = "success")
        public boolean success;
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "number")
        public int number;
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "currency")
        public String currency;
        @JSONField(name = "value")
        public int value;
        @JSONField(name = "channel")
        public String channel;
    }
}
