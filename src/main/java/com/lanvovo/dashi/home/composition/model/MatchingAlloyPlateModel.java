/*
 * A serializable profile model for Gson, holding an id, avatar, nickname, location, integer sex, a
 * list of LabelBean labels and two extra avatar strings. Unlike LoveFoundModel it has no derived
 * getters; the only mapping rules are the JSON key annotations.
 */
package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.model.LabelBean;

import java.io.Serializable;
import java.util.List;

public class MatchingAlloyPlateModel implements Serializable {

    private static final long serialVersionUID = -7831770053961188777L;

    /**
     * These fields have no annotation, so under Gson's default naming their JSON keys are the
     * field names themselves; renaming a field changes which key it reads.
     */
    private String id;
    private String avatar;
    private String nickname;
    private String location;
    private int sex;
    /**
     * Read from the JSON key "female", so this field can be renamed without changing the mapping.
     */
    @SerializedName(value = "female")
    private String femaleAvatar;
    /**
     * Read from the JSON key "male".
     */
    @SerializedName(value = "male")
    private String maleAvatar;
    private List<LabelBean> labels;

    public String getAvatar() {
        return avatar;
    }

    public String getFemaleAvatar() {
        return femaleAvatar;
    }

    public String getId() {
        return id;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public String getLocation() {
        return location;
    }

    public String getMaleAvatar() {
        return maleAvatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFemaleAvatar(String femaleAvatar) {
        this.femaleAvatar = femaleAvatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMaleAvatar(String maleAvatar) {
        this.maleAvatar = maleAvatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
