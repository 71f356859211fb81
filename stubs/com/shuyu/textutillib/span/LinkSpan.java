// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// the clickable link span: drawn in its colour, a click goes to the callback.
package com.shuyu.textutillib.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.shuyu.textutillib.listener.SpanUrlCallBack;

public class LinkSpan extends ClickableSpan {
    private final String mUrl;
    private final int mColor;
    private final SpanUrlCallBack mCallBack;

    public LinkSpan(Context context, String url, int color, SpanUrlCallBack spanUrlCallBack) {
        mUrl = url;
        mColor = color;
        mCallBack = spanUrlCallBack;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (mCallBack != null) {
            mCallBack.onClick(widget, mUrl);
        }
    }
}
