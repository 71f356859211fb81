/*
 * Turns the editor's string result into a boolean for handleBoolean.
 */
package com.talvavan.lingjidashi.base.lib.result;

import android.text.TextUtils;

public abstract class BooleanResultCallback implements com.talvavan.richeditor.EditorAction.ResultCallback {

    @Override
    public void parseResult(String result) {
        boolean booleanResult = false;
        try {
            // Null or empty gives false; otherwise only "true" in any letter case gives true, so
            // "yes" or "1" give false.
            booleanResult = TextUtils.isEmpty(result) ? false : Boolean.valueOf(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handleBoolean(booleanResult);
    }

    protected abstract void handleBoolean(boolean result);
}
