/*
 * Shows a list of topic content for one tab: the tab id read from the arguments is passed with the
 * adapter to HotTopicViewModel.loadTopics, and each value emitted by topicsLiveData goes to
 * handleResult. The list is disabled while a load is pending and re-enabled by the observer. Each
 * TopicsModel item is drawn by one of two binders chosen from its contentType.
 */
package com.lanvovo.dashi.fm.main.topic

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.dashi.fm.FmAnalytics
import com.lanvovo.dashi.fm.main.recommend.item.ArticleViewBinder
import com.lanvovo.dashi.fm.main.recommend.item.RecommendDynamicViewBinder
import com.lanvovo.dashi.fm.main.recommend.model.TopicsModel
import com.lanvovo.dashi.fm.main.viewmodel.HotTopicViewModel
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import me.drakeet.multitype.Linker

class HotContentRvFragment : BaseViewModelRvFragment<HotTopicViewModel>() {
    /**
     * 话题ID
     */
    private var mId: String = ""

    /**
     * 话题分类
     */
    override fun initArguments() {
        super.initArguments()
        // Falls back to an empty string when arguments are absent or hold no TAB_ID, so mId is
        // never null.
        mId = arguments?.getString("TAB_ID", "") ?: ""
    }

    /**
     * 绑定需观察的数据
     */
    override fun observeData() {
        viewModel.topicsLiveData.observe(this, Observer {
            vStatusView.clearLoadingBackground()
            handleResult(it)
            // Undoes the disabling done in loadData; if no value is emitted, the list stays
            // disabled.
            vRecyclerView.isEnabled = true
            vStatusView.clearEmptyBackground()
        })
    }

    /**
     * 创建 ViewModel
     */
    override fun createViewModel(): HotTopicViewModel {
        return ViewModelProvider(this).get(HotTopicViewModel::class.java)
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)
        vStatusView.background = null
    }

    /**
     * 加载数据或请求网络
     */
    override fun loadData() {
        //加载期间禁用列表
        vRecyclerView.isEnabled = false
        viewModel.loadTopics(mId, adapter)
    }


    /**
     * 布局的绑定类，
     */
    override fun registerBinder(adapter: RAdapter) {
        // The Linker's index follows the order given to to(): contentType "article" gives 0, the
        // ArticleViewBinder; any other value gives 1, the RecommendDynamicViewBinder.
        adapter.register(TopicsModel::class.java)
                .to(
                        ArticleViewBinder { FmAnalytics.trackContentEssay(LoginStore.getUid(), it) },
                        RecommendDynamicViewBinder { }
                )
                .withLinker(Linker<TopicsModel> { _, item ->
                    when (item.contentType) {
                        "article" -> 0  //文章
                        else -> 1  //动态
                    }
                })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
