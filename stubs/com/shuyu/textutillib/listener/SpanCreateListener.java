// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// makes the clickable spans for topics, mentioned users and links.
package com.shuyu.textutillib.listener;

import android.content.Context;

import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

public interface SpanCreateListener {
    /** the topic span */
    com.shuyu.textutillib.span.ClickTopicSpan getCustomClickTopicSpan(Context context, TopicModel topicModel, int color, SpanTopicCallBack spanTopicCallBack);

    /** the mentioned-user span */
    com.shuyu.textutillib.span.ClickAtUserSpan getCustomClickAtUserSpan(Context context, UserModel userModel, int color, SpanAtUserCallBack spanClickCallBack);

    /** the link span */
    com.shuyu.textutillib.span.LinkSpan getCustomLinkSpan(Context context, String url, int color, SpanUrlCallBack spanUrlCallBack);
}
