package com.lanvovo.dashi.share.element;

/**
 * An image; its source is a URL (String), File, drawable resource (Integer), Bitmap or byte[].
 */
public class ImageElement extends ShareElement {
    private final Source source;
    private ImageElement thumb;

    public ImageElement(Object value) {
        this.source = new Source(value);
    }

    public Source getSource() {
        return source;
    }

    public ImageElement getThumb() {
        return thumb;
    }

    public void setThumb(ImageElement thumb) {
        this.thumb = thumb;
    }

    /**
     * Where the image comes from.
     */
    public static class Source {
        private final Object value;

        Source(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
