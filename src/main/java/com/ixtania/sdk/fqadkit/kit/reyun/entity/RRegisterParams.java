/*
 * fastjson binding for a register payload with a top-level first_login flag and a params object
 * holding the account id.
 */
package com.ixtania.sdk.fqadkit.kit.reyun.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class RRegisterParams {

    @JSONField(name = "first_login")
    public boolean firstLogin;

    @JSONField(name = "params")
    public Params params;

    public static class Params {
        @JSONField(name = "accountId")
        public String accountId;
    }
}
