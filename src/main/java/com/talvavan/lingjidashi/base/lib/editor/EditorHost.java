/*
 * Declares what a host of the rich editor offers on top of Editor: writing and reading the
 * content, asking whether an upload is running, forwarding activity results, and lifecycle and
 * formatting hooks.
 */
package com.talvavan.lingjidashi.base.lib.editor;

import android.content.Intent;

import com.talvavan.richeditor.Editor;

public interface EditorHost extends Editor {
    void checkUploading(BooleanValueCallback callback);
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setValue(String value);

    void getValue(Editor.ValueCallback2 valueCallback);

    void onStart();

    void onStop();

    void onUpload(String... params);

    void onResize(int width, int height);

    void onFocus();

    void onBlur();

    void onPaste();

    void onUndo();

    void onBold();

    void onItalic();

    void onUnderline();
}
