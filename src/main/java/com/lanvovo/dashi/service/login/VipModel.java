/*
 * Holds a user's VIP privileges as mapped by Gson and kept with the user through Serializable, and
 * works out which free service can be used. A birthday privilege counts only when its type matches
 * and its id is neither empty nor "0". hasFreeHighService and getHighServiceVipId cover the
 * free_high_service type. hasFreeAskExperience and getNormalAskVipId cover free_ask and fall back
 * to the new-user experience value. Setters for the mapped fields return this so calls can be
 * chained.
 */
package com.lanvovo.dashi.service.login;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * vip model
 *
 */
public class VipModel implements Serializable {

    private static final long serialVersionUID = 6752544454073670677L;

    /**
     * The privilege checks below treat a null, empty or "0" id as no birthday privilege.
     */
    @SerializedName("birthday_privilege_id")
    @Expose
    private String birthdayPrivilegeId;
    /** 生日特权类型：free_ask 或 free_high_service，为空时没有生日免费特权   */
    @SerializedName("birthday_privilege_type")
    @Expose
    private String birthdayPrivilegeType;
    /**
     * 是否可退款
     */
    @SerializedName("refund")
    @Expose
    private boolean refund;
    /**
     * vip等级
     */
    @SerializedName("level")
    @Expose
    private int level;

    /**
     * 是否可以插队
     */
    private boolean priority;

    /**
     * 剩余可以插队次数
     */
    @SerializedName("priority_remain_num")
    private int priorityRemainNum;

    /**
     * 新用户免费提问机会
     */
    @SerializedName("new_teacher_experience")
    @Expose
    private String newTeacherExperience;

    public String getBirthdayPrivilegeId() {
        return birthdayPrivilegeId;
    }

    public String getBirthdayPrivilegeType() {
        return birthdayPrivilegeType;
    }

    /**
     * Returns the birthday id only when hasFreeHighService holds, otherwise an empty string. For
     * example, type free_high_service with id "12" gives "12", but id "0" gives "".
     */
    public String getHighServiceVipId() {
        if (hasFreeHighService()) {
            return birthdayPrivilegeId;
        }
        return "";
    }


    public int getLevel() {
        return level;
    }

    public String getNewTeacherExperience() {
        return newTeacherExperience;
    }

    /**
     * The birthday free_ask id wins over newTeacherExperience. For example, type free_ask with id
     * "0" and experience "5" gives "5". The checks match hasFreeAskExperience, so a non-empty
     * result here goes with true there.
     */
    public String getNormalAskVipId() {
        if (TextUtils.equals(birthdayPrivilegeType, "free_ask")
                && !TextUtils.isEmpty(birthdayPrivilegeId) && !TextUtils.equals(birthdayPrivilegeId, "0")) {
            return birthdayPrivilegeId;
        }
        if (!TextUtils.isEmpty(newTeacherExperience) && !TextUtils.equals(newTeacherExperience, "0")) {
            return newTeacherExperience;
        }
        return "";
    }

    public int getPriorityRemainNum() {
        return priorityRemainNum;
    }

    public boolean hasFreeAskExperience() {
        if (TextUtils.equals(birthdayPrivilegeType, "free_ask") &&
                !TextUtils.isEmpty(birthdayPrivilegeId) && !TextUtils.equals(birthdayPrivilegeId, "0")) {
            return true;
        }
        // Null, empty and "0" all count as no new-user experience.
        if (!TextUtils.isEmpty(newTeacherExperience) && !TextUtils.equals(newTeacherExperience, "0")) {
            return true;
        }
        return false;
    }

    public boolean hasFreeHighService() {
        return TextUtils.equals(birthdayPrivilegeType, "free_high_service")
                && !TextUtils.isEmpty(birthdayPrivilegeId) && !TextUtils.equals(birthdayPrivilegeId, "0");
    }

    public boolean isPriority() {
        return priority;
    }

    public boolean isRefund() {
        return refund;
    }

    public VipModel setBirthdayPrivilegeId(String birthdayPrivilegeId) {
        this.birthdayPrivilegeId = birthdayPrivilegeId;
        return this;
    }

    public VipModel setBirthdayPrivilegeType(String birthdayPrivilegeType) {
        this.birthdayPrivilegeType = birthdayPrivilegeType;
        return this;
    }

    public VipModel setLevel(int level) {
        this.level = level;
        return this;
    }

    public VipModel setNewTeacherExperience(String newTeacherExperience) {
        this.newTeacherExperience = newTeacherExperience;
        return this;
    }

    /**
     * Unlike most setters here, this returns nothing, so it cannot be chained.
     */
    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public void setPriorityRemainNum(int priorityRemainNum) {
        this.priorityRemainNum = priorityRemainNum;
    }

    public VipModel setRefund(boolean refund) {
        this.refund = refund;
        return this;
    }
}
