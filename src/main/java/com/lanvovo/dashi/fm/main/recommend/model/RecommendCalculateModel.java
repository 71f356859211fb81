/*
 * Serializable holder for a recommend entry: a title, a description and two banner lists, one for
 * tarot and one for numerology, read and written only through plain getters and setters.
 */
package com.lanvovo.dashi.fm.main.recommend.model;

import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.io.Serializable;
import java.util.List;

public class RecommendCalculateModel implements Serializable {
    /**
     * A fixed id keeps earlier serialized instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = -1134387789838782080L;
    private String title;
    private String desc;
    /**
     * The setters store the caller's list itself, so later changes to that list show through here.
     */
    private List<BannerModel.Banner> tarotCalculateList;
    private List<BannerModel.Banner> numerologyCalculateList;

    public RecommendCalculateModel() {

    }

    /**
     * Both banner lists stay null until their setters are called.
     */
    public RecommendCalculateModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public List<BannerModel.Banner> getNumerologyCalculateList() {
        return numerologyCalculateList;
    }

    public List<BannerModel.Banner> getTarotCalculateList() {
        return tarotCalculateList;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNumerologyCalculateList(List<BannerModel.Banner> numerologyCalculateList) {
        this.numerologyCalculateList = numerologyCalculateList;
    }

    public void setTarotCalculateList(List<BannerModel.Banner> tarotCalculateList) {
        this.tarotCalculateList = tarotCalculateList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
