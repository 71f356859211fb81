/*
 * Shows a centered popup that lists content tags in a two-column grid. On confirm, it passes the
 * tags selected in the item binder to the caller's block as one joined string, then logs an
 * analytics event. The grid adapter and the confirm handler share one binder, so the selection
 * state lives there. Confirm first needs a login token and then a non-empty selection.
 */
package com.lanvovo.dashi.fm.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.fm.item.ContentTagViewBinder
import com.lanvovo.dashi.fm.main.fm.model.ContentTagModel
import com.talvavan.base.ext.toast
import com.talvavan.base.ext.toJoinedString
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import me.drakeet.multitype.Items
import oms.mmc.util.OnDebouncedClickListener

class ContentTagDialog(
    context: Context,
    private val contentTagList: List<ContentTagModel>,
    val block: (tags: String) -> Unit
) : CenterPopupView(context) {
    /**
     * This single lazy instance is the one the adapter registers in onCreate, so its selectedTags
     * reflects taps in the grid when confirm reads it.
     */
    private val contentTagViewBinder by lazy { ContentTagViewBinder() }

    override fun getImplLayoutId(): Int = R.layout.fm_content_tag_dialog

    override fun getMaxWidth(): Int {
        // Caps the popup at 90% of the window width; for example, a 1080 px window gives 972 px.
        return (XPopupUtils.getWindowWidth(context) * 0.90).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val items = Items()
        items.addAll(contentTagList)
        val adapter = RAdapter(items)
        adapter.register(ContentTagModel::class.java, contentTagViewBinder)

        findViewById<RecyclerView>(R.id.rv_content_tag).run {
            layoutManager = GridLayoutManager(this@ContentTagDialog.context, 2)
            this.adapter = adapter
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object :
            OnDebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Not logged in: open the login page instead
                if(TextUtils.isEmpty(LoginStore.getToken())){
                    NavigationHelper.navigate("/login/login")
                    return
                }
                // A null or empty selection only shows a toast and returns, so block is not
                // called.
                if (contentTagViewBinder.selectedTags.isNullOrEmpty()) {
                    context.resources.getString(R.string.fm_select_nothing_tip).toast()
                    return
                }
                // The callback runs before the event is logged, and nothing in this handler
                // dismisses the popup.
                block(contentTagViewBinder.selectedTags.toJoinedString())
                StatisticsHelper.onEvent(
                    "recommend_screening_classify_confirm",
                    "推荐tab_分类筛选_分类点击_确定",
                    hashMapOf("voc_title" to contentTagViewBinder.selectedTags.toJoinedString())
                )
            }
        })
    }
}
