/*
 * fastjson binding for a game-server report whose params object carries the server type as an int
 * code.
 */
package com.ixtania.sdk.fqadkit.kit.kwai.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class KReportGameServerParams {

    @JSONField(name = "params")
    public Params params;

    public static class Params {
        @JSONField(name = "serverType")
        public int serverType;
    }
}
