/*
 * fastjson binding for a create-role payload whose params object carries a single role string.
 */
package com.ixtania.sdk.fqadkit.kit.bytedance.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class BCreateRoleParams {

    @JSONField(name = "params")
    public Params params;

    public static class Params {
        @JSONField(name = "role")
        public String role;
    }
}
