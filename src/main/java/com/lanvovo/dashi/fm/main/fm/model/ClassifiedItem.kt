package com.lanvovo.dashi.fm.main.fm.model

/**
 * 分类条目 (a station category cell): its category tab.
 */
class ClassifiedItem(var tab: ClassifiedTabModel? = null) {
    /** The same tab under the name the other click listener reads. */
    var currentTab: ClassifiedTabModel?
        get() = tab
        set(value) {
            tab = value
        }
}
