/*
 * Carries the values a consultation-service block needs: a discount flag and description, the
 * teacher's uid and name, approveNum, askMoney and a VipModel. All are fixed by the single
 * constructor, and only getters are offered, so changing any value needs a new instance.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import com.lanvovo.dashi.service.login.VipModel;

import java.io.Serializable;

/**
 * 咨询服务model
 *
 */
public class ConsulateServiceModel implements Serializable {

    private static final long serialVersionUID = -5283723906225460186L;

    private boolean hasDiscount;
    private String teacherUid;
    private String teacherName;
    private String approveNum;
    private String askTeacherDiscountDesc;
    /**
     * Money and counts are held as strings, so no numeric parsing or formatting happens here, and
     * values are returned exactly as passed.
     */
    private String askMoney;
    private VipModel vipModel;

    public ConsulateServiceModel(boolean hasDiscount, String teacherUid, String teacherName, String approveNum, String askTeacherDiscountDesc, String askMoney, VipModel vipModel) {
        this.hasDiscount = hasDiscount;
        this.teacherUid = teacherUid;
        this.teacherName = teacherName;
        this.approveNum = approveNum;
        this.askTeacherDiscountDesc = askTeacherDiscountDesc;
        this.askMoney = askMoney;
        this.vipModel = vipModel;
    }

    public String getApproveNum() {
        return approveNum;
    }

    public String getAskMoney() {
        return askMoney;
    }

    public String getAskTeacherDiscountDesc() {
        return askTeacherDiscountDesc;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public VipModel getVipModel() {
        return vipModel;
    }

    public boolean isHasDiscount() {
        return hasDiscount;
    }
}
