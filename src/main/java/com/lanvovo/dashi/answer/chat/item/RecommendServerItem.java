/*
 * Renders a system-service chat message as a title over a nested vertical list of recommended
 * services. Each bind reads the message's service list, copies it into a new multitype item list
 * and attaches a new adapter. That adapter's only registered binder, RecommendServerListBinder,
 * draws each service entry and reports back through the chat listener shared with this item.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.lanvovo.dashi.websocket.model.response.msg.SystemServiceMsg;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 推荐服务
 */
public class RecommendServerItem extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {

    /**
     * The activity is the nested list's layout context and is also passed to the row binder, where
     * it is cast to BaseLingJiActivity, so callers must supply that subclass.
     */
    private Activity activity;

    public RecommendServerItem(Activity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_recommend_server_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {

        SystemServiceMsg systemService = item.getSystemServiceMsg();
        // A missing message or service list clears the title and list, so a recycled view does not
        // keep old content.
        if (systemService == null || systemService.getServices() == null) {
            holder.setText(R.id.tv_title, "");
            ((RecyclerView) holder.getView(R.id.rv_list)).setAdapter(null);
            return;
        }

        holder.setText(R.id.tv_title, systemService.getText());

        RecyclerView rvList = (RecyclerView) holder.getView(R.id.rv_list);

        // A new layout manager and adapter are built on every bind, so a recycled row is fully
        // rebuilt for the message it now shows.
        rvList.setLayoutManager(new LinearLayoutManager(activity));

        // The services are added to a separate list, so the adapter holds its own list rather than
        // the message's.
        ArrayList<Object> items = new Items();
        items.addAll(systemService.getServices());

        MultiTypeAdapter adapter = new RAdapter(items);
        adapter.register(AutomaticResponseMsg.ServiceBean.class, new RecommendServerListBinder((BaseLingJiActivity) activity, getListener()));
        rvList.setAdapter(adapter);
    }

}
