package com.talvavan.lingjidashi.base.lib.editor;

import android.content.Intent;

import com.talvavan.richeditor.Editor;

public interface EditorHost extends Editor {
    /**
     * Reports whether the editor page still has an upload in progress.
     */
    void checkUploading(BooleanValueCallback callback);
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
