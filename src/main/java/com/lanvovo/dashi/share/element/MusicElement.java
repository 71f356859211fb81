/*
 * Immutable music share set once in the constructor: the audio URL, title, description, thumbnail
 * image and the target URL of the page it opens.
 */
package com.lanvovo.dashi.share.element;

/**
 * A music link with title, description, thumbnail and the page it opens.
 */
public class MusicElement extends ShareElement {
    private final String url;
    private final String title;
    private final String description;
    private final ImageElement thumb;
    private final String targetUrl;

    /**
     * url and targetUrl are separate Strings, the first the music itself and the second the page;
     * swapping them still compiles.
     */
    public MusicElement(String url, String title, String description, ImageElement thumb, String targetUrl) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
        this.targetUrl = targetUrl;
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

    public String getTargetUrl() {
        return targetUrl;
    }
}
