/*
 * Implements the text library's SpanCreateListener so that topic, mentioned-user and link spans
 * are built here. Each method returns a new span of the library's own type, passing the context,
 * model or url, color and click callback through unchanged.
 */
package com.lanvovo.dashi.ucenter.dynamic.item

import android.content.Context
import com.shuyu.textutillib.span.ClickTopicSpan
import com.shuyu.textutillib.listener.SpanUrlCallBack
import com.shuyu.textutillib.listener.SpanTopicCallBack
import com.shuyu.textutillib.listener.SpanCreateListener
import com.shuyu.textutillib.model.TopicModel
import com.shuyu.textutillib.model.UserModel

/**
 * Creates the clickable spans for topics, mentioned users and links.
 */
class SpanFactory : SpanCreateListener {

    /**
     * Click handling for topics is set by whoever supplies spanTopicCallBack, not here.
     */
    override fun getCustomClickTopicSpan(context: Context, topicModel: TopicModel, color: Int, spanTopicCallBack: SpanTopicCallBack): ClickTopicSpan {
        return ClickTopicSpan(context, topicModel, color, spanTopicCallBack)
    }

    /**
     * Same pass-through for mentioned users; any SpanAtUserCallBack, such as UserClickHandler, can
     * be the callback.
     */
    override fun getCustomClickAtUserSpan(context: Context, userModel: UserModel, color: Int, spanClickCallBack: com.shuyu.textutillib.listener.SpanAtUserCallBack): com.shuyu.textutillib.span.ClickAtUserSpan {
        return com.shuyu.textutillib.span.ClickAtUserSpan(context, userModel, color, spanClickCallBack)
    }

    override fun getCustomLinkSpan(
        context: Context,
        url: String,
        color: Int,
        spanUrlCallBack: SpanUrlCallBack
    ): com.shuyu.textutillib.span.LinkSpan {
        // Nothing is cached or checked here, so each call yields a separate LinkSpan.
        return com.shuyu.textutillib.span.LinkSpan(context, url, color, spanUrlCallBack)
    }
}
