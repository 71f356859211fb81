/*
 * Carries a popup description from JSON: a link, an image, an integer time and a help flag, with
 * setters that return the instance so calls chain.
 */
package com.lanvovo.dashi.dailyactivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TarotVerifyModel implements Serializable {
    private static final long serialVersionUID = 571183797223879528L;
    @SerializedName("pop_link")
    @Expose
    private String popLink;
    @SerializedName("pop_time")
    @Expose
    private int popTime;
    @SerializedName("pop_image")
    @Expose
    private String popImage;
    @Expose
    private boolean help;

    public String getPopImage() {
        return popImage;
    }

    public String getPopLink() {
        return popLink;
    }

    public int getPopTime() {
        return popTime;
    }

    public boolean isHelp() {
        return help;
    }

    /**
     * Returning this lets a caller build an instance in one expression, as new
     * TarotVerifyModel().setHelp(true).setPopTime(3).
     */
    public TarotVerifyModel setHelp(boolean help) {
        this.help = help;
        return this;
    }

    public TarotVerifyModel setPopImage(String popImage) {
        this.popImage = popImage;
        return this;
    }

    public TarotVerifyModel setPopLink(String popLink) {
        this.popLink = popLink;
        return this;
    }

    public TarotVerifyModel setPopTime(int popTime) {
        this.popTime = popTime;
        return this;
    }
}
