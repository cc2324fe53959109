package com.ixtania.sdk.useragreement;

/**
 * <pre>
 *     desc  : SDK控制类
 * </pre>
 */
public final class ControlImpl extends BaseControl {
}
