/*
 * Shows recommended people as a stack of overlapping cards, alternating between a loading overlay
 * and a result page that carries delete and like buttons. getData asks the view model for page
 * mPage with sex mSex after a short delay, and the loveFoundData observer refills and shuffles
 * mList, then flips to the result page. switchStatusPage toggles mLoading and bumps mPage each
 * time the loading page is entered, so emptying the stack by swipe or delete fetches the following
 * page. Like either posts an invite while mRemainCount is above zero, or shares a mini program
 * when it is not. The StatusPage subclasses hold the fragment's binding and cross-fade the two
 * pages.
 */
package com.lanvovo.dashi.home.composition.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanvovo.dashi.home.HomeStorage
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.TanTanCallback
import com.lanvovo.dashi.home.composition.model.LoveFoundModel
import com.lanvovo.dashi.home.composition.viewmodel.CompositionLoveFoundViewModel
import com.lanvovo.dashi.home.databinding.HomeCompositionLoveFoundFragmentBinding
import com.talvavan.base.ext.click
import com.talvavan.base.ext.dp
import com.talvavan.base.ext.hide
import com.talvavan.base.ext.loadAvatar
import com.talvavan.base.ext.show
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelFragment
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.event.UserSession
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper
import com.mcxtzhang.layoutmanager.swipecard.CardConfig
import com.mcxtzhang.layoutmanager.swipecard.OverLayCardLayoutManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 心动合盘页面: 以叠加卡片展示推荐对象
 *
 * 加载页与结果页的切换由[StatusPage]的子类完成
 */
class CompositionLoveFoundFragment : BaseViewModelFragment<CompositionLoveFoundViewModel>() {
    private val binding by viewBinding(HomeCompositionLoveFoundFragmentBinding::bind)
    override fun getLayoutId(): Int = R.layout.home_composition_love_found_fragment

    override fun createViewModel(): CompositionLoveFoundViewModel =
        ViewModelProvider(activity ?: activity!!).get(CompositionLoveFoundViewModel::class.java)

    companion object FragmentFactory {
        const val ALLOY_PLATE_ID = "alloyPlateId"

        @JvmStatic
        fun newInstance(bundle: Bundle?): CompositionLoveFoundFragment = CompositionLoveFoundFragment().apply {
            // The bundle may be null, in which case the fragment simply has no arguments.
            arguments = bundle
        }
    }

    /**
     * 卡片数据列表
     */
    private var mList: MutableList<LoveFoundModel> = ArrayList()

    /**
     * 当前页码
     */
    private var mPage = 0

    /**
     * 是否处于加载页(切换到加载页时mPage加一)
     */
    private var mLoading = false

    /**
     * 性别
     */
    private var mSex = HomeStorage.getSex()

    /**
     * [LoadingLoveFoundStatusPage]
     */
    private var mLoadingFoundStatusPage: StatusPage? = null

    /**
     * [ResultLoveFoundStatusPage]
     */
    private var mResultLoveFoundStatusPage: StatusPage? = null

    /**
     * 卡片的适配器
     */
    private var mAdapter: LoveFoundCardAdapter? = null

    /**
     * Latest heartBeatNum from inviteNumData; a value of zero or less makes the like button share
     * instead of posting an invite.
     */
    private var mRemainCount = 0

    /**
     * 加载的延迟时间 ms
     */
    private val mLoadingWaitTime = 100L

    /**
     * Lazy, so the controller is first built by the setCancelable call in onBindView, when
     * requireActivity() can succeed.
     */
    private val mLoadingController by lazy { WaitLoadingController(requireActivity(), requireActivity()) }

