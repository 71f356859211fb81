/*
 * Turns the editor's string result into a boolean before handing it to the subclass, which always
 * receives one value even when the text cannot be read.
 */
package com.talvavan.lingjidashi.base.lib.editor;

import android.text.TextUtils;

import com.talvavan.richeditor.Editor;

public abstract class BooleanValueCallback implements Editor.ValueCallback2 {
    @Override
    public void onReceiveValue(String value) {
        boolean nativeValue = false;
        try {
            if (!TextUtils.isEmpty(value)) {
                // Boolean.valueOf gives true only for "true" in any letter case, so "1" or "yes"
                // give false; null and empty skip it and stay false.
                nativeValue = Boolean.valueOf(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onReceiveBoolean(nativeValue);
    }

    protected abstract void onReceiveBoolean(boolean value);
}
