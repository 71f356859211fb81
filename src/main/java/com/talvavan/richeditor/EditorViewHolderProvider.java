package com.talvavan.richeditor;

/**
 * Single method that returns the editor's BriteVikClient.
 */
public interface EditorViewHolderProvider {
    BriteVikClient getViewHolder();
}
