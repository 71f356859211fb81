/*
 * Shows one album's page. onLoadData reads the album id and type from the arguments, shows the
 * loading state and asks ProgramViewModel for the album info. A failed or empty answer shows the
 * error state. Otherwise the observer builds three tabs, each with its own argument bundle, puts
 * them into a BaseFragmentAdapter on the view pager, and binds the tab strip to the pager through
 * FmNavigator and ViewPagerHelper. The views found in onBindView must be set before onLoadData
 * runs, because onLoadData and its observer both use them.
 */
package com.lanvovo.dashi.fm.program

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.tab.FmNavigator
import com.lanvovo.dashi.fm.program.page.CommendFragment
import com.lanvovo.dashi.fm.program.page.IntroduceFragment
import com.lanvovo.dashi.fm.program.page.ShowsFragment
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter
import com.talvavan.lingjidashi.base.lib.view.StatusView
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * 专辑节目 (/fm/live_list_program): the album "key_album_id" (of type "key_type") loaded through
 * ProgramViewModel, then its programmes, its introduction and its comments in a pager.
 */
class ProgramFragment : BaseLingJiFragment() {

    private lateinit var viewModel: ProgramViewModel
    private lateinit var tabLayout: ControllerTab
    private lateinit var viewPager: ControllerViewPager
    private lateinit var statusView: StatusView

    override fun getLayoutId(): Int = R.layout.fm_program_fragment

    override fun onBindView(view: View) {
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        statusView = view.findViewById(R.id.base_state_container)
    }

    override fun onLoadData() {
        // Missing arguments become empty strings, so the request is still sent rather than failing
        // here.
        val albumId = arguments?.getString("key_album_id") ?: ""
        val type = arguments?.getString("key_type") ?: ""
        viewModel = ViewModelProvider(this).get(ProgramViewModel::class.java)
        // Observed with the fragment as lifecycle owner. Every successful answer builds a new set
        // of tabs and a new pager adapter.
        viewModel.getAlbumInfo().observe(this, Observer { model ->
            val info = model?.data
            // A null answer, a non-success answer or one without data each end in the error state,
            // and the pager is left without an adapter.
            if (model == null || !model.success() || info == null) {
                statusView.showError()
                return@Observer
            }
            statusView.showContent()
            val shows = Bundle()
            // The album's own type takes priority. If the album or its type is null, the type from
            // the arguments is used instead.
            shows.putString("key_type", info.album?.type ?: type)
            // ShowsFragment reads the album id under key_type_id, not key_album_id.
            shows.putString("key_type_id", albumId)
            val introduce = Bundle()
            introduce.putSerializable("key_album", info.album)
            introduce.putString("key_uid", info.album?.teacherUid)
            val comments = Bundle()
            comments.putString("key_album_id", albumId)
            val tabs = listOf(
                tab(getString(R.string.fm_program_tab_shows), ShowsFragment::class.java.name, shows),
                tab(getString(R.string.fm_program_tab_introduce), IntroduceFragment::class.java.name, introduce),
                tab(getString(R.string.fm_program_tab_comment), CommendFragment::class.java.name, comments)
            )
            val adapter = BaseFragmentAdapter(childFragmentManager, context)
            // Fragment names are built from the pager's id and the tab index, 0 to 2, so each
            // tab's fragment is named by its position.
            tabs.forEachIndexed { i, item ->
                adapter.addTab(BaseFragmentAdapter.makeFragmentName(viewPager.id, i.toLong()), item.fragment, item.bundle, item.title)
            }
            viewPager.adapter = adapter
            val navigator = FmNavigator(context)
            navigator.bindTabs(viewPager, tabs)
            tabLayout.navigator = navigator
            ViewPagerHelper.bind(tabLayout, viewPager)
        })
        // The loading state stays until the observer switches to content or error.
        statusView.showLoading()
        viewModel.loadAlbumInfo(type, albumId)
    }

    private fun tab(title: String, fragment: String, bundle: Bundle): TabItemModel {
        val item = TabItemModel()
        item.setTitle(title)
        item.setFragment(fragment)
        item.setBundle(bundle)
        return item
    }

    companion object {
        /**
         * The given bundle becomes the arguments as it is. With null, onLoadData falls back to
         * empty strings.
         */
        fun newInstance(args: Bundle?): ProgramFragment {
            return ProgramFragment().apply {
                arguments = args
            }
        }
    }
}
