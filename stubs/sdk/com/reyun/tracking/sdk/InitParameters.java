/*
 * Stand-in for the Reyun tracking SDK's init parameters, which no registry here serves.
 */
package com.reyun.tracking.sdk;

import java.util.Map;

public class InitParameters {
    public String appKey;
    public String channelId;
    public Map<String, String> startupParams;
}
