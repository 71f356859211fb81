/*
 * Immutable description of a WeChat mini program share: web fallback URL, title, description,
 * thumbnail, page path and the program's user name, all set in the constructor.
 */
package com.lanvovo.dashi.share.element;

/**
 * A WeChat mini program: fallback web URL, page path and the program's user name.
 */
public class MinElement extends ShareElement {
    private final String url;
    private final String title;
    private final String description;
    private final ImageElement thumb;
    private final String path;
    private final String userName;

    /**
     * Path and user name come last and are Strings, like url, title and description, so the
     * compiler cannot catch arguments in the wrong place.
     */
    public MinElement(String url, String title, String description, ImageElement thumb, String path, String userName) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
        this.path = path;
        this.userName = userName;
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

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }
}
