package com.lanvovo.dashi.ucenter.dynamic.item

import android.content.Context
import com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2
import com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww_2
import com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2
import com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2
import com.shuyu.textutillib.model.TopicModel
import com.shuyu.textutillib.model.UserModel

/**
 * Creates the clickable spans for topics, mentioned users and links.
 */
class SpanFactory : Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {

    /**
     * Each call builds a new span; the topic model and callback pass through unchanged, so every
     * topic gets its own span instance.
     */
    override fun Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(context: Context, topicModel: TopicModel, color: Int, spanTopicCallBack: Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2): Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
        return Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2(context, topicModel, color, spanTopicCallBack)
    }

    /**
     * Every mention gets a fresh span that keeps its own user model and forwards clicks to the
     * given callback.
     */
    override fun Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(context: Context, userModel: UserModel, color: Int, spanClickCallBack: com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2): com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {
        return com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(context, userModel, color, spanClickCallBack)
    }

    /**
     * The URL string passes through as given, with no parsing or normalising here, so malformed
     * links reach the span unchanged.
     */
    override fun Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(
        context: Context,
        url: String,
        color: Int,
        spanUrlCallBack: Wwwwwwwwwwwwwwwwwwwwwwwwwwwww_2
    ): com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
        return com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2(context, url, color, spanUrlCallBack)
    }
}
