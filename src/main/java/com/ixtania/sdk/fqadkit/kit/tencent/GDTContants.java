/*
 * Int codes for a traffic channel. They run from 0, meaning unknown or unrestricted, through 7,
 * meaning other. 1 marks natural traffic, and 2 to 6 each name one specific advertising platform.
 */
package com.ixtania.sdk.fqadkit.kit.tencent;

public class GDTContants {
    /**
     * 未知/不限渠道
     */
    public static final int CHANNEL_UNKNOWN = 0;
    /**
     * 自然流量
     */
    public static final int CHANNEL_NATURAL = 1;
    /**
     * 腾讯广告
     */
    public static final int CHANNEL_TENCENT = 2;
    /**
     * 字节跳动
     */
    public static final int CHANNEL_BYTEDANCE = 3;
    /**
     * 快手
     */
    public static final int CHANNEL_KUAISHOU = 4;
    /**
     * 阿里巴巴
     */
    public static final int CHANNEL_ALIBABA = 5;
    /**
     * 百度
     */
    public static final int CHANNEL_BAIDU = 6;
    /**
     * 其他
     */
    public static final int CHANNEL_OTHERS = 7;
}
