/*
 * Adds one flag, read from is_guide, to the fields inherited from ActionModel, so a tarot guide
 * entry carries an action plus a guide marker. The getter is named isIsGuide rather than isGuide.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;

/**
 * 塔罗指引Model
 */
public class TarotGuideModel extends ActionModel implements Serializable {

    private static final long serialVersionUID = 5799205796113340802L;

    //是否是指引
    @SerializedName("is_guide")
    @Expose
    private boolean isGuide;

    public boolean isIsGuide() {
        return isGuide;
    }

    public void setIsGuide(final boolean isGuide) {
        this.isGuide = isGuide;
    }
}
