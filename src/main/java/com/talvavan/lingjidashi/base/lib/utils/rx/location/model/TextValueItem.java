/*
 * Common shape of City and County: a display text paired with a value.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location.model;

/**
 * 用于对应的取到对应的文字
 */
public interface TextValueItem {
    String getText();

    String getValue();
}
