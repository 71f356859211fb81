/*
 * Marital status codes, with a lookup that turns a raw code into a localized label from string
 * resources.
 */
package com.lanvovo.dashi.service.base;

import android.content.Context;
import android.content.res.Resources;

import com.lanvovo.dashi.service.R;

/**
 * 婚姻状况
 */
public enum MaritalStatusEnum {
    /**
     * 未选择
     */
    NO_SELECT(0),
    /**
     * 未婚
     */
    BACHELORDOM(1),
    /**
     * 已婚
     */
    MARRIED(2),

    /**
     * 恋爱中
     */
    IN_LOVE(3),;

    private int mCode;

    MaritalStatusEnum(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        // Prints only the number, so MARRIED becomes "2", and concatenating the constant into a
        // string yields its code rather than its name.
        return String.valueOf(mCode);
    }

    /**
     * Compares the code against each constant in turn. Codes 1 to 3 get their own labels, 0 gets
     * the shared not-selected label, and any other value, such as -1 or 7, falls through to the
     * not-set label.
     */
    public static String getTargetDesc(Context context, int code) {
        Resources rs = context.getResources();
        String desc;
        if (BACHELORDOM.getCode() == code) {
            desc = rs.getString(R.string.base_marital_status_bachelordom);
        } else if (MARRIED.getCode() == code) {
            desc = rs.getString(R.string.base_marital_status_married);
        } else if (IN_LOVE.getCode() == code) {
            desc = rs.getString(R.string.base_marital_status_in_love);
        } else if (NO_SELECT.getCode() == code) {
            desc = rs.getString(R.string.base_user_not_select);
        } else {
            desc = rs.getString(R.string.base_user_not_set);
        }
        return desc;
    }
}
