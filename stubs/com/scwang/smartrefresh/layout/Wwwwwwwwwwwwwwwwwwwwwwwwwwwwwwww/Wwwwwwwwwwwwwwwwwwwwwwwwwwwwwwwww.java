// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the load-more listener under its obfuscated name.
package com.scwang.smartrefresh.layout.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwww;

public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {
    /** onLoadMore */
    void O000000000(@NonNull Wwwwwwwwwwwwwwwwwwwwwwwww refreshLayout);
}
