/*
 * fastjson binding whose params object declares no fields, so no key inside it is bound.
 */
package com.ixtania.sdk.fqadkit.kit.kwai.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class KPassGameCardParams {

    @JSONField(name = "params")
    public Params params;

    public static class Params {
    }
}
