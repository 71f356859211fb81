package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 文字中高亮一段：part 在 text 中时给它上色，不在时接在 text 后面再上色
 */
public final class TextSpanUtils {

    private TextSpanUtils() {
    }

    public static void setSpanText(Context context, TextView view, String text, String part, @ColorRes int color) {
        String full = text == null ? "" : text;
        if (TextUtils.isEmpty(part)) {
            view.setText(full);
            return;
        }
        int start = full.indexOf(part);
        if (start < 0) {
            start = full.length();
            full = full + part;
        }
        SpannableString span = new SpannableString(full);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start, start + part.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }
}
