/*
 * Default factory RichEditor uses when none is given; each call returns a new WebEditor.
 */
package com.talvavan.richeditor;

public class EditorFactoryImpl implements EditorFactory {
    @Override
    public Editor createEditor() {
        return new WebEditor();
    }
}
