/*
 * fastjson binding for a create-role payload whose params object carries the role name.
 */
package com.ixtania.sdk.fqadkit.kit.kwai.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class KCreateRoleParams {

    @JSONField(name = "params")
    public Params params;

    public static class Params {
        @JSONField(name = "roleName")
        public String roleName;
    }
}
