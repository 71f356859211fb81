package com.talvavan.richeditor;

/**
 * The view holder an EditorViewHolderProvider hands out; no caller uses a member of it.
 */
public interface EditorViewHolder {
}
