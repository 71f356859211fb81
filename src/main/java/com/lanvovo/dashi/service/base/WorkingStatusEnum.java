/*
 * Working status codes 0 to 7, with a lookup that turns a raw code into a localized label.
 * toString prints only the code, so WHITE_COLLAR becomes "5".
 */
package com.lanvovo.dashi.service.base;

import android.content.Context;
import android.content.res.Resources;

import com.lanvovo.dashi.service.R;

/**
 * 工作状态
 */
public enum WorkingStatusEnum {
    /**
     * 未选择
     */
    NO_SELECT (0),
    /**
     * 待业
     */
    WAIT_JOB(1),

    /**
     * 公务员
     */
    CIVIL_SERVANT (2),

    /**
     * 学生
     */
    STUDENT (3),

    /**
     * 自营业
     */
    PERSONAL_BUSINESS (4),

    /**
     * 白领
     */
    WHITE_COLLAR(5),

    /**
     * 企业高管
     */
    COMPANY_EXECUTIVES(6),

    /**
     * 离退休
     */
    RETIRED(7),
    /**
     * This lone semicolon closes the constant list. New constants go above it and need a matching
     * branch in getTargetDesc to get their own label.
     */
    ;


    private int mCode;

    WorkingStatusEnum(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return String.valueOf(mCode);
    }

    /**
     * Tests codes 1 to 7 first, each against its own string resource, and then 0 for the shared
     * not-selected label. The order does not change the result, because every code is distinct.
     */
    public static String getTargetDesc(Context context,int code) {
        Resources rs = context.getResources();
        String desc;
        if (WAIT_JOB.getCode() == code) {
            desc =  rs.getString(R.string.base_working_status_wait_job);
        }else if (CIVIL_SERVANT.getCode() == code) {
            desc =  rs.getString(R.string.base_working_status_civil_servant);
        }else if (STUDENT.getCode() == code) {
            desc =   rs.getString(R.string.base_working_status_student);
        }else if (PERSONAL_BUSINESS.getCode() == code) {
            desc =   rs.getString(R.string.base_working_status_personal_business);
        }else if (WHITE_COLLAR.getCode() == code) {
            desc =   rs.getString(R.string.base_working_status_white_collar);
        }else if (COMPANY_EXECUTIVES.getCode() == code) {
            desc =   rs.getString(R.string.base_working_status_company_executives);
        }else if (RETIRED.getCode() == code) {
            desc =   rs.getString(R.string.base_working_status_retired);
        }  else if (NO_SELECT.getCode() == code) {
            desc = rs.getString(R.string.base_user_not_select);
        }  else {
            // Anything outside 0 to 7, for example 8 or -1, gets the shared not-set label instead
            // of throwing.
            desc = rs.getString(R.string.base_user_not_set);
        }
        return desc;
    }

}