    /**
     * 初始化View相关
     *
     * @param view
     */
    override fun onBindView(view: View) {
        super.onBindView(view)
        mLoadingController.setCancelable(false)
        binding.apply {
            // Both pages call start() from their init blocks, so constructing them here wires the
            // top-bar button and the delete and like clicks immediately.
            mLoadingFoundStatusPage = LoadingLoveFoundStatusPage()
            mResultLoveFoundStatusPage = ResultLoveFoundStatusPage()
            StatusBarUtils.setTransparent(requireActivity())
            StatusBarUtils.setDarkMode(activity)
            (vTobBar.topBar.layoutParams as FrameLayout.LayoutParams).apply {
                vTobBar.topBar.addLeftBackImageButton().click {
                    pop()
                }
                topMargin = StatusBarUtils.getStatusBarHeight(activity)
            }
            baseRefreshLayout.finishRefresh()
            baseRefreshLayout.setEnableRefresh(false)
            baseRefreshLayout.setEnableLoadMore(false)

            // 调整最小高度
            baseRefreshList.minimumHeight = (if (resources.displayMetrics.density > 3) 100 else 170).dp() + DensityUtils.getScreenHeight(requireActivity()) / 2
            vTobBar.topBar.background = null
            baseStateContainer.showContent()
            UserSession.getAvatar().loadAvatar(foundingPage.ivAvatar)

            // 卡片自定义布局管理器初始化
            mAdapter = LoveFoundCardAdapter(requireActivity(), mList)
            CardConfig.initConfig(context)
            // The stack limit is assigned right after the config is initialised from the context.
            CardConfig.MAX_SHOW_COUNT = 4
            // Once the card swipe removes the last card, the remove-over listener shows the
            // loading page and asks for the next page.
            ItemTouchHelper(TanTanCallback(baseRefreshList, mAdapter, mList).apply {
                setRemoveOverListener {
                    switchStatusPage()
                    getData()
                }
            }).attachToRecyclerView(baseRefreshList)
            baseRefreshList.layoutManager = OverLayCardLayoutManager()
            baseRefreshList.adapter = mAdapter
            mAdapter?.notifyDataSetChanged()

            // The first toggle turns mLoading from false to true, so the loading page shows and
            // mPage becomes 1 before getData sends the request.
            switchStatusPage()
            getData()
            // The invite count and invite data load here, separately from the card pages; their
            // results arrive through the observers below.
            viewModel.run {
                loadInviteNum()
                loadInvite()
            }
        }
    }

    /**
     * 请求数据
     */
    private fun getData() {
        MainScope().launch {
            // The request waits mLoadingWaitTime (100 ms) and then reads mPage and mSex, so it
            // sees any change made to them during that delay.
            delay(mLoadingWaitTime)
            viewModel.loadLoveFound(mPage, mSex)
        }
    }

    override fun observeViewModel() {
        viewModel.apply {
            loveFoundData.observe(this@CompositionLoveFoundFragment) {
                (it.success() && it.data != null && !it.data?.list.isNullOrEmpty()).takeIf { isSuccess -> isSuccess }
                    ?.run {
                        binding.baseStateContainer.showContent()
                        mList.clear()
                        mList.addAll(it.data!!.list!!)
                        // The list is shuffled, so the card order differs on each load; the last
                        // element, the top card, is then the one selected.
                        mList.shuffle()
                        if (mList.isNotEmpty()) {
                            viewModel.selectLoveFound(mList[mList.size - 1].id)
                        }
                        mAdapter?.notifyDataSetChanged()
                        // Forcing mLoading to true before the toggle always lands on the result
                        // page, even when loading was shown through the top-bar button, which
                        // changes no state; there, mLoading is false and the toggle alone would
                        // open the loading page.
                        mLoading = true
                        switchStatusPage()
                    }
                    ?: run {
                        binding.baseStateContainer.showError()
                    }
            }
            // A successful invite logs the event, reloads the remaining count and closes the
            // waiting dialog; the detail page opens only when status is 1 or 4, carrying
            // alloyPlateId under ALLOY_PLATE_ID.
            inviteData.observe(this@CompositionLoveFoundFragment) {
                val model = it.takeIf { model -> model.success() && model.data != null }
                model?.run {
                    StatisticsHelper.onEvent("beckon_chat", "心动合盘_合盘聊天")
                    viewModel.loadInviteNum()
                    mLoadingController.dismiss()
                    data!!.status.let { status ->
                        if (status == 1 || status == 4) {
                            val bundle = Bundle().apply {
                                putString(
                                    ALLOY_PLATE_ID,
                                    data!!.alloyPlateId
                                )
                            }
                            RouterNavigator.navigateTo("/home/composition/detail", bundle)
                        }
                    }
                }
                // On failure the waiting dialog shown by the like button is closed and the
                // response message is shown as a toast.
                model ?: run {
                    mLoadingController.dismiss()
                    showToast(it.msg)
                }
            }
            // This observer is bound to the fragment lifecycle, like the ones above.
            inviteNumData.observe(this@CompositionLoveFoundFragment) {
                // A failed or empty response keeps the previous count and label.
                if (it.success() && it.data != null) {
                    mRemainCount = it.data!!.heartBeatNum
                    binding.remainCount.text = getString(R.string.home_composition_remain_count, it.data!!.heartBeatNum.toString())
                }
            }
        }
    }

