/*
 * fastjson binding for a VIP level-up payload whose params object carries the integer vipLevel.
 */
package com.ixtania.sdk.fqadkit.kit.kwai.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class KVipLevelUpParams {

    @JSONField(name = "params")
    public Params params;

    public static class Params {
        @JSONField(name = "vipLevel")
        public int vipLevel;
    }
}
