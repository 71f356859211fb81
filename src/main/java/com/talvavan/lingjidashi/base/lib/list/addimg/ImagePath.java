/*
 * Mutable holder for one image path string; AddPictureAdapter reads it with getPath to load the
 * picture.
 */
package com.talvavan.lingjidashi.base.lib.list.addimg;

public class ImagePath {
    /**
     * 图片路径
     */
    private String path;

    public ImagePath(String path) {
        super();
        this.path = path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
