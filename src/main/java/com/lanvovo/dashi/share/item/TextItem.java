/*
 * Holds the plain text of a share, fixed in the constructor and read through getText.
 */
package com.lanvovo.dashi.share.item;

import android.content.Context;

/**
 * Plain text of a share.
 */
public class TextItem extends MediaItem {
    private final String text;

    public TextItem(Context context, String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
