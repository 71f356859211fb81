package com.lanvovo.dashi.home.dialog.message.strategy

/**
 * Whether an IM notice may show its dialog on the current page ([MessageDialogFilter] picks one by
 * the notice's type).
 */
interface ShowStrategy {
    fun show(): Boolean
}

/** Ordinary notices: not on the pages of the filter list (live room, call, chat). */
open class DefaultShowStrategy(private val currentPage: String, private val filterList: List<String>) : ShowStrategy {
    override fun show(): Boolean = !filterList.contains(currentPage)
}

/** Synastry notices: the same pages as ordinary ones (nothing in the tree shows another rule). */
class SynastryShowStrategy(currentPage: String, filterList: List<String>) : DefaultShowStrategy(currentPage, filterList)

/** VIP notices skip the filter list: shown on every page. */
class VipShowStrategy(private val currentPage: String) : ShowStrategy {
    override fun show(): Boolean = true
}
