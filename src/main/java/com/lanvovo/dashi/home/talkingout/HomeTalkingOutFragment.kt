/*
 * Loads talk-out tab models from HomeRequestApi for the "praise" tab and turns each model into one
 * HomeTalkOutItemFragment page of a ViewPager, with a TalkOutNavigator indicator bound to the
 * pager. loadTalkingOut fills talkingOutModelList and then calls setupTabs, which reads it; list
 * order sets page order and the positions that trackTabSelected reports. A CountDownDialog is
 * started when the view is bound and cancelled whenever the fragment becomes invisible.
 */
package com.lanvovo.dashi.home.talkingout

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.HomeRequestApi
import com.lanvovo.dashi.home.databinding.HomeFragmentTalkingOutBinding
import com.lanvovo.dashi.home.dialog.CountDownDialog
import com.lanvovo.dashi.home.recomm.tab.TalkOutNavigator
import com.lanvovo.dashi.home.talkingout.model.TalkingOutModel
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper as OperationProvider
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils
import com.talvavan.lingjidashi.base.lib.utils.HttpUtil as HttpUtils
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * 首页 倾诉
 */
class HomeTalkingOutFragment : BaseLingJiFragment() {
    private val binding by viewBinding(HomeFragmentTalkingOutBinding::bind)
    /**
     * Written only by a successful load and read by setupTabs; index i here is page i and
     * indicator tab i.
     */
    private val talkingOutModelList = ArrayList<TalkingOutModel>()
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Built on first access, which is onBindView, so the fragment must be attached; the cast fails
     * if the host activity is not a BaseLingJiActivity.
     */
    private val timer by lazy {
        CountDownDialog(requireActivity() as BaseLingJiActivity)
    }
    /**
     * An empty list returns early, so any adapter and listener set up earlier stay as they were.
     */
    private fun setupTabs() {
        if (ListUtils.isEmpty(talkingOutModelList)) {
            return
        }
        val fragmentAdapter = BaseFragmentAdapter(getAttachedActivity()?.supportFragmentManager, getAttachedActivity())
        for ((pos, item) in talkingOutModelList.withIndex()) {
            val fragmentName = HomeTalkOutItemFragment::class.java.name
            val name = item.name
            val bundle = Bundle()
            // Each page gets its whole model under "ext_data" and its tab id under "key_tab_id";
            // the tab title comes from the model's name.
            bundle.putSerializable("ext_data", item)
            bundle.putString("key_tab_id", item.tab)
            fragmentAdapter.addTab(
                    BaseFragmentAdapter.makeFragmentName(binding.tabLayout.id, pos.toLong()), fragmentName, bundle, name)

        }
        // Setting a new adapter replaces the pages built by any earlier call.
        binding.viewPager.adapter = fragmentAdapter
        // The previous listener is removed before a new one is added, so one page change fires the
        // tracking event once.
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                trackTabSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }.also { binding.viewPager.addOnPageChangeListener(it) }
        // The navigator gets the same list as the adapter, so tab titles line up with pages.
        val navigator = TalkOutNavigator(context)
        navigator.bindTabs(binding.viewPager, talkingOutModelList)
        navigator.setAdjustMode(false)
        binding.tabLayout.navigator = navigator
        // Links the indicator to the pager so scrolls and selections move the indicator.
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
    }

    /**
     * Only positions 0 to 3 send an event; position 1, for example, sends "homepage_tell_popular",
     * and position 4 or higher sends none.
     */
    private fun trackTabSelected(position: Int) {
        when (position) {
            0 -> OperationProvider.onEvent("homepage_tell_evaluation", "首页_倾诉_最受好评")
            1 -> OperationProvider.onEvent("homepage_tell_popular", "首页_倾诉_最多下单")
            2 -> OperationProvider.onEvent("homepage_tell_repurchase", "首页_倾诉_回头客多")
            3 -> OperationProvider.onEvent("homepage_tell_senior", "首页_倾诉_行业资深")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_talking_out
    }

    private fun loadTalkingOut(tab: String) {
        // The request is tagged with this fragment's class name and asks for the given tab.
        val request = HomeRequestApi.getVocTalk(
                requireContext(),
                HomeTalkingOutFragment::class.java.name, tab)
        // Runs the request off the main thread, delivers on main, and ties the subscription to
        // this fragment's lifecycle.
        request.ioToMain()
                .`as`(LifecycleTransformers.bindToLifecycle<HttpModel<List<TalkingOutModel>>>(this))
                .subscribe({ httpModel: HttpModel<List<TalkingOutModel>> ->
                    if (HttpUtils.isSuccess(httpModel)) {
                        // Results replace any tabs already held, and setupTabs rebuilds the
                        // adapter from the whole list.
                        talkingOutModelList.clear()
                        talkingOutModelList.addAll(httpModel.data)
                        setupTabs()
                    }
                }, RxClickUtils.getErrorConsumer())

    }

    override fun trackPageUv() {
        super.trackPageUv()
        // Adds this page's own uv event after the base tracking.
        OperationProvider.onEvent("homepage_tell_uv", "首页_倾诉_uv")
    }

    override fun onInvisible() {
        super.onInvisible()
        // Stops the countdown whenever the fragment is hidden.
        timer.cancel()
    }

    override fun onBindView(view: View) {
        // Only starts the countdown; tabs are built later, once the load returns.
        timer.start()
    }

    override fun onLoadData() {
        // The first load always asks for the "praise" tab.
        onPraiseClick()
    }

    override fun onPraiseClick() {
        loadTalkingOut("praise")
    }

    companion object {
        const val TAB_ID = "TAB_ID"
    }
}
