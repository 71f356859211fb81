// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// the clickable mentioned-user span: drawn in its colour, a click goes to the callback.
package com.shuyu.textutillib.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.UserModel;

public class ClickAtUserSpan extends ClickableSpan {
    private final UserModel mUserModel;
    private final int mColor;
    private final SpanAtUserCallBack mCallBack;

    public ClickAtUserSpan(Context context, UserModel userModel, int color, SpanAtUserCallBack spanClickCallBack) {
        mUserModel = userModel;
        mColor = color;
        mCallBack = spanClickCallBack;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (mCallBack != null) {
            mCallBack.onClick(widget, mUserModel);
        }
    }
}
