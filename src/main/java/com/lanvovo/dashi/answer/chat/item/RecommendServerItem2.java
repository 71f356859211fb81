/*
 * Shows a recommended-services card: a title taken from the message text, over a vertical list of
 * ServiceBean rows bound by RecommendServerListBinder. A message with no automatic-response part
 * or no service list keeps its row but collapses it to zero height. An analytics event carrying
 * the user's level is logged whenever a new holder is created.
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
import com.talvavan.lingjidashi.base.lib.user.UserHelper;

import java.util.HashMap;

import me.drakeet.multitype.Items;

/**
 * 推荐服务卡片
 *
 */
public class RecommendServerItem2 extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {

    /**
     * Context for the inner list's layout manager, also handed to RecommendServerListBinder.
     */
    private BaseLingJiActivity activity;

    public RecommendServerItem2(BaseLingJiActivity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // The event is logged in onCreateViewHolder, so it fires once per newly created holder,
        // not once per bind; a recycled holder shown again does not log. The capacity of 1 fits
        // the single entry.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("level_id", String.valueOf(UserHelper.getUserLevel()));
        StatisticsHelper.onEvent("chat_room_service_recommend", "咨询室_推荐服务", map);
        return new RViewHolder(layoutInflater.inflate(R.layout.answer_chat_recommend_server_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        AutomaticResponseMsg msg = item.getAutomaticResponseMsg();
        // The zero height is reset in the other branch, so a holder collapsed once shows again
        // when later reused for a message that has services.
        if (msg == null || msg.getServiceBeanList() == null) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).height = 0;
        } else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The title is set only in the visible branch, so a collapsed row keeps whatever text
            // it had before but shows none of it at zero height.
            holder.setText(R.id.tv_title, msg.getText());
            RecyclerView recyclerView = holder.findViewById(R.id.rv_list);
            // Every bind sets a new layout manager and adapter, which replaces any list a recycled
            // holder still shows from a previous message.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            Items items = new Items();
            items.addAll(msg.getServiceBeanList());
            RAdapter adapter = new RAdapter(items);
            adapter.register(AutomaticResponseMsg.ServiceBean.class, new RecommendServerListBinder(activity, getListener()));
            recyclerView.setAdapter(adapter);
        }
    }
}
