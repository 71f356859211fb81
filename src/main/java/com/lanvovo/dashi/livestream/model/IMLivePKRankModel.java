package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：PK排行</p>
 *
 */
public class IMLivePKRankModel extends IIMBaseModel implements Serializable {
    /**
     * Fixed serialVersionUID, so Java serialization stays compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 2328240660044305193L;
    /**
     * 发起者信息
     */
    @SerializedName("from_info")
    private PKRankModel fromInfo;
    /**
     * 被邀请者信息
     */
    @SerializedName("to_info")
    private PKRankModel toInfo;

    /**
     * Gets from info.
     *
     * @return the from info
     */
    public PKRankModel getFromInfo() {
        // Returns null if the message JSON has no "from_info" object. The same holds for toInfo
        // and "to_info".
        return fromInfo;
    }

    /**
     * Gets to info.
     *
     * @return the to info
     */
    public PKRankModel getToInfo() {
        return toInfo;
    }

    /**
     * Sets from info.
     *
     * @param fromInfo the from info
     */
    public void setFromInfo(PKRankModel fromInfo) {
        this.fromInfo = fromInfo;
    }

    /**
     * Sets to info.
     *
     * @param toInfo the to info
     */
    public void setToInfo(PKRankModel toInfo) {
        this.toInfo = toInfo;
    }
}
