/*
 * Shows a dialog with a three-column grid of relaxation tools, and picking one hands that tool's
 * type string to the caller's callback and closes the dialog. The layout comes from onCreateView,
 * and onBindView then runs initView, which sets up the grid, its spacing and click handling, and
 * then fills it with the three tools.
 */
package com.lanvovo.dashi.relax.dialog.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.relax.R
import com.lanvovo.dashi.service.relax.RelaxToolsEnum
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.view.DividerGridItemDecoration
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseDialog
import me.drakeet.multitype.Items

class RelaxToolsDialog(context: Context, lifecycle: LifecycleOwner, callBack: ValueCallback2<String>) :
    BaseDialog(context, lifecycle) {
    private var vToolsRv: RecyclerView? = null

    private var mToolsAdapter: RAdapter? = null
    private var mItems: Items? = null

    private val callBack: ValueCallback2<String> = callBack

    private fun initView(view: View) {
        vToolsRv = view.findViewById(R.id.tools_rv)
        mItems = Items()
        mToolsAdapter = RAdapter(mItems!!)

        val context = context
        val layoutManager = GridLayoutManager(context, 3)
        vToolsRv?.layoutManager = layoutManager
        // Even spacing around three 54dp columns
        val widthPixels = (DensityUtils.getScreenWidth(activity) - DensityUtils.dip2px(
            activity,
            54f
        ) * 3) / (3 + 1)
        // For example, a 1080px screen where 54dp is 162px leaves (1080 - 486) / 4, or about
        // 148px, for each gap.
        vToolsRv?.addItemDecoration(DividerGridItemDecoration(widthPixels, 1))
        vToolsRv?.adapter = mToolsAdapter
        // The binder's lambda gets the tapped item's string, forwards it, then dismisses, so only
        // one tool can be chosen per showing.
        mToolsAdapter?.register(RelaxToolsItem::class.java, RelaxToolsViewBinder {
            callBack.onValue(it)
            dismiss()
        })

        // The order of these adds sets the grid order; the adapter is already attached, so the
        // notify at the end is what shows them.
        mItems?.add(
            RelaxToolsItem(
                RelaxToolsEnum.CONCENTRATION.type,
                R.string.relax_concentration,
                R.drawable.relax_ic_tools_concentration
            )
        )
        mItems?.add(
            RelaxToolsItem(
                RelaxToolsEnum.SLEEP_HELP.type,
                R.string.relax_sleeping_help,
                R.drawable.relax_ic_tools_sleeping_help
            )
        )
        mItems?.add(
            RelaxToolsItem(
                RelaxToolsEnum.DECOMPRESSION.type,
                R.string.relax_decompression, R.drawable.relax_ic_tools_decompression
            )
        )

        mToolsAdapter?.notifyDataSetChanged()

    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // Passing false leaves attaching the view to the caller; the parent only supplies layout
        // params.
        return  inflater.inflate(R.layout.relax_dialog_relax_tools, parent, false)
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        // Each bind calls initView again, which builds a fresh list and adapter.
        initView(view)
    }
}
