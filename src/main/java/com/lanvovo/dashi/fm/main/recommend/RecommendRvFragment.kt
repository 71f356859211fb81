/*
 * Builds the recommend tab as one mixed list fed by several LiveData streams from an
 * activity-scoped RecommendViewModel. The tools result clears the list and starts it over, and the
 * banner, class and topics results append their sections after it, so the order of sections
 * follows the order in which results arrive. Topic rows go to article, fm or dynamic binders by
 * their type, and tapping an fm row records that topic as the playing one in the view model. Each
 * time the fragment becomes visible, it matches that topic's playing flag against the home
 * service's current live audio, and it reloads when a matching station reload is posted or when
 * the logged-out placeholder is still shown after login.
 */
package com.lanvovo.dashi.fm.main.recommend

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.common.item.CommonClassViewBinder
import com.lanvovo.dashi.fm.main.fm.item.BannerViewBinder
import com.lanvovo.dashi.fm.main.fm.item.ClassTitleViewBinder
import com.lanvovo.dashi.fm.main.fm.model.ClassTitleModel
import com.lanvovo.dashi.fm.main.fm.model.FmBannerModel
import com.lanvovo.dashi.fm.main.recommend.item.ArticleViewBinder
import com.lanvovo.dashi.fm.main.recommend.item.EmptyViewBinder
import com.lanvovo.dashi.fm.main.recommend.item.FmViewBinder
import com.lanvovo.dashi.fm.main.recommend.item.RecommendDynamicViewBinder
import com.lanvovo.dashi.fm.main.recommend.item.ToolsViewBinder
import com.lanvovo.dashi.fm.main.recommend.model.EmptyModel
import com.lanvovo.dashi.fm.main.recommend.model.ToolsInfoModel
import com.lanvovo.dashi.fm.main.recommend.model.TopicsModel
import com.lanvovo.dashi.fm.main.viewmodel.RecommendViewModel
import com.lanvovo.dashi.service.fm.model.CommonClassModel
import com.lanvovo.dashi.service.home.FMLiveCurrentModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings
import com.talvavan.lingjidashi.base.lib.event.RxBus
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

/**
 * 推荐
 *
 */
public class RecommendRvFragment : BaseViewModelRvFragment<RecommendViewModel>() {

    /**
     * Looked up through ARouter once, on first use; it may be null, so every read goes through a
     * safe call.
     */
    private val mHomeService: HomeService? by lazy {
        ARouter.getInstance().navigation(HomeService::class.java)
    }

    /**
     * One instance is kept for the fragment's life, so onSupportVisible can find it in items to
     * tell whether the logged-out placeholder is still on screen.
     */
    private var mEmptyModel: EmptyModel = EmptyModel()

    override fun createViewModel(): RecommendViewModel {
        // Scoped to the activity, so the playing-topic value outlives this fragment's view and is
        // shared with other fragments of that activity; the activity!! call throws if the fragment
        // is detached.
        return ViewModelProvider(activity!!).get(RecommendViewModel::class.java)
    }