    inner class LoadingLoveFoundStatusPage : StatusPage() {
        val fragment get() = this@CompositionLoveFoundFragment

        /**
         * Keeps the right-hand view from being added to the top bar twice if start runs again.
         */
        private var isAdded = false


        init {
            start()
        }

        /**
         * 显示加载页面, 首次进入时在顶栏右侧添加视图
         */
        @SuppressLint("UseCompatLoadingForDrawables", "InflateParams")
        override fun start() {
            mBinding = binding
            mBinding?.run {
                if (!isAdded) {
                    isAdded = true
                    // The view is tagged with RIGHT_VIEW_ID so setRightViewVisible and the line
                    // below can find it later; clicking it requests the current mPage again and
                    // fades in the loading page without toggling mLoading or advancing mPage.
                    vTobBar.topBar.addRightView(requireActivity().layoutInflater.inflate(R.layout.home_composition_choose_textview, null, false).apply {
                        click {
                            getData()
                            switchPage(PAGE_LOADING)
                        }
                    }, RIGHT_VIEW_ID)
                }
                vTobBar.topBar.findViewById<View>(RIGHT_VIEW_ID)?.show()
            }

        }

        override fun stop() {
            // mBinding was set by start() in init, so it is non-null here; stop() plays the
            // loading animation, fades the loading page in and shows the right-hand view.
            mBinding!!.foundingPage.lottieView.playAnimation()
            switchPage(PAGE_LOADING)
            setRightViewVisible(true)
        }

    }

    inner class ResultLoveFoundStatusPage : StatusPage() {
        val fragment get() = this@CompositionLoveFoundFragment
        init {
            start()
        }

        override fun start() {
            mBinding = binding
            mBinding?.apply {
                del.click {
                    // Delete and like act on the fragment's card list and counters, because these
                    // click handlers belong to an inner class.
                    removeTopCard()
                }
                like.click {
                    if (mRemainCount <= 0) {
                        shareMiniProgram()
                    } else {
                        mLoadingController.show()
                        viewModel.postInvite()
                    }
                }
            }
        }

        override fun stop() {
            // Fades the result page in and hides the top-bar view, which is only available while
            // loading.
            switchPage(PAGE_RESULT)
            setRightViewVisible(false)
        }

    }

    abstract class StatusPage {
        /**
         * 开始
         */
        abstract fun start()

        /**
         * 结束
         */
        abstract fun stop()

        companion object PageConstants {
            const val PAGE_LOADING = 1
            const val PAGE_RESULT = 2
            const val RIGHT_VIEW_ID = 18394959
        }

        /**
         * 页面转换: [page]为加载页时淡入加载页, 否则淡入结果页
         */
        fun switchPage(page: Int) {
            // Any value other than PAGE_LOADING, PAGE_RESULT included, selects the result page.
            when (page) {
                PAGE_LOADING -> setPageAlpha(1f)
                else -> setPageAlpha(0f)
            }
        }

        /**
         * View的绑定
         */
        var mBinding: HomeCompositionLoveFoundFragmentBinding? = null

        /**
         * 设置右上角的View的visibility => 根据View的id来获取的
         */
        fun setRightViewVisible(visible: Boolean) {
            when {
                visible -> {
                    mBinding?.vTobBar?.topBar?.apply {
                        findViewById<View>(RIGHT_VIEW_ID)?.show()
                    }
                }
                else -> {
                    mBinding?.vTobBar?.topBar?.apply {
                        findViewById<View>(RIGHT_VIEW_ID)?.hide()
                    }
                }
            }
        }

