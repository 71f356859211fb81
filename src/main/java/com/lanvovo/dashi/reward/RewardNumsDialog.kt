/*
 * Shows a full-screen dialog listing selectable reward amounts, with one extra trailing row in its
 * own layout after the given entries. onBindView finds the list view, sets its bottom margin from
 * the screen and visible heights, and creates the backing Items. showRewardNums opens the dialog,
 * builds the adapter only on its first call, then refills the shared Items and refreshes the list.
 */
package com.lanvovo.dashi.reward

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.reward.item.GiftNumListViewBinder
import com.lanvovo.dashi.reward.model.BackPackNumModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.viewbinder.ClickableLayoutBinder
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.view.BaseDialog
import me.drakeet.multitype.Items
import kotlin.math.min

class RewardNumsDialog(context: Context, lifecycleOwner: LifecycleOwner?, themeResId: Int) : BaseDialog(context, lifecycleOwner, themeResId) {

    /**
     * Built once, on the first showRewardNums call, so only that call's clickCallback is wired to
     * the rows; later callbacks are not used.
     */
    private var mRAapter: RAdapter? = null

    private lateinit var vSelectNums: RecyclerView
    private lateinit var mItems: Items

    fun showRewardNums(like: MutableList<BackPackNumModel>, clickCallback: ValueCallback2<BackPackNumModel>) {
        // The steps below use vSelectNums and mItems, which are lateinit and assigned in
        // onBindView, so the view must be bound by this point.
        show()
        if (mRAapter == null) {
            mRAapter = RAdapter(mItems)
            // The trailing "last" item uses its own layout, all others the gift number binder
            mRAapter!!.register(BackPackNumModel::class.java)
                    .to(GiftNumListViewBinder(clickCallback),
                            ClickableLayoutBinder(R.layout.reward_num_item_last) { t -> clickCallback.onValue(t) })
                    .withLinker { _, rewardNumModel ->
                        if (rewardNumModel.isLast) {
                            // This index picks from the binders given to to(...) in order: 1 is
                            // the ClickableLayoutBinder, 0 is GiftNumListViewBinder.
                            1
                        } else 0
                    }
            vSelectNums.layoutManager = LinearLayoutManager(context)
            vSelectNums.adapter = mRAapter
        }
        // The list is rebuilt on every call, and a marker model with last set is appended, so the
        // trailing row is there even when like is empty.
        mItems.clear()
        mItems.addAll(like)
        mItems.add(BackPackNumModel().setLast(true))
        mRAapter!!.notifyDataSetChanged()
    }


    override fun getLayoutId(): Int {
        return R.layout.reward_num_layout
    }

    override fun onLoadData() {
    }

    override fun onBindView(view: View) {
        val content = view.findViewById<ConstraintLayout>(R.id.content)
        // A tap on the content area closes the dialog.
        content.onClick { dismiss() }
        vSelectNums = view.findViewById(R.id.select_nums)
        val params = vSelectNums.layoutParams as ConstraintLayout.LayoutParams
        val param = DensityUtils.dp2px(context, 60f)
        val screenHeight = DensityUtils.getScreenHeight(activity)
        val visibleHeight = DensityUtils.getVisibleHeight(activity)
        // With a 60dp margin of 180px, screen height 2400 and visible height 2300, the margin
        // becomes 180 - 100 = 80. Because of min, a visible height above the screen height leaves
        // the margin at 180.
        if (visibleHeight != screenHeight) {
            params.bottomMargin = param - (screenHeight - min(screenHeight, visibleHeight))
        } else {
            params.bottomMargin = param
        }
        vSelectNums.layoutParams = params
        mItems = Items()
    }

    override fun computeSize(screenWidth: Int, screenHeight: Int): IntArray {
        // The dialog uses the whole screen width and height.
        return intArrayOf(screenWidth, screenHeight)
    }

}
