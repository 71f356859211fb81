/*
 * Holds six string values keyed by position: top, bottom and the four corners. Gson fills them
 * from the snake_case JSON keys named in each @SerializedName, and UserFrameImageModel nests one
 * under "bubbles_decoratived". Every field carries @Expose, so it is still read and written when
 * Gson is built to skip unannotated fields. A key absent from the JSON leaves its field null.
 */
package com.lanvovo.dashi.service.login.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BubblesDecorativedModel implements Serializable {

    /**
     * Fixed so that Java serialization of stored instances stays compatible; changing it makes
     * previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = 1223920769139966051L;
    @Expose
    @SerializedName("bottom")
    private String bottom;
    @Expose
    @SerializedName("left_bottom")
    private String leftBottom;
    @Expose
    @SerializedName("left_top")
    private String leftTop;
    @Expose
    @SerializedName("right_bottom")
    private String rightBottom;
    @Expose
    @SerializedName("right_top")
    private String rightTop;
    @Expose
    @SerializedName("top")
    private String top;

    public String getBottom() {
        return bottom;
    }

    public String getLeftBottom() {
        return leftBottom;
    }

    public String getLeftTop() {
        return leftTop;
    }

    public String getRightBottom() {
        return rightBottom;
    }

    public String getRightTop() {
        return rightTop;
    }

    public String getTop() {
        return top;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public void setLeftBottom(String leftBottom) {
        this.leftBottom = leftBottom;
    }

    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    public void setRightBottom(String rightBottom) {
        this.rightBottom = rightBottom;
    }

    public void setRightTop(String rightTop) {
        this.rightTop = rightTop;
    }

    public void setTop(String top) {
        this.top = top;
    }
}
