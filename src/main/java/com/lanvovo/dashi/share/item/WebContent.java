package com.lanvovo.dashi.share.item;

import android.content.Context;

import com.lanvovo.dashi.share.element.WebElement;

/**
 * A web page: link, title, description and preview image.
 */
public class WebContent extends WebElement {

    public WebContent(Context context, String title, String content, ImageItem thumb, String url) {
        super(url, title, content, thumb);
    }

    public WebContent(Context context, String url) {
        super(url, null, null, null);
    }
}
