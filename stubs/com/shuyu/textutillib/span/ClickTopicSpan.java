// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// the clickable topic span: drawn in its colour, a click goes to the callback.
package com.shuyu.textutillib.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.model.TopicModel;

public class ClickTopicSpan extends ClickableSpan {
    private final TopicModel mTopicModel;
    private final int mColor;
    private final SpanTopicCallBack mCallBack;

    public ClickTopicSpan(Context context, TopicModel topicModel, int color, SpanTopicCallBack spanTopicCallBack) {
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
