/*
 * Editor action that is given a boolean result callback and receives activity results forwarded to
 * it.
 */
package com.talvavan.lingjidashi.base.lib.result;

import android.content.Intent;

public interface ActivityResultListener extends com.talvavan.richeditor.EditorAction {

    void setCallback(BooleanResultCallback callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
