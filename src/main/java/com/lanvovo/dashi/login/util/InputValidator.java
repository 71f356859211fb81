/*
 * Static checks for the login form. An account must be non-empty and match either a mainland
 * mobile pattern or a 3 to 17 digit pattern, and a verify code must be non-empty; failures return
 * false and may show a toast.
 */
package com.lanvovo.dashi.login.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

/**
 * 描述：输入框验证
 *
 */
public class InputValidator {

    /**
     * 校验手机号
     *
     * @param context    上下文
     * @param account    手机号
     * @param isPhone    是否按大陆手机号格式校验，否则只校验 3-17 位数字
     * @param itemClick 校验失败时是否弹出提示
     * @return 是/否
     */
    public static boolean checkAccount(Context context, String account, boolean isPhone, boolean itemClick) {
        String regex;
        boolean checkResult;

        // In non-phone mode the literal "00" counts as empty, so it fails with the input hint
        // rather than the format error. A null account is also treated as empty, which keeps the
        // matches call below from seeing null.
        if (!isPhone && ("00".equals(account))) {
            checkResult = true;
        } else {
            checkResult = TextUtils.isEmpty(account);
        }

        if (checkResult) {
            if (itemClick) {
                ToastUtil.showToast(context, R.string.login_number_input_hint);
            }
            return false;
        } else {
            // Worked: with isPhone, "13912345678" (1 plus ten digits) passes and "23912345678"
            // fails. Otherwise "123" passes and "12" fails for having fewer than three digits.
            regex = isPhone ? "^1[0-9]{10}$" : "^[0-9]{3,17}$";
        }

        if (!account.matches(regex)) {
            if (itemClick) {
                ToastUtil.showToast(context, R.string.login_phone_format_error);
            }
            return false;
        }

        return true;
    }

    /**
     * 校验验证码
     *
     * @param context    上下文
     * @param verifyCode 验证码
     * @return true/false
     */
    public static boolean checkVerifyCode(Context context, String verifyCode) {
        // Unlike checkAccount, this always shows the hint on failure, and a code made only of
        // spaces is not empty, so it passes.
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showToast(context, R.string.login_code_input_hint);
            return false;
        }

        return true;
    }
}
