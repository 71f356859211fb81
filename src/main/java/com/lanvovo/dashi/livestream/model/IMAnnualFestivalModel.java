package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：IM年会展示消息</p>
 */
public class IMAnnualFestivalModel extends IIMBaseModel implements Serializable {
    /**
     * Fixed serialVersionUID, so Java serialization stays compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 1267286574956293192L;
    /**
     * The keys activity_id, activity_type, down_at and is_receive match AnnualFestivalModel. Only
     * the tip field uses a different key.
     */
    @SerializedName("activity_id")
    private int activityId;
    @SerializedName("activity_type")
    private String activityType;
    @SerializedName("down_at")
    private long downAt;
    private String icon;
    @SerializedName("is_receive")
    private boolean isReceive;
    /**
     * Unlike AnnualFestivalModel, this field reads the JSON key "pop_tip", even though the Java
     * name is pkRewardTip. Keep the two models' keys separate when copying data between them.
     */
    @SerializedName("pop_tip")
    private String pkRewardTip;

    /**
     * Gets activity id.
     *
     * @return the activity id
     */
    public int getActivityId() {
        return activityId;
    }

    /**
     * Gets activity type.
     *
     * @return the activity type
     */
    public String getActivityType() {
        return activityType;
    }

    /**
     * Gets down at.
     *
     * @return the down at
     */
    public long getDownAt() {
        return downAt;
    }

    /**
     * Gets icon.
     *
     * @return the icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Gets pk reward tip.
     *
     * @return the pk reward tip
     */
    public String getPkRewardTip() {
        return pkRewardTip;
    }

    /**
     * Is receive boolean.
     *
     * @return the boolean
     */
    public boolean isReceive() {
        return isReceive;
    }

    /**
     * Sets activity id.
     *
     * @param activityId the activity id
     */
    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Sets activity type.
     *
     * @param activityType the activity type
     */
    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * Sets down at.
     *
     * @param downAt the down at
     */
    public void setDownAt(long downAt) {
        this.downAt = downAt;
    }

    /**
     * Sets icon.
     *
     * @param icon the icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Sets pk reward tip.
     *
     * @param pkRewardTip the pk reward tip
     */
    public void setPkRewardTip(String pkRewardTip) {
        this.pkRewardTip = pkRewardTip;
    }

    /**
     * Sets receive.
     *
     * @param receive the receive
     */
    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
