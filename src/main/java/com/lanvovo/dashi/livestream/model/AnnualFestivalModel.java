package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：年会展示</p>
 */
public class AnnualFestivalModel implements Serializable {
    /**
     * Fixed serialVersionUID, so Java serialization stays compatible while the field set is
     * unchanged; change it only when a field change breaks older serialized data.
     */
    private static final long serialVersionUID = 8742695543391021302L;
    /**
     * The JSON keys come from the SerializedName annotations, so a Java field can be renamed
     * freely, but changing an annotation value breaks parsing of server data.
     */
    @SerializedName("activity_id")
    private int activityId;
    @SerializedName("activity_type")
    private String activityType;
    @SerializedName("down_at")
    private long downAt;
    private String icon;
    /**
     * The JSON key is "is_receive", while the accessors are isReceive and setReceive, following
     * the usual bean naming for a boolean.
     */
    @SerializedName("is_receive")
    private boolean isReceive;
    /**
     * The JSON key here is "pk_reward_tip"; the IM variant of this model maps the same field to
     * "pop_tip" instead.
     */
    @SerializedName("pk_reward_tip")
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
