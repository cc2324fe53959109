package com.ixtania.sdk.useragreement;

/**
 * <pre>
 *     desc  : SDK控制基类
 * </pre>
 */
public abstract class BaseControl {

}
