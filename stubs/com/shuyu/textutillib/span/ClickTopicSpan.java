// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// the clickable topic span: drawn in its colour, a click goes to the callback.
package com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2;
import com.shuyu.textutillib.model.TopicModel;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 extends ClickableSpan {
    private final TopicModel mTopicModel;
    private final int mColor;
    private final Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 mCallBack;

    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2(Context context, TopicModel topicModel, int color, Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 spanTopicCallBack) {
        mTopicModel = topicModel;
        mColor = color;
        mCallBack = spanTopicCallBack;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (mCallBack != null) {
            mCallBack.onClick(widget, mTopicModel);
        }
    }
}
