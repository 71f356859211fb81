package com.talvavan.lingjidashi.base.lib.utils;

/**
 * 状态栏工具：即 {@link StatusBarUtils}，模块引用的另一个名字
 */
public class StatusBarUtil extends StatusBarUtils {
}
