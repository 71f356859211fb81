/*
 * Builds the home-screen fortune widget's views from the cached fortune JSON and hands them to the
 * widget manager. Both updateWidget and getRemoteViews go through fillFortuneViews. That function
 * inflates the layout, parses the cache into MyFortuneResponseModel, and fills one headline score
 * plus three titled rows with progress bars.
 */
package com.lanvovo.dashi.me.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.text.TextUtils
import android.widget.RemoteViews
import com.lanvovo.dashi.me.FortuneCache
import com.lanvovo.dashi.me.R
import com.lanvovo.dashi.me.fortune.model.MyFortuneResponseModel
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils

/**
 * 加载数据进手机桌面运势小组件里
 *
 */
fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    // Each call rebuilds the views from the current cache rather than reusing an earlier instance.
    appWidgetManager.updateAppWidget(appWidgetId, fillFortuneViews(context))
}

private fun fillFortuneViews(context: Context): RemoteViews {
    val views = RemoteViews(context.packageName, R.layout.me_fortune_widget)
    // An empty or null cache skips parsing, so the layout keeps its default content.
    if (!TextUtils.isEmpty(FortuneCache.getFortuneJson())) {
        try {
            // Needs at least four score entries: index 0 is the headline and 1 to 3 are the rows.
            // A shorter list throws, the catch swallows it, and texts set before the failure
            // remain. The headline reads title, colon, score, then 分, e.g. score 85 gives ":85分"
            // after the title.
            GsonUtils.fromJson(FortuneCache.getFortuneJson(), MyFortuneResponseModel::class.java)?.let {
                views.setTextViewText(
                    R.id.todayScoreTv,
                    it.fortuneModel.todayFortune.scores[0].title + ":" + it.fortuneModel.todayFortune.scores[0].score + "分"
                )

                views.setTextViewText(R.id.title1, it.fortuneModel.todayFortune.scores[1].title)
                views.setTextViewText(R.id.title2, it.fortuneModel.todayFortune.scores[2].title)
                views.setTextViewText(R.id.title3, it.fortuneModel.todayFortune.scores[3].title)

                views.setTextViewText(
                    R.id.score1,
                    it.fortuneModel.todayFortune.scores[1].score.toString() + "分"
                )
                views.setTextViewText(
                    R.id.score2,
                    it.fortuneModel.todayFortune.scores[2].score.toString() + "分"
                )
                views.setTextViewText(
                    R.id.score3,
                    it.fortuneModel.todayFortune.scores[3].score.toString() + "分"
                )

                // The maximum is 100, so a score of 85 fills 85% of a determinate bar.
                views.setProgressBar(
                    R.id.progress1,
                    100,
                    it.fortuneModel.todayFortune.scores[1].score,
                    false
                )
                views.setProgressBar(
                    R.id.progress2,
                    100,
                    it.fortuneModel.todayFortune.scores[2].score,
                    false
                )
                views.setProgressBar(
                    R.id.progress3,
                    100,
                    it.fortuneModel.todayFortune.scores[3].score,
                    false
                )

            }
        } catch (e: Exception) {
        }

    }
    // On a parse or fill failure, the returned views still carry every field set before the error.
    return views
}

// 返回已填入运势数据的小组件视图
fun getRemoteViews(context: Context): RemoteViews {
    return fillFortuneViews(context)
}
