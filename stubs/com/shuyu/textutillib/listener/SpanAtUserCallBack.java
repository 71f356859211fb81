// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// told when a mentioned-user span is clicked (callback under its obfuscated name).
package com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.view.View;

import com.shuyu.textutillib.model.UserModel;

public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    /** onClick */
    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(View view, UserModel userModel);
}
