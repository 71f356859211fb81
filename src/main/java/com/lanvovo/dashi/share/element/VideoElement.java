/*
 * Immutable video link share whose URL, title, description and thumbnail are fixed in the
 * constructor and only read through getters.
 */
package com.lanvovo.dashi.share.element;

/**
 * A video link with title, description and thumbnail.
 */
public class VideoElement extends ShareElement {
    private final String url;
    private final String title;
    private final String description;
    /**
     * The thumbnail is an ImageElement, so it can come from any source ImageElement accepts.
     */
    private final ImageElement thumb;

    public VideoElement(String url, String title, String description, ImageElement thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ImageElement getThumb() {
        return thumb;
    }
}
