/*
 * Shows a chat message's automatic-response tags as a horizontal row of tag chips above a vertical
 * list of the questions that belong to the selected tag. Each bind builds two nested adapters from
 * the message, using RecommendAsksTitleItem for tags and RecommendAsksListItem for questions. The
 * selection is stored in the select flags of the message's own TagBean objects, so it is still
 * there when the row is bound again. Choosing a question logs an event and passes that question's
 * id to the chat listener as an "automatic_response_ask_tags" action.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

import me.drakeet.multitype.Items;

/**
 * 猜您想问item
 *
 */
public class RecommendAsksItem extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {
    /**
     * Used as the context for both layout managers and passed on to the nested tag and question
     * binders.
     */
    private BaseLingJiActivity activity;

    public RecommendAsksItem(BaseLingJiActivity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new RViewHolder(layoutInflater.inflate(R.layout.answer_chat_recommend_asks_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        final AutomaticResponseMsg msg = item.getAutomaticResponseMsg();
        RecyclerView rvTag = holder.findViewById(R.id.rv_tag);
        RecyclerView rvList = holder.findViewById(R.id.rv_list);
        // When the message has no tags, both lists are emptied so a recycled holder shows nothing
        // from the previous message.
        if (msg.getTags()==null || msg.getTags().size() == 0){
            rvTag.setAdapter(null);
            rvList.setAdapter(null);
            return;
        }
        rvTag.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        // The divider is added only once per holder, so rebinding does not stack decorations.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(new DividerItemDecoration(holder.getContext(),
                    1, 1, R.color.base_color_f4f4f4));
        }
        final Items tagBeanList = new Items();
        final Items listBeanList = new Items();

        // The last flagged tag wins, and with no flag set the index stays 0; for example, flags
        // [false, true, true] give 2.
        int selectIndex = 0;
        for (int i = 0; i < msg.getTags().size(); i++) {
            if (msg.getTags().get(i).isSelect()) {
                selectIndex = i;
            }
        }
        // When no tag was flagged, this marks the first one, so the title binder highlights it on
        // the first display.
        msg.getTags().get(selectIndex).setSelect(true);
        tagBeanList.addAll(msg.getTags());
        listBeanList.addAll(msg.getTags().get(selectIndex).getList());
        final RAdapter mAdapter1 = new RAdapter(tagBeanList);
        final RAdapter mAdapter2 = new RAdapter(listBeanList);
        // Tags are compared by identity with the message's own list, so only the clicked TagBean
        // keeps its flag. The position indexes msg.getTags() because tagBeanList holds the same
        // tags in the same order.
        mAdapter1.register(AutomaticResponseMsg.TagBean.class, new RecommendAsksTitleItem(activity, getListener(),((o, position) -> {
            for (AutomaticResponseMsg.TagBean tagBean : msg.getTags()) {
                if (tagBean == o) {
                    tagBean.setSelect(true);
                } else {
                    tagBean.setSelect(false);
                }
            }
            mAdapter1.notifyDataSetChanged();
            // listBeanList is the backing list of mAdapter2, so it is cleared and refilled in
            // place and then notified, with no new adapter.
            listBeanList.clear();
            listBeanList.addAll(msg.getTags().get(position).getList());
            mAdapter2.notifyDataSetChanged();
            StatisticsHelper.onEvent("chat_room_ask_card_option", "咨询室_猜您想问卡片_选项点击");
        })));
        rvTag.setAdapter(mAdapter1);
        // The binder is registered before setAdapter, so the adapter can bind ListBean rows as
        // soon as it is attached.
        mAdapter2.register(AutomaticResponseMsg.TagBean.ListBean.class, new RecommendAsksListItem(activity, getListener(), (o, position) -> onAskClick(o,position)));
        rvList.setAdapter(mAdapter2);
    }

    /**
     * The cast matches because this callback is only registered for ListBean items. The position
     * argument is not used.
     */
    private void onAskClick(Object msg, int position) {
        StatisticsHelper.onEvent("chat_room_ask_card_question", "咨询室_选择问题卡片_问题");
        getListener().onActionClick("automatic_response_ask_tags", ((AutomaticResponseMsg.TagBean.ListBean) msg).getId());
    }
}
