/*
 * Shows a paged list of comments for one album inside a recycler-view fragment base. The album id
 * is read from the fragment arguments when the view is bound, and loadData and refreshData then
 * request the page held in currentPage and pass the response to handleListResponse. If the list is
 * still empty after a load, a placeholder row is added and both pull-to-refresh and load-more are
 * turned off. Like taps reach onZanClick through the comment row binder, and the local like flag
 * and count change only after the server reports success.
 */
package com.lanvovo.dashi.fm.program.page

import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.fm.FmApi
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.live.commend.CommendView
import com.lanvovo.dashi.fm.live.model.CommentListItemModel
import com.lanvovo.dashi.fm.program.page.item.CommendViewBinder
import com.lanvovo.dashi.fm.program.page.item.EmptyViewBinder
import com.lanvovo.dashi.fm.program.page.model.PageModelPlaceholder
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
/**
 * Looks the header up again on every access, so it may only be read while the fragment has a view;
 * requireView throws otherwise.
 */
private val CommendFragment.title get() = requireView().findViewById<View>(R.id.title)

/**
 * 节目评论
 */
public class CommendFragment : BaseRvFragment(), CommendView, EmptyViewBinder.EmptyListener {

    // Stays "0" when no arguments are set; if arguments exist but lack "key_album_id", the !! in
    // onBindView throws.
    var mAlbumId = "0"
    val mListener: CommendFragment = this

    companion object {
        const val TAG = "CommendFragment"

        fun newInstance(args: Bundle?): CommendFragment {
            val fragment = CommendFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_program_commend_fragment
    }

    override fun onBindView(v: View?) {
        super.onBindView(v)
        arguments?.let {
            mAlbumId = it.getString("key_album_id")!!
        }
    }

    override fun loadData() {
        loadComments(mAlbumId, currentPage)
    }

    private fun loadComments(albumId: String, currentPage: Int) {
        FmApi.getCommentPage(getHostContext(), TAG, albumId, currentPage.toString()).compose(ProviderFactory.create())
                .`as`(LifecycleTransformers.bindFragmentLifecycle(this))
                .subscribe({ response ->
                    handleListResponse(response)

                    // Checked after handleListResponse has merged the new page into items, so a
                    // non-empty earlier page keeps the header visible.
                    if (items.size > 0) {
                        title.visibility = View.VISIBLE
                    } else {
                        title.visibility = View.GONE
                        statusView.showEmpty()
                        // This row is drawn by the EmptyViewBinder registered in bindAdapter.
                        items.add(PageModelPlaceholder())
                        adapter.notifyDataSetChanged()
                        refreshLayout.setEnableRefresh(false)
                        refreshLayout.setEnableLoadMore(false)
                    }
                }, { throwable ->
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    statusView.showError()
                })
    }

    // Toggles the like state of the comment at the given position once the server confirms
    override fun onZanClick(audioId: Int, commentId: Int, position: Int) {
        FmApi.zanComment(getHostContext(), TAG, audioId.toString(), commentId.toString())
                .compose(ProviderFactory.create())
                .`as`(LifecycleTransformers.bindFragmentLifecycle(this))
                .subscribe({ model ->
                    if (model.success()) {
                        // The cast assumes the tapped position still holds a comment row and not
                        // the placeholder.
                        val item = items[position] as CommentListItemModel
                        // Example: a liked comment with zanTotal 5 becomes unliked with 4; an
                        // unliked one with 5 becomes liked with 6.
                        if (item.isZan) {
                            item.zanTotal = item.zanTotal - 1
                        } else {
                            item.zanTotal = item.zanTotal + 1
                        }
                        item.isZan = !item.isZan
                        adapter.notifyItemChanged(position)
                    }
                }, RxUtil.ignoreError())
    }

    override fun bindAdapter(adapter: RAdapter) {
        adapter.register(CommentListItemModel::class.java, CommendViewBinder(true, mListener))
        adapter.register(PageModelPlaceholder::class.java, EmptyViewBinder(this, getString(R.string.fm_program_no_comment)))
    }

    override fun refreshData() {
        // Items are cleared and the page is reset before loadData, because loadData reads
        // currentPage to choose which page to request.
        this.items.clear()
        this.currentPage = 1
        statusView.showLoading()
        loadData()
    }

}
