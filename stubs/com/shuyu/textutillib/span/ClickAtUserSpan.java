// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// the clickable mentioned-user span: drawn in its colour, a click goes to the callback.
package com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2;
import com.shuyu.textutillib.model.UserModel;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww extends ClickableSpan {
    private final UserModel mUserModel;
    private final int mColor;
    private final Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 mCallBack;

    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Context context, UserModel userModel, int color, Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 spanClickCallBack) {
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
            mCallBack.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(widget, mUserModel);
        }
    }
}
