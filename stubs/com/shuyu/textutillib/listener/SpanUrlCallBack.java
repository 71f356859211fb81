// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// told when a link span is clicked.
package com.shuyu.textutillib.listener;

import android.view.View;

public interface SpanUrlCallBack {
    void onClick(View view, String url);
}
