/*
 * Renders a card with a title, a description and two tab labels, each backed by a banner list from
 * the model and shown in a nested vertical list. Binding resets the collapsed state, picks the
 * starting tab, hides the tab whose list is empty, then fills the nested list through
 * bindCalculateList. A tab click slides the indicator with moveIndicator, restyles the labels with
 * selectTab and rebinds the list. The indexes, the expand flag, the items and the adapter are
 * fields of the binder, so every holder it binds shares them.
 */
package com.lanvovo.dashi.fm.main.recommend.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.databinding.FmRecommendCalculateItemBinding
import com.lanvovo.dashi.fm.main.recommend.model.RecommendCalculateModel
import com.talvavan.base.ext.click
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.visible
import com.talvavan.lingjidashi.base.lib.analytics.AnalyticsUtils
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel
import me.drakeet.multitype.Items

class RecommendCalculateViewBinder(val activity : FragmentActivity) : RItemViewBinder<RecommendCalculateModel, RecommendCalculateViewBinder.ViewHolder>() {

    /**
     * Width the indicator travels across: screen width minus 30dp. Half of it is the distance
     * between the two tab positions.
     */
    private val screenWidth: Int  by lazy {
        DensityUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 30f)
    }
    private var currentIndex : Int = 0 // 当前选中的 index
    /**
     * 1-based tab position where the last slide ended. moveIndicator reads it as the start of the
     * next slide.
     */
    private var fromIndex : Int = 1 // 动画起始位置
    private val mItems by lazy { Items() }
    private val mAdapter: RAdapter by lazy { RAdapter(mItems) }
    private var otherCalculateList : MutableList<BannerModel.Banner> = mutableListOf() //"更多"数据源
    private var isShowMore = true // 点击时是否展开"更多"（默认收起）

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FmRecommendCalculateItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendCalculateModel) {
        val isTarotCalculateEmpty = ListUtils.isEmpty(item.tarotCalculateList) // 塔罗是否为空
        val isNumerologyCalculateEmpty = ListUtils.isEmpty(item.numerologyCalculateList) // 八字是否为空

        holder.binding.run {
            // 默认收起"更多"
            tvSeeMore.text = holder.getString(R.string.fm_see_more)
            seeMoreIcon.rotation = 0f
            isShowMore = true
            fromIndex = 1
            // Reset with fromIndex so the next slide starts from the first tab. clearAnimation
            // drops any offset left by an earlier fillAfter slide.
            currentIndex = 1
            indicator.clearAnimation()

            // The numerology tab starts selected only when the tarot list is empty and the
            // numerology list is not. Every other case, including both empty, selects tarot.
            selectTab(holder, if (isTarotCalculateEmpty && !isNumerologyCalculateEmpty) tvNumerologyCalculate else tvTarotCalculate)
            tvTitle.text = item.title
            tvDesc.text = item.desc
            mAdapter.register(BannerModel.Banner::class.java, TarotOrNumerologyCalculateViewBinder())
            rvContent.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            rvContent.adapter = mAdapter

            // If both lists are empty, only the first branch runs. Disabling clicks on the
            // remaining tab reflects that it has no other tab to switch to.
            when {
                isTarotCalculateEmpty -> {
                    tvTarotCalculate.visibility = View.GONE
                    indicator.visibility = View.GONE
                    tvNumerologyCalculate.isClickable = false
                }
                isNumerologyCalculateEmpty -> {
                    tvNumerologyCalculate.visibility = View.GONE
                    indicator.visibility = View.GONE
                    tvTarotCalculate.isClickable = false
                }
            }

            // Loads the same list the selected tab shows: tarot whenever it has data, otherwise
            // numerology.
            if (!isTarotCalculateEmpty) {
                bindCalculateList(holder, item.tarotCalculateList)
            } else if (!isNumerologyCalculateEmpty) {
                bindCalculateList(holder, item.numerologyCalculateList)
            }

            tvTarotCalculate.click {
                AnalyticsUtils.onEvent("discover_tab_test_tarrow", "\u53d1\u73b0tab_\u6d4b\u7b97_\u5854\u7f57tab")
                // 塔罗
                moveIndicator(holder, 1)
                selectTab(holder, tvTarotCalculate)
                bindCalculateList(holder, item.tarotCalculateList)
            }

            tvNumerologyCalculate.click {
                AnalyticsUtils.onEvent("discover_tab_test_bazi", "\u53d1\u73b0tab_\u6d4b\u7b97_\u516b\u5b57tab")
                // 八字
                moveIndicator(holder, 2)
                selectTab(holder, tvNumerologyCalculate)
                bindCalculateList(holder, item.numerologyCalculateList)
            }

            bgView.click {
                AnalyticsUtils.onEvent("discover_tab_test_all", "\u53d1\u73b0tab_\u6d4b\u7b97_\u67e5\u770b\u5168\u90e8")
                // True means the section is collapsed, so this click expands it.
                if (isShowMore) {
                    // 展开
                    tvSeeMore.text = holder.getString(R.string.fm_pack_up)
                    seeMoreIcon.rotation = 180f
                    mItems.addAll(otherCalculateList)
                    // The adapter holds the first three banners, so the extras go in from position
                    // 3. With five banners, they fill positions 3 and 4.
                    mAdapter.notifyItemRangeInserted(3, otherCalculateList.size)
                } else {
                    // 收起
                    tvSeeMore.text = holder.getString(R.string.fm_see_more)
                    seeMoreIcon.rotation = 0f
                    mItems.removeAll(otherCalculateList)
                    mAdapter.notifyItemRangeRemoved(3, otherCalculateList.size)
                }
                isShowMore = !isShowMore
            }
        }
    }

    /**
     * Clears both labels first, so it works whichever tab is passed in.
     */
    private fun selectTab(holder : ViewHolder, view : TextView) {
        holder.binding.tvTarotCalculate.isSelected = false
        holder.binding.tvTarotCalculate.paint.isFakeBoldText = false
        holder.binding.tvNumerologyCalculate.paint.isFakeBoldText = false
        holder.binding.tvNumerologyCalculate.isSelected = false
        view.isSelected = true
        view.paint.isFakeBoldText = true
    }

    private fun moveIndicator(holder: ViewHolder, toIndex: Int) {
        currentIndex = toIndex
        val offset = currentIndex - 1
        // Integer math: with screenWidth 990 the step is 495. Going from tab 1 to tab 2 gives
        // fromXDelta 0 and toXDelta 495; going back gives 495 to 0. With an odd width such as 991,
        // the step truncates to 495.
        val fromXDelta = screenWidth / 2 * (fromIndex - 1)
        val toXDelta = screenWidth / 2 * offset
        val tranAnimation = TranslateAnimation(fromXDelta.toFloat(), toXDelta.toFloat(), 0f, 0f)
        tranAnimation.interpolator = LinearInterpolator()
        // Keeps the indicator drawn at its end point. Its layout position does not change, which
        // is why fromIndex records where it now appears.
        tranAnimation.fillAfter = true
        holder.binding.indicator.startAnimation(tranAnimation)
        fromIndex = toIndex
    }

    /**
     * Shows at most three banners and keeps the rest in otherCalculateList for the see-more
     * toggle.
     */
    private fun bindCalculateList(holder: ViewHolder, list : List<BannerModel.Banner>) {
        mItems.clear()
        // An empty list leaves the adapter empty and hides the see-more control, without touching
        // otherCalculateList.
        if (ListUtils.isEmpty(list)) {
            holder.binding.seeMoreGroup.gone()
        } else {
            otherCalculateList.clear()
            mAdapter.notifyItemRangeRemoved(4, otherCalculateList.size)
            holder.binding.tvSeeMore.text = holder.getString(R.string.fm_see_more)
            holder.binding.seeMoreIcon.rotation = 0f
            // A newly bound list starts collapsed, so the next see-more click expands it.
            isShowMore = true

            // With five banners, indexes 0 to 2 are shown and 3 to 4 are held back. With three or
            // fewer, everything is shown and see-more is hidden.
            if (list.size > 3) {
                // 数据超过3个
                mItems.addAll(list.subList(0, 3))
                otherCalculateList.addAll(list.subList(3, list.size)) // 更多
                holder.binding.seeMoreGroup.visible()
            } else {
                // 数据不超过3个
                mItems.addAll(list)
                holder.binding.seeMoreGroup.gone()
            }
        }
        // Refreshes the whole nested list after the items are replaced.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Holds the generated binding so the methods above can reach the card's views.
     */
    class ViewHolder(val binding: FmRecommendCalculateItemBinding) : RViewHolder(binding.root)
}
