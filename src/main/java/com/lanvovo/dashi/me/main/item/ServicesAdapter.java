/*
 * Binds one profile-page section from a MyItemsModel. Its type string picks the title and whether
 * the "more" link shows, and its item list fills a four-column grid drawn by MyItemViewBinder.
 * Each holder builds its grid adapter once in its constructor, and setData swaps the backing Items
 * on every bind. Only the "order" type gives the "more" link an action: it logs tracking events
 * and routes to the shop order list through the answer service.
 */
package com.lanvovo.dashi.me.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.me.MeTrackEvents;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.model.MyItemModel;
import com.lanvovo.dashi.me.main.model.MyItemsModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import java.util.List;

import me.drakeet.multitype.Items;

public class ServicesAdapter extends ItemViewBinder<MyItemsModel, ServicesAdapter.ServicesViewHolder> {

    private ValueCallback2<MyItemModel> callback;
    private AnswerService answerService;

    /**
     * The callback is kept so onCreateViewHolder can pass it into each holder's nested item
     * binder.
     */
    public ServicesAdapter(ValueCallback2<MyItemModel> callback) {
        this.callback = callback;
        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");

    }

    @NonNull
    @Override
    protected ServicesViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.me_main_item_services, parent, false);
        return new ServicesViewHolder(view, callback);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServicesViewHolder holder, @NonNull MyItemsModel item) {
        // getType() must be non-null because equals is called on it. "center" and "service" both
        // show the services title.
        if (item.getType().equals("tools")) {
            holder.more.setVisibility(View.GONE);
            holder.title.setText(R.string.me_tools);
        } else if (item.getType().equals("order")) {
            holder.more.setVisibility(View.VISIBLE);
            holder.title.setText(R.string.me_order);
        } else if (item.getType().equals("center")) {
            holder.more.setVisibility(View.GONE);
            holder.title.setText(R.string.me_services);
        } else if (item.getType().equals("service")) {
            holder.more.setVisibility(View.GONE);
            holder.title.setText(R.string.me_services);
        } else {
            // Unknown types get an empty title with the link hidden, so a recycled holder does not
            // show a previous section's heading.
            holder.title.setText("");
            holder.more.setVisibility(View.GONE);
        }

        // The type is tested again when the click happens, so the listener installed on every bind
        // does nothing for types other than "order".
        holder.more.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (item.getType().equals("order")) {
                    // If no answer service was resolved, the click is ignored entirely, including
                    // both tracking calls.
                    if (answerService != null) {
                        MeTrackEvents.trackMyOrderMoreClick(holder.getContext());
                        StatisticsHelper.onEvent("my_order_call_view_all", "我的订单_查看全部");
                        answerService.routerToOrder(OrderTypeEnum.SHOP);
                    }
                }
            }
        });
        holder.setData(item.getItems());
    }

    static class ServicesViewHolder extends RViewHolder {
        private TextView title = (TextView) findViewById(R.id.title);
        private TextView more = (TextView) findViewById(R.id.more);
        private Items items;
        private RAdapter adapter;

        /**
         * The grid, its layout manager and the adapter are created once per holder and reused
         * across later binds.
         */
        ServicesViewHolder(View itemView, ValueCallback2<MyItemModel> callback) {
            super(itemView);
            RecyclerView serviceList = (RecyclerView) findViewById(R.id.service_list);

            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 4);
            serviceList.setLayoutManager(manager);
            items = new Items();
            adapter = new RAdapter(items);
            adapter.register(MyItemModel.class, new MyItemViewBinder(callback));
            serviceList.setAdapter(adapter);
        }

        /**
         * Replaces the grid contents in place: a null list leaves the grid empty.
         * notifyDataSetChanged redraws every cell because no finer change set is computed.
         */
        public void setData(List<MyItemModel> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
