// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// makes the clickable spans for topics, mentioned users and links (span factory under its
// obfuscated name).
package com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.content.Context;

import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    /** the topic span */
    com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Context context, TopicModel topicModel, int color, Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 spanTopicCallBack);

    /** the mentioned-user span */
    com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Context context, UserModel userModel, int color, Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 spanClickCallBack);

    /** the link span */
    com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Context context, String url, int color, Wwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 spanUrlCallBack);
}
