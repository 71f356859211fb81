/*
 * Shows a pager with one HotContentRvFragment page per tag that HotTopicViewModel loads, and a
 * MagicIndicator tab strip above it. loadData asks the view model for tags. When a non-empty list
 * arrives on tagListLiveData, the observer builds the tab navigator and then calls setupTabs,
 * which builds the pager adapter from the same LiveData value. Any string posted on the
 * "reloadBroadCastStationData" RxBus channel runs loadData again. reloadCurrentFragment reloads
 * only the visible page.
 */
package com.lanvovo.dashi.fm.main.topic

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.dashi.fm.FmAnalytics
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.tab.CategoryTitleNavigator
import com.lanvovo.dashi.fm.main.topic.model.CategoryTitleTagModel
import com.lanvovo.dashi.fm.main.viewmodel.HotTopicViewModel
import com.talvavan.lingjidashi.base.lib.event.RxBus
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentStateAdapter
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelFragment
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import io.reactivex.functions.Consumer
/**
 * Looks the view up through requireView on every access, so it throws if used before the view
 * exists or after it is destroyed.
 */
private val ArticleListFragment.viewPager get() = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
private val ArticleListFragment.tabLayout get() = requireView().findViewById<net.lucode.hackware.magicindicator.MagicIndicator>(R.id.tabLayout)

class ArticleListFragment : BaseViewModelFragment<HotTopicViewModel>() {

    // Stays null until the first non-empty tag list arrives, and a new adapter is built for each
    // later list.
    var pagerAdapter: BaseFragmentStateAdapter? = null
    companion object {
        /**
         * Each page reads its category id from its arguments bundle under this key.
         */
        const val TAB_ID_KEY = "TAB_ID"
    }

    override fun createViewModel(): HotTopicViewModel {
        return ViewModelProvider(this).get(HotTopicViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_topic_fragment
    }

    override fun loadData() {
        viewModel.getData()
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        // The subscription is bound to the lifecycle owner, so events stop reaching loadData once
        // that lifecycle ends.
        RxBus.getDefault()
                .toObservable("reloadBroadCastStationData", String::class.java)
                .compose(ProviderFactory.transformer())
                .`as`(LifecycleTransformers.bindLifecycle(lifecycleOwner()))
                .subscribe(Consumer {
                    loadData()
                })
        FmAnalytics.trackEvent("discover_content_uv", "发现_精选内容tab_uv")
    }

    override fun reloadCurrentFragment() {
        // If there is no adapter yet, or the current page is not a BaseViewModelRvFragment, the
        // safe cast yields null and nothing reloads.
        val f = pagerAdapter?.getFragment(viewPager.currentItem) as? BaseViewModelRvFragment<*>
        f?.reload()
    }

    override fun observeViewModel() {
        viewModel.tagListLiveData.observe(this, Observer {
            // A null or empty list leaves the status view and the existing tabs unchanged.
            if (!it.isNullOrEmpty()) {
                statusView?.showContent()
                val naviAdapter = CategoryTitleNavigator(context)
                val categoryTitleTag = CategoryTitleTagModel()
                categoryTitleTag.setCategories(it)
                // The callback's position indexes the same list that built the tabs, so the
                // tracked name matches the tapped tab.
                naviAdapter.bindCategories(categoryTitleTag, HttpSuccessCallback<Int> { position ->
                    naviAdapter.onPageSelected(position)
                    // Passing false switches pages without the smooth-scroll animation.
                    viewPager.setCurrentItem(position, false)
                    FmAnalytics.trackCategory(context, it[position].name)
                })
                naviAdapter.setAdjustMode(false)
                tabLayout.setNavigator(naviAdapter)
                setupTabs()
            }
        })
    }

    private fun setupTabs() {
        // The observer calls this right after delivery, so this reads the list it just received.
        val categories = viewModel.tagListLiveData.value
        categories?.let { models ->
            pagerAdapter = BaseFragmentStateAdapter(hostActivity()?.supportFragmentManager, hostActivity())
            for (i in models.indices) {
                val clazzName = HotContentRvFragment::class.java.name
                val category = models[i]
                val bundle = Bundle()
                bundle.putString(TAB_ID_KEY, category.id)
                val title = category.name
                pagerAdapter?.addTab(
                        BaseFragmentStateAdapter.makeFragmentName(tabLayout!!.id, i.toLong()), clazzName, bundle, title)
            }
            viewPager.adapter = pagerAdapter
            // Binding keeps the indicator's selection in step with swipes on the pager.
            net.lucode.hackware.magicindicator.ViewPagerHelper.bind(tabLayout, viewPager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
