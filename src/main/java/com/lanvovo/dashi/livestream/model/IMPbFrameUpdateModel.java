/*
 * Holds an updated chat bubble and frame decoration sent over IM: separate bubble image values for
 * iOS and Android, a frame image and a nested BubblesDecorativedModel. Gson fills each field from
 * its snake_case key. The nested field is declared after the methods yet is mapped the same way,
 * since declaration order does not matter.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.model.BubblesDecorativedModel;

import java.io.Serializable;

public class IMPbFrameUpdateModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 718150838555600848L;
    /**
     * The key is bubbles_image_iOS in mixed case, and Gson matches keys exactly, so a key spelled
     * bubbles_image_ios would leave this field null.
     */
    @SerializedName("bubbles_image_iOS")
    @Expose
    private String bubblesImageiOS;
    @SerializedName("bubbles_image_android")
    @Expose
    private String bubblesImageAndroid;

    @SerializedName("frame_image")
    @Expose
    private String frameImage;

    public BubblesDecorativedModel getBubblesDecoratived() {
        return bubblesDecoratived;
    }

    public String getBubblesImageAndroid() {
        return bubblesImageAndroid;
    }

    public String getBubblesImageiOS() {
        return bubblesImageiOS;
    }

    public String getFrameImage() {
        return frameImage;
    }

    /**
     * Returns this for chaining, unlike the other setters, which return void.
     */
    public IMPbFrameUpdateModel setBubblesDecoratived(BubblesDecorativedModel bubblesDecoratived) {
        this.bubblesDecoratived = bubblesDecoratived;
        return this;
    }

    public void setBubblesImageAndroid(String bubblesImageAndroid) {
        this.bubblesImageAndroid = bubblesImageAndroid;
    }

    public void setBubblesImageiOS(String bubblesImageiOS) {
        this.bubblesImageiOS = bubblesImageiOS;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    /**
     * Prints all four fields, showing bubblesDecoratived through its own toString or as null.
     */
    @Override
    public String toString() {
        return "IMPbFrameUpdateModel{" +
                "bubblesImageiOS='" + bubblesImageiOS + '\'' +
                ", bubblesImageAndroid='" + bubblesImageAndroid + '\'' +
                ", frameImage='" + frameImage + '\'' +
                ", bubblesDecoratived=" + bubblesDecoratived +
                '}';
    }

    @SerializedName("bubbles_decoratived")
    @Expose
    private BubblesDecorativedModel bubblesDecoratived;


}
