/*
 * Picker entry contract: a stored value paired with display text.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location.model;

/**
 * 选取器。
 **/
public interface PickerItem {
    String getValue();
    String getText();
}
