/*
 * Fetches the station categories once and turns each into a tab whose page is a
 * RecommendListFragment given that category's id. onBindView must run before onLoadData, since the
 * lateinit tab strip and pager are used in the response handler. The adapter, navigator and
 * indicator are built only after a successful response, so on failure the pager stays empty.
 */
package com.lanvovo.dashi.fm.classified

import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.fm.FmApi
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.tab.FmNavigator
import com.lanvovo.dashi.fm.recommend.RecommendListFragment
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * 电台分类 (/fm/classified): one tab per station category (FmApi.getClassifiedTabList), each page the
 * category's audios (RecommendListFragment with "key_type_id").
 */
class ClassifiedFmListFragment : BaseLingJiFragment() {

    private lateinit var tabLayout: ControllerTab
    private lateinit var viewPager: ControllerViewPager

    override fun getLayoutId(): Int = R.layout.fm_classified_fragment

    override fun onBindView(view: View) {
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
    }

    override fun onLoadData() {
        FmApi.getClassifiedTabList(activity, "ClassifiedFmListFragment")
            .compose(ProviderFactory.create())
            .`as`(LifecycleTransformers.bindLifecycle(lifecycleOwner))
            .subscribe({ model ->
                val list = model?.data?.list
                // A null model, a non-success flag or a missing list ends here with no tabs;
                // errors from the request itself are dropped by RxUtil.ignoreError.
                if (model == null || !model.success() || list == null) return@subscribe
                val tabs = list.map { tab ->
                    val item = TabItemModel()
                    item.setTitle(tab.name)
                    item.setFragment(RecommendListFragment::class.java.name)
                    // Each page gets its own bundle whose only entry is the category id under
                    // key_type_id.
                    item.setBundle(Bundle().apply { putString("key_type_id", tab.id) })
                    item
                }
                val adapter = BaseFragmentAdapter(childFragmentManager, context)
                // Fragment names come from the pager id and the tab index, so the third category
                // is registered as makeFragmentName(pager id, 2).
                tabs.forEachIndexed { i, item ->
                    adapter.addTab(BaseFragmentAdapter.makeFragmentName(viewPager.id, i.toLong()), item.fragment, item.bundle, item.title)
                }
                viewPager.adapter = adapter
                val navigator = FmNavigator(context)
                // The navigator gets the same list the adapter was filled from, so tab i titles
                // page i; ViewPagerHelper then keeps the strip in step with the pager.
                navigator.bindTabs(viewPager, tabs)
                tabLayout.navigator = navigator
                ViewPagerHelper.bind(tabLayout, viewPager)
            }, RxUtil.ignoreError())
    }

    companion object {
        fun newInstance(args: Bundle?): ClassifiedFmListFragment {
            return ClassifiedFmListFragment().apply {
                arguments = args
            }
        }
    }
}
