package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：发起者响应连线</p>
 *
 */
public class IMLiveTeacherConnRespondModel extends IIMBaseModel implements Serializable {
    /**
     * Fixed serialVersionUID, so Java serialization stays compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = -3059803037429388436L;
    /**
     * PK结束时间
     */
    @SerializedName("end_time")
    private long endTime;
    /**
     * 是否可以使用PK
     */
    @SerializedName("is_ok")
    private boolean isOk;
    /**
     * pk结束时间
     */
    @SerializedName("pk_end_at")
    private long pkEndAt;
    /**
     * pk结果
     */
    private TeacherConnInfoModel result;
    /**
     * 状态
     */
    private String type;

    /**
     * Gets end time.
     *
     * @return the end time
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * Gets pk end at.
     *
     * @return the pk end at
     */
    public long getPkEndAt() {
        return pkEndAt;
    }

    /**
     * Gets result.
     *
     * @return the result
     */
    public TeacherConnInfoModel getResult() {
        return result;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * Is ok boolean.
     *
     * @return the boolean
     */
    public boolean isOk() {
        return isOk;
    }

    /**
     * Sets end time.
     *
     * @param endTime the end time
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Sets ok.
     *
     * @param ok the ok
     */
    public void setOk(boolean ok) {
        isOk = ok;
    }

    /**
     * Sets pk end at.
     *
     * @param pkEndAt the pk end at
     */
    public void setPkEndAt(long pkEndAt) {
        this.pkEndAt = pkEndAt;
    }

    /**
     * Sets result.
     *
     * @param result the result
     */
    public void setResult(TeacherConnInfoModel result) {
        this.result = result;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(String type) {
        this.type = type;
    }
}
