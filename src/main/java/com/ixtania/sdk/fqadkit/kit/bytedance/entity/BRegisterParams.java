/*
 * fastjson binding for a register payload with a top-level first_login flag beside a params object
 * holding a success flag and a registration way.
 */
package com.ixtania.sdk.fqadkit.kit.bytedance.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class BRegisterParams {

    @JSONField(name = "first_login")
    public boolean firstLogin;

    @JSONField(name = "params")
    public Params params;

    public static class Params {
        @JSONField(name = "isSuccess")
        public boolean isSuccess;
        @JSONField(name = "regWay")
        public String regWay;
    }
}
