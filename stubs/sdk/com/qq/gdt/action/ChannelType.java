/*
 * Stand-in for the GDT action SDK's channel types, which no registry here serves.
 */
package com.qq.gdt.action;

public enum ChannelType {
    CHANNEL_UNKNOWN,
    CHANNEL_NATURAL,
    CHANNEL_TENCENT,
    CHANNEL_BYTEDANCE,
    CHANNEL_KUAISHOU,
    CHANNEL_ALIBABA,
    CHANNEL_BAIDU,
    CHANNEL_OTHERS
}
