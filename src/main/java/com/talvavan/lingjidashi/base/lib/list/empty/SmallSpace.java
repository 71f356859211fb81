package com.talvavan.lingjidashi.base.lib.list.empty;

/**
 * 自定义空布局
 */
public class SmallSpace {
}
