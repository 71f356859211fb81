// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// told when a topic span is clicked (callback under its obfuscated name).
package com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.view.View;

import com.shuyu.textutillib.model.TopicModel;

public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    void onClick(View view, TopicModel topicModel);
}
