// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// told when a mentioned-user span is clicked.
package com.shuyu.textutillib.listener;

import android.view.View;

import com.shuyu.textutillib.model.UserModel;

public interface SpanAtUserCallBack {
    void onClick(View view, UserModel userModel);
}
