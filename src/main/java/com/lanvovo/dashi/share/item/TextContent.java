/*
 * Shares text with images by handing the content to ImagesElement as its description and the
 * ImageItems as its images.
 */
package com.lanvovo.dashi.share.item;

import android.content.Context;

import com.lanvovo.dashi.share.element.ImagesElement;

/**
 * Text with several images, shared together.
 */
public class TextContent extends ImagesElement {

    public TextContent(Context context, String content, ImageItem... images) {
        super(content, images);
    }
}
