/*
 * Shows one user's introduction in a refreshable list. When the view is bound, the fragment reads
 * an album and a uid from its arguments. loadData then fetches that user's info, and the user
 * becomes the list's only item, drawn by IntroduceViewBinder together with the album. Load-more is
 * off, so the fragment only refreshes. Views found by id are kept in a map that is emptied when
 * the view is destroyed.
 */
package com.lanvovo.dashi.fm.program.page

import android.view.View
import com.lanvovo.dashi.fm.FmApi
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.live.model.AlbumModel
import com.lanvovo.dashi.fm.program.page.item.IntroduceViewBinder
import com.lanvovo.dashi.service.login.User
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import io.reactivex.functions.Consumer
import java.util.HashMap

class IntroduceFragment : BaseRvFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fm_program_introduce_fragment
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)
        refreshLayout.setEnableLoadMore(false)
        // mAlbum and mUid are lateinit, so they must be set here before loadData or bindAdapter
        // reads them; a missing argument throws on the cast or the !! instead.
        mAlbum = (arguments?.getSerializable("key_album") as AlbumModel)
        mUid = (arguments?.getString("key_uid")!!)
    }

    lateinit var mUid: String

    lateinit var mAlbum: AlbumModel

    override fun loadData() {
        loadUser()
    }

    override fun bindAdapter(adapter: RAdapter) {
        adapter.register(User::class.java, IntroduceViewBinder(this, mAlbum))
    }

    private fun loadUser() {
        FmApi.getUserInfo(getHostActivity(), TAG, mUid).compose(RxUtil.applySchedulers())
                .`as`(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(object : Consumer<HttpModel<User>> {
                    override fun accept(httpModel: HttpModel<User>) {
                        refreshLayout.finishRefresh()
                        statusView.showContent()
                        // Clearing before adding makes a refresh replace the old entry, so the
                        // list never holds more than one user.
                        items.clear()
                        val user = httpModel.data
                        // Null data turns the content state just shown into the empty state.
                        if (user == null) {
                            statusView.showEmpty()
                        } else {
                            items.add(user)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        statusView.showError()
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View>? = null


    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Returns null without caching while the fragment has no view. Otherwise the first lookup for
     * an id runs findViewById and later calls reuse the stored result.
     */
    fun findCachedView(id: Int): View? {

        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = (this.view ?: return null).findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    companion object {
        const val TAG = "IntroduceFragment"

    }
}
