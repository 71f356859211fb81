/*
 * Holds one background-music option as parsed from JSON, with Gson mapping the keys image,
 * label_icon and is_lock onto bkgImage, labelIcon and isLock. The unlock code is read through
 * three helpers that each test one value. isSelect is selection state kept on the same object.
 */
package com.lanvovo.dashi.relax.detail.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BkgMusicModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after field changes, as
     * long as this value stays the same.
     */
    private static final long serialVersionUID = 624961096552910895L;

    private String id;
    private String name;
    private String tips;
    /**
     * 背景图片
     */
    @SerializedName(value = "image")
    @Expose
    private String bkgImage;
    /**
     * The JSON key here matches the field name, so this annotation changes nothing in the mapping.
     */
    @SerializedName(value = "condition")
    @Expose
    private String condition;

    /**
     * 标签图标
     */
    @SerializedName(value = "label_icon")
    @Expose
    private String labelIcon;
    /**
     * 解锁方式：1 次日解锁，2 分享解锁，3 等级解锁
     */
    private int unlock;
    /**
     * true 锁定，false 已解锁
     */
    @SerializedName(value = "is_lock")
    @Expose
    private boolean isLock;

    private String audio;

    /**
     * 是否选中背景音乐
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getLabelIcon() {
        return labelIcon;
    }

    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }

    public String getBkgImage() {
        return bkgImage;
    }

    public void setBkgImage(String bkgImage) {
        this.bkgImage = bkgImage;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnlock() {
        return unlock;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    /**
     * Each helper compares the unlock code against one value, so at most one returns true; a code
     * of 0, the int default when the key is absent, makes all three false.
     */
    public boolean isNextDayUnLock() {
        return getUnlock() == 1;
    }

    public boolean isShareUnLock() {
        return getUnlock() == 2;
    }

    public boolean isLevelUnLock() {
        return getUnlock() == 3;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
