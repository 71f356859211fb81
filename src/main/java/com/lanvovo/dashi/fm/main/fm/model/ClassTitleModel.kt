package com.lanvovo.dashi.fm.main.fm.model

/**
 * 分组标题 (a section title row of the recommend page): the count of its entries, the title, the "more"
 * text and whether the "more" arrow shows.
 */
class ClassTitleModel(
    val count: Int,
    val title: String = "",
    val needOpenCount: String = "",
    val isNeedOpenIcon: Boolean = false
)
