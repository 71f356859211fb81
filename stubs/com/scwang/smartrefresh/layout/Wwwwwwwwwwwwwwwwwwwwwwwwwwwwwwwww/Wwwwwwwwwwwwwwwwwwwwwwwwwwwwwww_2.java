// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the refresh listener as named in the API package.
package com.scwang.smartrefresh.layout.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 extends com.scwang.smartrefresh.layout.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
}
