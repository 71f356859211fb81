/*
 * Extends a banner entry with a star-teacher code and a rank for a ranking list.
 */
package com.lanvovo.dashi.dailyactivity.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

public class NewYearRankModel extends BannerModel.Banner {

    private static final long serialVersionUID = 4884588597987921311L;

    /**
     * isStar() treats only the value 1 as a star; 0, a missing key or any other number gives
     * false.
     */
    @SerializedName("is_star_teacher")
    private int isStarTeacher;// 1 表示星级老师
    private int rank;// 排名

    public int getIsStarTeacher() {
        return isStarTeacher;
    }

    public int getRank() {
        return rank;
    }

    public boolean isStar() {
        return getIsStarTeacher() == 1;
    }

    public void setIsStarTeacher(int isStarTeacher) {
        this.isStarTeacher = isStarTeacher;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
