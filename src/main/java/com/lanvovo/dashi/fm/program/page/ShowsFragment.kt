/*
 * Lists an album's programmes. loadData fetches the album info for the type and id in the
 * arguments, using the current order code. It sets the total-count text and hands the audio list
 * to the inherited setListData. Tapping the sort view flips the order between ascending and
 * descending, updates its label and reloads. A missing audio part or a failed request ends the
 * refresh and shows the error state.
 */
package com.lanvovo.dashi.fm.program.page

import android.view.View
import com.lanvovo.dashi.fm.FmApi
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.databinding.FmProgramShowsFragmentBinding
import com.lanvovo.dashi.fm.program.page.item.ShowsViewBinder
import com.lanvovo.dashi.service.base.OrderEnum
import com.lanvovo.dashi.service.fm.model.AudioListItemModel
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory

/**
 * 节目: the programmes of the album "key_type_id" (of type "key_type"), their count and order (正序/倒序);
 * a tap on one opens the player on it.
 */
class ShowsFragment : BaseRvFragment() {

    private lateinit var binding: FmProgramShowsFragmentBinding
    /**
     * Starts ascending, which matches the label set in onBindView.
     */
    private var order = OrderEnum.ASC

    override fun getLayoutId(): Int {
        return R.layout.fm_program_shows_fragment
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)
        // The view must be inflated already, because a null view throws here.
        binding = FmProgramShowsFragmentBinding.bind(view!!)
        // the album's programmes come in one answer
        refreshLayout.setEnableLoadMore(false)
        binding.sort.setText(R.string.fm_program_sort_asc)
        binding.sort.setOnClickListener {
            // Each tap flips ASC to DESC and back. reloadData then fetches again with the new
            // order code.
            order = if (order == OrderEnum.ASC) OrderEnum.DESC else OrderEnum.ASC
            binding.sort.setText(if (order == OrderEnum.ASC) R.string.fm_program_sort_asc else R.string.fm_program_sort_desc)
            reloadData()
        }
    }

    override fun bindAdapter(adapter: RAdapter) {
        adapter.register(AudioListItemModel::class.java, ShowsViewBinder())
    }

    override fun loadData() {
        FmApi.getAlbumInfo(getHostContext(), TAG, arguments?.getString("key_type"), arguments?.getString("key_type_id"), order.code)
                .compose(ProviderFactory.create())
                .`as`(LifecycleTransformers.bindFragmentLifecycle(this))
                .subscribe({ model ->
                    val audio = model.data?.audio
                    // Without audio no list is passed to setListData, so the refresh is finished
                    // here.
                    if (audio == null) {
                        refreshLayout.finishRefresh()
                        statusView.showError()
                        return@subscribe
                    }
                    // The total comes from the pager when there is one, otherwise from the list
                    // size. For example, with no pager and 12 items it shows 12.
                    binding.totalCount.text = getString(R.string.fm_program_total_count, audio.pager?.totalCount ?: audio.list.size)
                    setListData(audio.list)
                }, {
                    refreshLayout.finishRefresh()
                    statusView.showError()
                })
    }

    companion object {
        /**
         * Sent with each request as its tag.
         */
        const val TAG = "ShowsFragment"
    }
}
