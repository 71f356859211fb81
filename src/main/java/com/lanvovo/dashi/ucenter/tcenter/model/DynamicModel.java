/*
 * Holds a text content string and a list of Images. They are set either through the two-argument
 * constructor or through the no-arg constructor followed by setters.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import com.talvavan.lingjidashi.base.lib.list.addimg.Images;

import java.io.Serializable;
import java.util.List;

public class DynamicModel implements Serializable {

    private static final long serialVersionUID = -2554694581471248184L;
    private String content;
    private List<Images> imageList;

    /**
     * Leaves content and imageList null until they are set, so readers should allow for a null
     * list.
     */
    public DynamicModel() {
    }

    public String getContent() {
        return content;
    }

    public List<Images> getImageList() {
        return imageList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageList(List<Images> imageList) {
        this.imageList = imageList;
    }

    public DynamicModel(String content, List<Images> imageList) {
        this.content = content;
        this.imageList = imageList;
    }
}
