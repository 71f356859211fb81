package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：IM 老师连线结束</p>
 * PK结束之后返回结果封装model
 * @see TeacherConnInfoModel
 */
public class IMLiveTeacherConnEndModel extends IIMBaseModel implements Serializable {
    /**
     * Fixed serialVersionUID, so Java serialization stays compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 5792093994832323105L;
    /**
     * 离开直播间ID
     */
    @SerializedName("exit_liveid")
    private String exitRoomId;
    /**
     * PK Animation
     */
    @SerializedName("pk_result_animation")
    private String pkResultAnimation;
    /**
     * PK结果值
     */
    @SerializedName("pk_result_value")
    private int pkResultValue;
    /**
     * PK结束提示
     */
    @SerializedName("pop_tip")
    private String popTip;
    /**
     * PK结果
     */
    private TeacherConnInfoModel result;
    /**
     * 消息类型
     */
    private String type;

    /**
     * Gets exit room id.
     *
     * @return the exit room id
     */
    public String getExitRoomId() {
        return exitRoomId;
    }

    /**
     * Gets pk result animation.
     *
     * @return the pk result animation
     */
    public String getPkResultAnimation() {
        return pkResultAnimation;
    }

    /**
     * Gets pk result value.
     *
     * @return the pk result value
     */
    public int getPkResultValue() {
        return pkResultValue;
    }

    /**
     * Gets pop tip.
     *
     * @return the pop tip
     */
    public String getPopTip() {
        return popTip;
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
     * Sets exit room id.
     *
     * @param exitRoomId the exit room id
     */
    public void setExitRoomId(String exitRoomId) {
        this.exitRoomId = exitRoomId;
    }

    /**
     * Sets pk result animation.
     *
     * @param pkResultAnimation the pk result animation
     */
    public void setPkResultAnimation(String pkResultAnimation) {
        this.pkResultAnimation = pkResultAnimation;
    }

    /**
     * Sets pk result value.
     *
     * @param pkResultValue the pk result value
     */
    public void setPkResultValue(int pkResultValue) {
        this.pkResultValue = pkResultValue;
    }

    /**
     * Sets pop tip.
     *
     * @param popTip the pop tip
     */
    public void setPopTip(String popTip) {
        this.popTip = popTip;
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
