/*
 * Draws a tools row as a nested grid of four columns. Each bind of a ToolsInfoModel builds a new
 * RAdapter over the model's list and a new ToolsChildViewBinder, then stores that adapter in the
 * child binder, where adapterOf returns it. Each tool cell shows its name, its icon and a toast
 * badge that is hidden when empty. Its tap goes to a ToolsChildClickAction built from the holder,
 * the child binder and the item. The child binder also carries onItemChanged.
 */
package com.lanvovo.dashi.fm.main.recommend.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.databinding.FmMainRecommendToolsChildItemBinding
import com.lanvovo.dashi.fm.databinding.FmMainRecommendToolsItemBinding
import com.lanvovo.dashi.fm.main.recommend.model.ToolsInfoModel
import com.lanvovo.dashi.fm.main.recommend.model.ToolsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items
import mmc.image.ImageLoader2

/**
 * 推荐页工具栏: the tools in a grid of four; a tool's tap runs its action through the home service
 * (ToolsChildClickAction); onItemChanged runs after a tool's badge was cleared.
 */
class ToolsViewBinder(private val onItemChanged: () -> Unit) : ItemViewBinder<ToolsInfoModel, ToolsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FmMainRecommendToolsItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ToolsInfoModel) {
        // A new child binder for every bind, so each inner grid has its own adapter reference and
        // its own home-service lookup.
        val child = ToolsChildViewBinder(onItemChanged)
        // A null list gives an empty grid.
        val adapter = RAdapter(Items(item.list ?: emptyList<ToolsModel>()))
        adapter.register(ToolsModel::class.java, child)
        // This must happen before any tap reaches adapterOf, which fails while the adapter is
        // null.
        child.adapter = adapter
        holder.binding.rv.layoutManager = GridLayoutManager(holder.itemView.context, 4)
        holder.binding.rv.adapter = adapter
    }

    class ViewHolder(val binding: FmMainRecommendToolsItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** One tool: icon, name and its badge text (toast). */
    class ToolsChildViewBinder(val onItemChanged: () -> Unit) : ItemViewBinder<ToolsModel, ToolsChildViewBinder.ViewHolder>() {

        /**
         * Looked up when the child binder is built, so once for each parent bind. It may be null.
         */
        val mHomeService: HomeService? = ToolsChildHomeServiceProvider().invoke()

        /**
         * Set by the parent binder just after registration, and null before that.
         */
        internal var adapter: RAdapter? = null

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(FmMainRecommendToolsChildItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, item: ToolsModel) {
            holder.binding.title.text = item.name
            ImageLoader2.getInstance().load(holder.itemView.context, item.icon, holder.binding.img, R.drawable.fm_course_prepare)
            holder.toastView().text = item.toast
            // A null or empty toast hides the badge. Any other text is shown.
            holder.toastView().visibility = if (item.toast.isNullOrEmpty()) View.GONE else View.VISIBLE
            val action = ToolsChildClickAction(holder, this, item, holder)
            holder.itemView.setOnClickListener { action.invoke(it) }
        }

        class ViewHolder(val binding: FmMainRecommendToolsChildItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun toastView(): TextView = binding.tvInvite
        }

        companion object {
            /**
             * Throws NullPointerException if called before the parent binder has set the adapter.
             */
            fun adapterOf(binder: ToolsChildViewBinder): RAdapter = binder.adapter!!
        }
    }
}
