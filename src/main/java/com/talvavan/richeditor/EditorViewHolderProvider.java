package com.talvavan.richeditor;

/**
 * Single method that returns the editor's EditorViewHolder.
 */
public interface EditorViewHolderProvider {
    EditorViewHolder getViewHolder();
}
