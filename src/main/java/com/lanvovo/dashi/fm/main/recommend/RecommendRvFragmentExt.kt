/*
 * Adds package-internal helpers that reach into RecommendRvFragment's paging state and list view,
 * plus small function objects for a home-service lookup, analytics taps and choosing a topic
 * binder.
 */
package com.lanvovo.dashi.fm.main.recommend

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lanvovo.dashi.fm.FmAnalytics
import com.lanvovo.dashi.fm.main.recommend.model.TopicsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.event.RxBus
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import io.reactivex.functions.Consumer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.multitype.Linker

/**
 * This lets code in the package reset paging, as OnBindViewConsumer does before it reloads.
 */
internal fun RecommendRvFragment.setCurrentPage(page: Int) {
    currentPage = page
}

internal fun RecommendRvFragment.getRecyclerView(): ViewGroup {
    return vRecyclerView
}

internal suspend fun RecommendRvFragment.postHomePageIndexAfterDelay() {
    // The wait runs in the caller's coroutine, so cancelling lifecycleScope drops the post.
    delay(400L)
    RxBus.getDefault().post("HOME_PAGE_INDEX", "2")
}

// Picks the binder index for a topic by its content type: article, fm or anything else.
internal object ItemTypeResolver : Linker<TopicsModel> {
    /**
     * This picks by the contentType string, not by type, so any other value falls to index 2.
     */
    override fun index(position: Int, item: TopicsModel): Int {
        return when (item.contentType) {
            "article" -> 0
            "fm" -> 1
            else -> 2
        }
    }
}

internal class OnBindViewConsumer(
    private val fragment: RecommendRvFragment
) : Consumer<String> {

    override fun accept(str: String?) {
        // The page must be reset before loadData, which takes the first-page path only when
        // currentPage is 1.
        fragment.setCurrentPage(1)
        fragment.loadData()
        // Re-enable the list one second after the reload starts.
        fragment.lifecycleScope.launch {
            delay(1000)
            fragment.getRecyclerView().isEnabled = true
        }
    }
}

internal object HomeServiceLookup : () -> HomeService? {
    override fun invoke(): HomeService? {
        // The as? cast gives null when the route does not yield a HomeService.
        return NavigationHelper.navigate("/homes/main") as? HomeService
    }
}

internal object RecommendBannerClick : (String) -> Unit {
    override fun invoke(it: String) {
        FmAnalytics.trackRecommendBanner(it)
    }
}

internal object CourseMoreClick : () -> Unit {
    override fun invoke() {
        FmAnalytics.trackGrade("recommend_course_list_more", "推荐tab_精选课程_更多")
    }
}
