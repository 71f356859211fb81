/*
 * Shows a category list whose selected entry decides which teacher list appears below it, or an
 * empty placeholder when that teacher list is empty. onBindViewHolder picks the selected category,
 * falling back to the first, and builds a new category adapter on each bind. It also wires a tap
 * callback that moves the selection flags, scrolls the category row and refills teacherItem, which
 * backs the lazily created teacherAdapter. teacherList is read with the same index as
 * categoryList, so it needs at least as many entries.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel
import com.lanvovo.dashi.home.recomm.model.InstantTalkModel
import com.lanvovo.dashi.home.recomm.model.TeacherServerModel
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import me.drakeet.multitype.Items

class InstantTalkViewBinder : ItemViewBinder<InstantTalkModel, RViewHolder>() {

    /**
     * Held by the binder rather than the holder, so every row this binder binds shares one teacher
     * list and adapter.
     */
    private val teacherItem: Items by lazy { Items() }

    private val teacherAdapter: RAdapter by lazy { RAdapter(teacherItem) }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.home_recommend_instant_talk_list, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: InstantTalkModel) {
        val rvCategory = holder.getView(R.id.rv_category) as RecyclerView
        val rvContent = holder.getView(R.id.rv_content) as RecyclerView
        val emptyView = holder.getView(R.id.empty_view) as RelativeLayout
        // 按分类下标对应的老师列表
        val teacherServerList = item.teacherList
        val categoryList = item.categoryList

        //按选中的分类绑定，未选中任何分类时选中首个分类
        var selected = categoryList.indexOfFirst { it.isSelected }
        // categoryList must be non-empty, because index 0 is written here whenever no entry is
        // selected.
        if (selected < 0) {
            selected = 0
            categoryList[0].isSelected = true
        }
        val categoryItem = Items(categoryList)
        val categoryAdapter = RAdapter(categoryItem)
        rvCategory.adapter = categoryAdapter
        teacherAdapter.register(TeacherServerModel::class.java, TeacherServerViewBinder())

        // The callback's position indexes both categoryList and teacherServerList.
        categoryAdapter.register(CategoryTitleTagModel.Category::class.java, InstantTalkCategoryViewBinder { position: Int ->
            categoryList.forEachIndexed { index, category ->
                category.isSelected = position == index
            }
            categoryAdapter.notifyDataSetChanged()
            //调整分类区域的滚动
            if (position > 2) {
                rvCategory.scrollToPosition(categoryList.size - 1)
            } else {
                rvCategory.scrollToPosition(0)
            }

            // Clearing comes before the empty check, so an empty category leaves teacherItem empty
            // behind the placeholder.
            teacherItem.clear()
            if (!ListUtils.isEmpty(teacherServerList[position])) {
                rvContent.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
                teacherItem.addAll(teacherServerList[position])
                teacherAdapter.notifyDataSetChanged()
            } else {
                emptyView.visibility = View.VISIBLE
                rvContent.visibility = View.GONE
            }
        })
        // The layout manager and adapter are attached on every bind, so a later tap can show
        // teachers even when the selected category is empty.
        rvContent.layoutManager = LinearLayoutManager(holder.context)
        rvContent.adapter = teacherAdapter
        if(!ListUtils.isEmpty(teacherServerList[selected])){
            teacherItem.clear()
            rvContent.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            teacherItem.addAll(teacherServerList[selected])
        }else{
            emptyView.visibility = View.VISIBLE
            rvContent.visibility = View.GONE
        }
    }
}
