/*
 * fastjson binding for a level-up payload whose params object carries an integer level.
 */
package com.ixtania.sdk.fqadkit.kit.bytedance.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class BLevelUpParams {

    @JSONField(name = "params")
    public Params params;

    public static class Params {
        @JSONField(name = "level")
        public int level;
    }
}
