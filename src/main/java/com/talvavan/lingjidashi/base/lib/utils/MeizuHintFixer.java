/*
 * On devices whose manufacturer string contains MEIZU, resetMeizuHints makes the hint text color
 * of each given edit field transparent and then assigns each field's current hint back to it; on
 * any other device it changes nothing.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.graphics.Color;
import android.os.Build;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

/**
 * 此类专门用于编辑框提示语在魅族手机上的颜色修复
 */
public class MeizuHintFixer {

    private MeizuHintFixer() {
    }

    /**
     * 在魅族设备上将提示文字颜色设为透明，并重新设置提示文字
     *
     * @param textInputEditTexts 要修复的文本编辑框
     */
    private void resetMeizuHints(TextInputEditText... textInputEditTexts) {
        // Upper-casing with Locale.US keeps the check independent of the device's default locale,
        // so "Meizu" and "meizu" both match.
        String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.US);
        boolean isMeizuDevice = manufacturer.contains("MEIZU");
        if (isMeizuDevice) {
            for (TextInputEditText textInputEditText : textInputEditTexts) {
                textInputEditText.setHintTextColor(Color.TRANSPARENT);
                textInputEditText.setHint(textInputEditText.getHint());
            }
        }
    }
}
