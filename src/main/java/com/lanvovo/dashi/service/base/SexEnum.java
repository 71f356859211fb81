/*
 * Sex codes, with a localized label lookup and a code-to-constant mapping that both compare
 * against getCode().
 */
package com.lanvovo.dashi.service.base;

import android.content.Context;

import com.lanvovo.dashi.service.R;

/**
 * 性别分类
 */
public enum SexEnum {
    /**
     * 女
     */
    FEMALE(0),

    /**
     * 男
     */
    MALE(1);

    private int mCode;

    SexEnum(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Changes the code stored on the constant itself, which getTargetDesc and mapping then read
     * for every caller.
     */
    public void setCode(int code) {
        this.mCode = code;
    }

    @Override
    public String toString() {
        return String.valueOf(mCode);
    }

    public static String getTargetDesc(Context context, int code) {
        if (FEMALE.getCode() == code) {
            return context.getResources().getString(R.string.base_user_sex_female);
        } else if (MALE.getCode() == code) {
            return context.getResources().getString(R.string.base_user_sex_male);
        }

        // Unknown codes get an empty string here, not a not-set label.
        return "";
    }

    /**
     * Only an exact match with FEMALE's code returns FEMALE; every other value, such as 2 or -1,
     * maps to MALE.
     */
    public static SexEnum mapping(int val) {
        if (FEMALE.getCode() == val) {
            return FEMALE;
        } else {
            return MALE;
        }
    }
}