    override fun observeViewModel() {
        viewModel.toolsLiveData().observe(this) { model ->
            statusView.showContent()
            refreshLayout.finishRefresh()
            // The tools result marks a fresh start: the list is cleared and redrawn before
            // anything is added, so later sections append after the tools row.
            items.clear()
            adapter.notifyDataSetChanged()
            model.data.list?.let { addItem(ToolsInfoModel(it)) }
            // 如果未登录
            if (!BaseLingJiFragment.isLogin()) {
                // A logged-out user sees the section title followed by the empty placeholder in
                // place of personal topics.
                addItem(ClassTitleModel(0, getString(R.string.fm_content_recommend_for_you), getString(R.string.fm_content_recommend_new_content)))
                addItem(mEmptyModel)
            }
        }

        viewModel.bannerLiveData().observe(this) { model ->
            val fmBannerModel = FmBannerModel()
            // Null or empty banner data adds no row at all.
            if (!model.data.isNullOrEmpty()) {//有广告
                fmBannerModel.setTopBanner(model.data)
                addItem(fmBannerModel)
            }
        }

        viewModel.classLiveData().observe(this) { model ->

            model.data?.list?.let {
                // The title counts the whole list and shows the expand icon only for more than one
                // entry; for example, 3 classes give a count of 3 and the icon, yet only it[0] is
                // added.
                if (it.isNotEmpty()) {
                    addItem(
                        ClassTitleModel(
                            it.size,
                            needOpenCount = getString(R.string.base_more),
                            isNeedOpenIcon = it.size > 1
                        )
                    )
                    //只显示第一个
                    val model = it[0]
                    // The single class shown is switched to its non-vertical layout before it is
                    // added.
                    model.isVerticalLayout = false
                    addItem(model)
                }
            }

        }

        viewModel.topicsLiveData().observe(this) { model ->

            model.data.list?.run {
                if (isNotEmpty()) {
                    // Only page 1 adds the section title and the page count. Any later page is
                    // appended here.
                    if (currentPage == 1) {//第一页
                        addItem(ClassTitleModel(0, getString(R.string.fm_content_recommend_for_you), getString(R.string.fm_content_recommend_new_content)))
                        // The total page count is read only from page 1; later pages reuse it.
                        totalPage = model.data.pager.totalPage
                        model.data.list?.let { addItems(it) }
                    } else {
                        addItems(this)
                        refreshLayout.finishLoadMore()
                    }
                }
            }
        }

    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        statusView.background = null
        // 监听播放状态的改变事件
        RxBus.getInstance()
            .toObservable("CHANGE_AUDIO_PLAY_STATUS", String::class.java)
            .compose(RxUtil.schedulers())
            .`as`(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
            .subscribe(Consumer<String> {
                // A play-status change reuses the visibility path to bring the playing flag back
                // in line.
                onSupportVisible()
            })
        // 监听电台数据的重新加载事件
        RxBus.getInstance()
            .toObservable("reloadBroadCastStationData", String::class.java)
            .compose(RxUtil.schedulers())
            .`as`(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
            .subscribe(Consumer<String> {
                // This reloads once for each topic whose id equals the posted string, ignoring
                // case, and loadData picks its path from the current page.
                items.forEach { item ->
                    if (item is TopicsModel && it.equals(item.id, true)) {
                        loadData()
                    }
                }
            })
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        val currentLiveModel = mHomeService?.currentLive
        val oldData = viewModel.playingTopics().value
        // 此时有电台正在播放
        if (currentLiveModel != null) {
            // 之前有播放的电台，进行播放状态的改变
            if (oldData != null) {
                // 找到正在播放的栏目，需要做播放状态的改变
                if (currentLiveModel is FMLiveCurrentModel) {
                    // The flag is true only when the current live audioId equals the stored
                    // topic's id, and writing the same object back notifies observers of
                    // playingTopics.
                    oldData.isPlaying = currentLiveModel.audioId == oldData.id
                    viewModel.playingTopics().value = oldData
                    adapter.notifyItemChanged(items.indexOf(oldData))
                }
            }
        } else {
            // Nothing is playing, so any stored topic loses its playing flag and its row is
            // redrawn.
            if (oldData != null) {
                oldData.isPlaying = false
                adapter.notifyItemChanged(items.indexOf(oldData))
            }
        }

        // When consumeSecondFm returns true, the pending flag is set and "2" is posted on
        // HOME_PAGE_INDEX after 400 ms, inside the fragment's lifecycle scope.
        if (DashiBaseSettings.consumeSecondFm()) {
            DashiBaseSettings.setSecondFmPending()
            lifecycleScope.launch { postHomePageIndexAfterDelay() }
        }

        // 第一次加载如果登录失败了  重新加载一次
        if (items.contains(mEmptyModel) && BaseLingJiFragment.isLogin()) {
            // This covers a first load that showed the placeholder before login had completed.
            loadData()
        }
    }

    override fun loadData() {
        // Page 1 uses loadFirstPage and disables the list; OnBindViewConsumer turns it back on one
        // second after a reload it starts.
        if (currentPage == 1) {
            viewModel.loadFirstPage()
            recyclerView.isEnabled = false
        } else {
            viewModel.loadPage(currentPage)
        }
    }

    override fun registerBinder(adapter: RAdapter) {
        // Tapping refresh in the tools row asks the view model to reload only the tools data.
        adapter.register(ToolsInfoModel::class.java, ToolsViewBinder { viewModel.refreshTools() })
        adapter.register(FmBannerModel::class.java, BannerViewBinder(activity!!) {})
        adapter.register(EmptyModel::class.java, EmptyViewBinder())
        adapter.register(ClassTitleModel::class.java, ClassTitleViewBinder {})
        adapter.register(CommonClassModel::class.java, CommonClassViewBinder {})
        // The binder index is type - 1, so type 1 is article, 2 is fm and 3 is dynamic, the same
        // codes that each binder passes to loadTypeData.
        adapter.register(
            TopicsModel::class.java).to(
                ArticleViewBinder { keyword->
                    viewModel.loadTypeData(1,keyword)
                    // The article keyword loads type 1 data and is logged as the event id.
                    StatisticsHelper.onEvent("recommend_article","推荐tab_文章", hashMapOf("event_id" to keyword))
                },
                FmViewBinder({
                    // Before the tapped topic is recorded as playing, the previous one is cleared
                    // and its row redrawn, so at most one row shows as playing.
                    val oldData = viewModel.playingTopics().value
                    // 之前有播放的电台，进行播放状态的改变
                    if (oldData != null) {
                        oldData.isPlaying = false
                        this.adapter.notifyItemChanged(items.indexOf(oldData))
                    }
                    viewModel.playingTopics().value = it
                    StatisticsHelper.onEvent("recommend_fm","推荐tab_电台", hashMapOf("event_id" to it.id))
                }, {keyword ->
              viewModel.loadTypeData(2,keyword)
                }),
                RecommendDynamicViewBinder{ keyword->
                    viewModel.loadTypeData(3,keyword)
                }
        ).withLinker { _, topicsModel -> topicsModel.type - 1 }

    }
}
