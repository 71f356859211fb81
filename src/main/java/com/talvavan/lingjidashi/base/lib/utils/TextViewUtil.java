package com.talvavan.lingjidashi.base.lib.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Text view helpers under this name ({@link TextViewUtils}).
 */
public class TextViewUtil extends TextViewUtils {

    /** Shows text struck through (an original price). */
    public static void setStrikeThroughText(TextView textView, String text) {
        textView.setText(text);
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
