/*
 * Several images shared with one description, kept in the order passed.
 */
package com.lanvovo.dashi.share.element;

import java.util.Arrays;
import java.util.List;

/**
 * Several images with one description.
 */
public class ImagesElement extends ShareElement {
    private final String description;
    private final List<ImageElement> images;

    public ImagesElement(String description, ImageElement... images) {
        this.description = description;
        // Arrays.asList gives a fixed-size view of the varargs array: set works, add and remove
        // throw UnsupportedOperationException.
        this.images = Arrays.asList(images);
    }

    public String getDescription() {
        return description;
    }

    public List<ImageElement> getImages() {
        return images;
    }
}
