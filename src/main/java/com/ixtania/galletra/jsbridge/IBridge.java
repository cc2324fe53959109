/*
 * Operations a page can call through JSBridge; each receives the bridge URL's query parsed as
 * JSON.
 */
package com.ixtania.galletra.jsbridge;

import com.alibaba.fastjson.JSONObject;

public interface IBridge {
     void closeWeb(JSONObject params);
     void initWebView(JSONObject params);
}
