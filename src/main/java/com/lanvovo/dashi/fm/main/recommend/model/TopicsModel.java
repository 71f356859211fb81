/*
 * Extends BaseModel with topic data: a list of top icons read from "top_icon" and an audio flag
 * without @SerializedName that setAudioType controls. Its boolean helpers turn integer flags
 * inherited from BaseModel into true or false by comparing them with 1.
 */
package com.lanvovo.dashi.fm.main.recommend.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.fm.main.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class TopicsModel extends BaseModel  implements Serializable{

    private static final long serialVersionUID = -1114301919269114007L;
    @SerializedName("top_icon")
    private List<TopIconModel> topIcon;

    private boolean isAudioType;

    public List<TopIconModel> getTopIcon() {
        return topIcon;
    }

    /**
     * True only when the inherited isHot() value equals 1, so 0, 2 or any other value gives false.
     * isUserShare and recommend follow the same rule.
     */
    public boolean hot() {
        return isHot() == 1;
    }

    public boolean isAudioType() {
        return isAudioType;
    }

    public boolean isUserShare() {
        return getUserType() == 1;
    }

    public boolean recommend() {
        return isRecommend() == 1;
    }

    public void setAudioType(boolean audioType) {
        isAudioType = audioType;
    }

    public void setTopIcon(List<TopIconModel> topIcon) {
        this.topIcon = topIcon;
    }

    /**
     * One top icon entry, with icon and title filled by Gson from keys of the same names and no
     * checks on either.
     */
    public static class TopIconModel implements Serializable {
        private static final long serialVersionUID = 7837068665250528409L;
        @SerializedName("icon")
        private String icon;

        @SerializedName("title")
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
