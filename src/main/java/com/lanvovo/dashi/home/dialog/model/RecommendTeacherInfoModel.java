/*
 * Wraps a list of RecommendTeacherModel entries and a free-gift flag, with JSON key names taken
 * from the Gson annotations.
 */
package com.lanvovo.dashi.home.dialog.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐老师列表
 *
 */
public class RecommendTeacherInfoModel implements Serializable {
    private static final long serialVersionUID = -3993867007162156657L;

    private List<RecommendTeacherModel> list;

    /** 是否免费赠送 */
    @SerializedName("is_free_gift")
    private boolean isFreeGift;

    public RecommendTeacherInfoModel() {
    }

    public List<RecommendTeacherModel> getList() {
        return list;
    }

    /**
     * Returns false when is_free_gift is missing, which is the boolean default.
     */
    public boolean isFreeGift() {
        return isFreeGift;
    }

    public void setFreeGift(boolean freeGift) {
        isFreeGift = freeGift;
    }

    public void setList(List<RecommendTeacherModel> list) {
        this.list = list;
    }
}
