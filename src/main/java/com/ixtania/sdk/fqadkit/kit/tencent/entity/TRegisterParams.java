/*
 * fastjson binding for a register payload with a top-level first_login flag and a params object
 * holding a success flag and a method string.
 */
package com.ixtania.sdk.fqadkit.kit.tencent.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class TRegisterParams {

    @JSONField(name = "first_login")
    public boolean firstLogin;

    @JSONField(name = "params")
    public Params params;

    public static class Params {
        @JSONField(name = "success")
        public boolean success;
        @JSONField(name = "method")
        public String method;
    }
}
