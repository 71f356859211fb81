// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// told when a link span is clicked (callback under its obfuscated name).
package com.shuyu.textutillib.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.view.View;

public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    void onClick(View view, String url);
}
