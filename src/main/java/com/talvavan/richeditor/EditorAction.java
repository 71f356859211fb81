package com.talvavan.richeditor;

/**
 * An editor action whose result comes back as text (from the editor page or another screen).
 */
public interface EditorAction {

    interface ResultCallback {
        void parseResult(String result);
    }
}
