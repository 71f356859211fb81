/*
 * Renders a category-title row whose tab strip is driven by the one navigator passed to the
 * constructor; each bind reloads that navigator with the item's categories and attaches it to the
 * row's tab.
 */
package com.lanvovo.dashi.fm.main.fm.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.tab.CategoryTitleNavigator
import com.lanvovo.dashi.fm.main.topic.model.CategoryTitleTagModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab

class ContentCategoryViewBinder(private val mServerListTitleNavigator: CategoryTitleNavigator, private val mCallBack: HttpSuccessCallback<Int>?) : ItemViewBinder<CategoryTitleTagModel, ContentCategoryViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View = inflater.inflate(R.layout.fm_content_category_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CategoryTitleTagModel) {
        // Every bind of the first row reports index 0 to the callback, so listeners start on the
        // first category.
        if (holder.layoutPosition == 0 && mCallBack != null) mCallBack.onSuccess(0)
        // Picked indexes go to the callback first, then move the navigator to that page; with no
        // callback set, a selection changes neither.
        mServerListTitleNavigator.bindCategories(item, object : HttpSuccessCallback<Int> {
            override fun onSuccess(integer: Int?) {
                if (mCallBack != null) {
                    mCallBack.onSuccess(integer)
                    mServerListTitleNavigator.onPageSelected(integer!!)
                }
            }
        })
        // Set before the navigator is attached to the tab below.
        mServerListTitleNavigator.setAdjustMode(false)
        holder.tab.navigator = mServerListTitleNavigator
    }

    inner class ViewHolder(itemView: View) : RViewHolder(itemView) {
        /**
         * Looked up once per holder, in init.
         */
        val tab: ControllerTab

        init {
            tab = getView(R.id.tab)
        }
    }
}
