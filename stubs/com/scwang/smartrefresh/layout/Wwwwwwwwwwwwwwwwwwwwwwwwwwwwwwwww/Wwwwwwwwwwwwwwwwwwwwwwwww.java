// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the refresh layout's API under its obfuscated name (the same members as RefreshLayout).
package com.scwang.smartrefresh.layout.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface Wwwwwwwwwwwwwwwwwwwwwwwww extends RefreshLayout {
}