        /**
         * alpha is the target for the loading page and 1 - alpha is the target for the result
         * page; e.g. 0f shows the result page and fades it to 1, while the loading page fades to 0
         * and its listener sets it GONE at the end.
         */
        private fun setPageAlpha(alpha: Float) {
            mBinding?.also { binding ->
                val loadingPage = if (alpha == 1f) binding else null
                loadingPage?.run {
                    foundingPage.loadingPage.show()
                }
                if (loadingPage == null) {
                    binding.resultPage.show()
                }
                binding.foundingPage.loadingPage.animate().alpha(alpha).setListener(PageAlphaListener(binding, alpha))
                binding.resultPage.animate().alpha(1 - alpha).setListener(ResultAlphaListener(binding, 1 - alpha))
            }
        }

        /**
         * Shows the page when a fade-in starts and removes it from layout once a fade-out ends;
         * intermediate targets change neither visibility.
         */
        private class PageAlphaListener(private val binding: HomeCompositionLoveFoundFragmentBinding, private val alpha: Float) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (alpha == 0f) {
                    binding.foundingPage.loadingPage.visibility = View.GONE
                }
            }

            override fun onAnimationStart(animation: Animator?) {
                if (alpha == 1f) {
                    binding.foundingPage.loadingPage.show()
                }
            }

        }

        private class ResultAlphaListener(private val binding: HomeCompositionLoveFoundFragmentBinding, private val alpha: Float) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (alpha == 0f) {
                    binding.resultPage.visibility = View.GONE
                }
            }

            override fun onAnimationStart(animation: Animator?) {
                if (alpha == 1f) {
                    binding.resultPage.show()
                }
            }

        }

    }

    /**
     * 页面状态控制
     */
    private fun switchStatusPage() {
        // Each call flips between the two pages, so calls must stay paired with the page actually
        // on screen; the observer's forced mLoading = true keeps that pairing after a load.
        mLoading = !mLoading
        if (mLoading) {
            // The page number advances whenever the loading page is entered, so the next getData
            // asks for the following page. The first call in onBindView moves mPage from 0 to 1
            // before the first request.
            mPage++
            mLoadingFoundStatusPage?.stop()
        } else {
            mResultLoveFoundStatusPage?.stop()
        }
    }

    /**
     * 删除最上面的卡片
     */
    private fun removeTopCard() {
        mAdapter?.run {
            // With one card left, the loading page is entered and the next page is requested
            // before the last card is removed, so mPage has already advanced when the request
            // reads it.
            if (datas.size == 1) {
                switchStatusPage()
                getData()
            }
            // The selection passes the id of the card about to be removed, which is the last item,
            // the top card of the stack.
            viewModel.selectLoveFound(datas!![datas.size - 1].id)
            notifyItemRemoved(datas!!.size - 1)
            datas?.removeAt(datas!!.size - 1)
        }
    }

    /**
     * 小程序的分享
     */
    private fun shareMiniProgram() {
        // The same alloy_type parameter is appended to both the share link and the image link; the
        // title, description and cover come straight from the view model.
        val shareUrl = viewModel.getShareUrl() + "&alloy_type=1"
        val shareImageUrl = viewModel.getShareImageUrl() + "&alloy_type=1"
        ShareHelper.shareMiniProgramWithBitmap(activity, "gh_xxxxxxxxxxxx", shareUrl, shareImageUrl, viewModel.getShareTitle(), viewModel.getShareDesc(), viewModel.getShareCover())
    }

    override fun loadData() {
    }

    // The page's state as its listeners and card callback (other files of this package) read it.
    val page get() = mPage
    val sex get() = mSex
    fun listOf() = mList
    fun adapterOf() = mAdapter
    fun viewModelOf(): CompositionLoveFoundViewModel = viewModel
    fun remainCountOf() = mRemainCount
    fun loadingControllerOf() = mLoadingController
    fun switchStatusPageOf() = switchStatusPage()
    fun reloadData() = getData()
    /**
     * Only stores the new sex; it takes effect on the next getData request.
     */
    fun setSexOf(sex: Int) {
        mSex = sex
    }
    fun removeTopCardOf() = removeTopCard()
    fun shareMiniProgramOf() = shareMiniProgram()
}
