/*
 * Two int codes for the server type: 0 for a dedicated server and 1 for a mixed one.
 */
package com.ixtania.sdk.fqadkit.kit.kwai;

public class MonitorContants {


    /**
     * 专服
     */
    public static final int KWAI_DEDICATEDSERVER = 0;

    /**
     * 混服
     */
    public static final int KWAI_MIXTURESERVER = 1;

}
