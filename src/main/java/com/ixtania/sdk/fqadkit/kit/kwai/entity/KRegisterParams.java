/*
 * fastjson binding that holds only the top-level first_login flag.
 */
package com.ixtania.sdk.fqadkit.kit.kwai.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class KRegisterParams {

    @JSONField(name = "first_login")
    public boolean firstLogin;
}
