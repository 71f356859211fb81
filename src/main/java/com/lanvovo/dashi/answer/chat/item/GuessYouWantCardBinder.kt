/*
 * Binds a chat card that shows a horizontal strip of tags above a vertical list of the entries
 * under one tag. On each bind, one tag is chosen from the selection flags in the model, and that
 * tag's entries fill the lower list. Tapping a tag rewrites the selection flags on the shared
 * model list and refills the lower list's item collection in place. Tapping an entry reports a
 * fixed event name with the entry's id through block.
 */
package com.lanvovo.dashi.answer.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel
import com.talvavan.lingjidashi.base.lib.click.listener.IndexedCallback
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration
import me.drakeet.multitype.Items

/**
 * 可能想问
 * @param mActivity 传递Activity。获取到更加丰富的能力
 */
class GuessYouWantCardBinder(
    private val mActivity: FragmentActivity,
    val block: (event: String, id: String) -> Unit
) : ItemViewBinder<GuessYouWantCardModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.answer_guess_you_want_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, itemModel: GuessYouWantCardModel) {
        //一级标签
        val tagTitles: List<GuessYouWantCardModel.TagBean> = itemModel.tags
        // An empty tag list clears both lists, so no earlier content stays on the view.
        if (tagTitles.size == 0) {
            holder.getView<RecyclerView>(R.id.rv_tag).adapter = null
            holder.getView<RecyclerView>(R.id.rv_list).adapter = null
            return
        }

        val tagRv = holder.getView<RecyclerView>(R.id.rv_tag)
        val listRv = holder.getView<RecyclerView>(R.id.rv_list)
        // New layout managers are set on every bind, so a recycled holder always gets the
        // horizontal tag row and the vertical entry list.
        tagRv.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        listRv.layoutManager = LinearLayoutManager(mActivity)
        // The divider is added only once per view, so a recycled holder keeps a single decoration.
        if (listRv.itemDecorationCount == 0) {
            listRv.addItemDecoration(
                DividerItemDecoration(
                    holder.context,
                    1,
                    1,
                    R.color.base_color_f4f4f4
                )
            )
        }


        val tagAdapter = Items()
        val listAdapter = Items()

        //找到最后一个被选中的标签
        var firstSelPos = 0
        // Every tag is scanned and the last selected index wins; with no tag selected it stays 0,
        // so flags [false, true, true] pick index 2 and [false, false] pick index 0.
        tagTitles.forEachIndexed { i, name ->
            if (name.isSelect) {
                firstSelPos = i
            }
        }

        val first = tagTitles[firstSelPos]

        //选中该标签，并填充其包含的选项
        first.isSelect = true
        tagAdapter.addAll(tagTitles)
        listAdapter.addAll(tagTitles[firstSelPos].list)

        val rTagAdapter = RAdapter(tagAdapter)
        val rListAdapter = RAdapter(listAdapter)
        rTagAdapter.register(
            GuessYouWantCardModel.TagBean::class.java,
            TagBinder(IndexedCallback<Any> { o, i ->
                tagTitles.forEach {
                    // Tags are compared by equality with the tapped one, so only tags equal to it
                    // stay selected.
                    it.isSelect = it == o
                }
                rTagAdapter.notifyDataSetChanged()
                // listAdapter is the same Items instance that rListAdapter holds, so clearing and
                // refilling it, then notifying, shows the tapped tag's entries without building a
                // new adapter.
                listAdapter.clear()
                listAdapter.addAll(tagTitles[i].list)
                rListAdapter.notifyDataSetChanged()
            })
        )

        tagRv.adapter = rTagAdapter
        rListAdapter.register(
            GuessYouWantCardModel.TagBean.ListBean::class.java,
            ListBinder(object : IndexedCallback<Any> {
                override fun onItem(listBean: Any, i: Int) {
                    // The cast holds because rListAdapter registers a binder only for ListBean
                    // items.
                    block.invoke(
                        "automatic_response_ask_tags",
                        (listBean as GuessYouWantCardModel.TagBean.ListBean).id
                    )
                }

            })
        )
        listRv.adapter = rListAdapter
    }
}
