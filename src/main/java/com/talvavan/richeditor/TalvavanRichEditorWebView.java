/*
 * A WebView that owns one Editor, taken from the RichEditor singleton at construction and bound to
 * this view. Calling observeLifecycle with a LifecycleOwner makes the editor's destroy run when
 * that owner is destroyed. RichEditor.init must already have run, or creating the editor fails.
 */
package com.talvavan.richeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class TalvavanRichEditorWebView extends WebView implements LifecycleObserver {
    /**
     * Field initializers run after the WebView super constructor and before initWebView below, so
     * the editor exists by then.
     */
    private Editor editor = RichEditor.getInstance().getEditor();

    public TalvavanRichEditorWebView(Context context) {
        this(context, null);
    }

    public TalvavanRichEditorWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public TalvavanRichEditorWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editor.initWebView(this);
    }

    public void observeLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public Editor getEditor() {
        return editor;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onLifecycleDestroy() {
        if (editor != null) {
            editor.destroy();
        }
    }
}
