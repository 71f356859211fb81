/*
 * Builds Editor instances, so RichEditor can swap in another implementation.
 */
package com.talvavan.richeditor;

public interface EditorFactory {
    Editor createEditor();
}
