/*
 * Binds a MineDataModel row to a nested vertical RecyclerView that lists the row's ListBean
 * entries. The binder hands its click callback to each ServicesViewHolder it creates. Each holder
 * builds its own Items list and RAdapter once, with a MyVerticalItemViewBinder that uses that
 * callback. Each bind then replaces the list contents and refreshes the inner adapter.
 */
package com.lanvovo.dashi.me.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.model.MineDataModel;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

import java.util.List;

import me.drakeet.multitype.Items;

public class ServicesVerticalViewBinder extends ItemViewBinder<MineDataModel, ServicesVerticalViewBinder.ServicesViewHolder> {
    /**
     * Given to every inner MyVerticalItemViewBinder made by this binder's holders, so clicks on
     * nested entries all reach this one callback.
     */
    private ValueCallback2<MineDataModel.ListBean> listener;

    public ServicesVerticalViewBinder(ValueCallback2<MineDataModel.ListBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ServicesViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.me_main_item_services_vertical, parent, false);
        return new ServicesViewHolder(view, listener);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServicesViewHolder holder, @NonNull MineDataModel item) {
        holder.setItems(item.getList());
    }

    static class ServicesViewHolder extends RViewHolder {
        private Items items;
        private RAdapter adapter;

        ServicesViewHolder(View view, ValueCallback2<MineDataModel.ListBean> listener) {
            super(view);
            // The inner list is set up once in the constructor, so a recycled row reuses its
            // adapter and decoration instead of adding new ones on each bind.
            RecyclerView list = findView(R.id.service_list);
            list.setLayoutManager(new LinearLayoutManager(view.getContext()));

            list.addItemDecoration(new DividerItemDecoration(view.getContext(), 1, R.drawable.base_list_small_divider_shape_margin));

            // The adapter is built around this same Items object, and setItems changes it in place
            // so the adapter keeps seeing current data.
            items = new Items();
            adapter = new RAdapter(items);
            adapter.registerBinder(MineDataModel.ListBean.class, new MyVerticalItemViewBinder(listener));
            list.setAdapter(adapter);
        }

        public void setItems(List<MineDataModel.ListBean> listBeanList) {
            // Clearing first means a null list leaves the inner list empty, rather than a recycled
            // holder still showing the previous row's entries.
            items.clear();
            if (listBeanList != null) {
                items.addAll(listBeanList);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
