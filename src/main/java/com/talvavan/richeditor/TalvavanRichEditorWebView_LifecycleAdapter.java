/*
 * Routes lifecycle events to TalvavanRichEditorWebView through the GeneratedAdapter interface
 * instead of reflection. Only ON_DESTROY is acted on, and it calls onLifecycleDestroy; catch-all
 * ANY dispatches are ignored.
 */
package com.talvavan.richeditor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TalvavanRichEditorWebView_LifecycleAdapter implements GeneratedAdapter {
    final TalvavanRichEditorWebView view;

    TalvavanRichEditorWebView_LifecycleAdapter(TalvavanRichEditorWebView view) {
        this.view = view;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger, the call runs only if the logger approves it, which prevents the same
            // method from running twice for one event.
            if (!hasLogger || logger.approveCall("onLifecycleDestroy", 1)) {
                view.onLifecycleDestroy();
            }
        }
    }
}
