/*
 * Wraps one banner as a serializable item. The constructor sets it, and setBanner can replace it
 * later.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.io.Serializable;

public class NewPeopleActModel implements Serializable {

    private static final long serialVersionUID = 7364460035038979628L;

    public NewPeopleActModel(BannerModel.Banner banner) {
        this.banner = banner;
    }

    private BannerModel.Banner banner;
    public BannerModel.Banner getBanner() {
        return banner;
    }
    public void setBanner(BannerModel.Banner banner) {
        this.banner = banner;
    }
}
