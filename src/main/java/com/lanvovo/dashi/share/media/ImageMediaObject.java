package com.lanvovo.dashi.share.media;

import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

/**
 * Several images with one description, shared as text plus images.
 */
public class ImageMediaObject extends BaseMediaObject {
    private final UMImage[] images;

    public ImageMediaObject(String description, UMImage[] images) {
        setDescription(description);
        this.images = images;
    }

    public UMImage[] getImages() {
        return images;
    }
}
