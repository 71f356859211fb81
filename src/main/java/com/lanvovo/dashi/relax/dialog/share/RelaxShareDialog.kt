/*
 * Extends the base share dialog with a horizontal row of share items and a list of fan groups.
 * onBindView wires the close button and builds the group adapter, and after that updateGroupList
 * fills the list. Tapping a group passes it to the caller, opens the community screen and closes
 * the dialog.
 */
package com.lanvovo.dashi.relax.dialog.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.association_enter.model.FansGroupItemModel
import com.lanvovo.dashi.relax.ApiContracts
import com.lanvovo.dashi.relax.R
import com.lanvovo.dashi.relax.main.item.GroupItemViewBinder
import com.talvavan.base.ext.setOnClick
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog

class RelaxShareDialog(
    context: Context,
    owner: LifecycleOwner? = null,
    val groupClickListener: (FansGroupItemModel) -> Unit
) : ShareDialog(context, owner) {

    /**
     * Set only in initRecyclerView, which onBindView calls, so calling updateGroupList before the
     * view is bound throws UninitializedPropertyAccessException.
     */
    lateinit var groupAdapter: RAdapter

    private fun initRecyclerView() {
        groupAdapter = RAdapter()
        groupAdapter.register(
            FansGroupItemModel::class.java,
            GroupItemViewBinder(activity) { groupItem ->
                this.groupClickListener(groupItem)
                // Runs after the caller's listener, using the community title from string
                // resources.
                ApiContracts.openCommunity(context, context.resources.getString(R.string.relax_community_txt))
                dismiss()
            }
        )
        findViewById<RecyclerView>(R.id.fans_group_list).adapter = groupAdapter
    }

    fun updateGroupList(data: HttpListModel<FansGroupItemModel>) {
        groupAdapter.items = data.list
    }

    override fun getItemLayoutId(): Int {
        return R.layout.relax_main_share_item
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Share items scroll in one horizontal, non-reversed row.
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflater.inflate(R.layout.relax_main_share_dialog, parent, false)
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        view.findViewById<ImageView>(R.id.close).setOnClick {
            dismiss()
        }
        // Must come after the layout is bound, because it looks up fans_group_list.
        initRecyclerView()
    }
}
