/*
 * Static checks for login form input, each returning whether a phone number or verification code
 * is acceptable and toasting the reason on failure: always for the code, only on request for the
 * phone.
 */
package com.lanvovo.dashi.login.validation;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;

public class LoginInputValidator {

    private static final String CN_REGEX = "^1[0-9]{10}$";

    /**
     * Other regions accept any 3 to 17 digits, so "123" passes while "12" or "+123" fail.
     */
    private static final String NOT_CN_REGEX = "^[0-9]{3,17}$";

    public static boolean checkPhone(Context context, String phone, boolean isChina, boolean toastMsg) {
        boolean emptyPhone = TextUtils.isEmpty(phone);
        if (!isChina) {
            // outside mainland China a bare "00" prefix counts as empty
            emptyPhone = emptyPhone || "00".equals(phone);
        }
        if (emptyPhone) {
            if (toastMsg) {
                ToastUtils.show(context, R.string.login_number_input_hint);
            }
            return false;
        }
        // Empty or null input already returned above, so phone is safe to match here.
        String format = isChina ? CN_REGEX : NOT_CN_REGEX;
        if (!phone.matches(format)) {
            if (toastMsg) {
                ToastUtils.show(context, R.string.login_phone_format_error);
            }
            return false;
        }
        return true;
    }

    public static boolean checkCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, R.string.login_code_input_hint);
            return false;
        }
        return true;
    }
}
