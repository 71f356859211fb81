package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：老师坐下提醒消息</p>
 *
 */
public class IMLiveSitDownTipModel extends IIMBaseModel implements Serializable {
    /**
     * Fixed serialVersionUID, so Java serialization stays compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = -6274469529074857817L;
    /**
     * ID
     */
    private int id;
    /**
     * 聊天组ID
     */
    @SerializedName("im_group_id")
    private String imGroupId;
    /**
     * 直播间ID
     */
    @SerializedName("live_id")
    private String liveId;

    /**
     * Gets id.
     *
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Gets im group id.
     *
     * @return the im group id
     */
    public String getImGroupId() {
        return imGroupId;
    }

    /**
     * Gets live id.
     *
     * @return the live id
     */
    public String getLiveId() {
        return liveId;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets im group id.
     *
     * @param imGroupId the im group id
     */
    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    /**
     * Sets live id.
     *
     * @param liveId the live id
     */
    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
