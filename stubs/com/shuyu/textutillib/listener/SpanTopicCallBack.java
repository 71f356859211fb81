// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// told when a topic span is clicked.
package com.shuyu.textutillib.listener;

import android.view.View;

import com.shuyu.textutillib.model.TopicModel;

public interface SpanTopicCallBack {
    void onClick(View view, TopicModel topicModel);
}
