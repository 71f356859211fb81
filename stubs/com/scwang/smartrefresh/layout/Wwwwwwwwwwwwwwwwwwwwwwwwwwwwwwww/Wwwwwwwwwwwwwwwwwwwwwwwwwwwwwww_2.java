// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the refresh listener under its obfuscated name.
package com.scwang.smartrefresh.layout.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwww;

public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    /** onRefresh */
    void Sss(@NonNull Wwwwwwwwwwwwwwwwwwwwwwwww refreshLayout);
}
