// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// how a header or footer moves with the content (only the style callers name).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** the header or footer moves along with the content */
    Translate
}
