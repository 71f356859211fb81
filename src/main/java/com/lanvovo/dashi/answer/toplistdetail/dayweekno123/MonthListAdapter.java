/*
 * Binds a MonthNo23Model row as a nested two-column grid of MonthNo1Model cards drawn by
 * MonthNo1Adapter. Each view holder builds its own Items list, RAdapter and RecyclerView setup
 * once, in its constructor. Each bind rebuilds those items from the model's users and sort type
 * and refreshes the whole nested list. The activity passes through to every nested binder for
 * image loading and routing.
 */
package com.lanvovo.dashi.answer.toplistdetail.dayweekno123;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.toplistdetail.model.MonthNo1Model;
import com.lanvovo.dashi.answer.toplistdetail.model.MonthNo23Model;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class MonthListAdapter extends ItemViewBinder<MonthNo23Model, MonthListAdapter.MonthViewHolder> {

    /**
     * Kept so each new holder can give it to its own MonthNo1Adapter.
     */
    private FragmentActivity activity3;

    public MonthListAdapter(FragmentActivity activity) {
        super();
        this.activity3 = activity;
    }

    @Override
    @NonNull
    protected MonthViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_server_toplist_month_item, parent,
                false);
        // Every holder gets a separate nested adapter and binder, so recycled rows do not share
        // item lists.
        return new MonthViewHolder(view, activity3);
    }

    @Override
    protected void onBindViewHolder(@NonNull MonthViewHolder holder, @NonNull MonthNo23Model item) {
        holder.setUsers(item.getUsers(), item.getSortType());
    }

    static class MonthViewHolder extends RViewHolder {
        private RAdapter adapter;
        private Items items;

        /**
         * Only MonthNo1Model is registered on the nested adapter. With 2 spans, two users fill one
         * row and any extra users wrap onto new rows.
         */
        MonthViewHolder(View itemView, FragmentActivity activity) {
            super(itemView);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.top_list);

            items = new Items();
            adapter = new RAdapter(items);
            adapter.register(MonthNo1Model.class, new MonthNo1Adapter(activity));
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        public void setUsers(List<User> users, String sortType) {
            // A null or empty list clears the previous content, so a recycled holder shows no
            // users.
            if (users == null || users.isEmpty()) {
                items.clear();
                adapter.notifyDataSetChanged();
                return;
            }

            // Each user is wrapped with the row's shared sortType. For 2 users the first cell is
            // at position 0 and the second at position 1, and MonthNo1Adapter chooses the rank
            // badge from that.
            List<MonthNo1Model> models = new ArrayList<>();
            for (int i = 0; i < users.size(); i++) {
                models.add(new MonthNo1Model(users.get(i), sortType));
            }
            // The list is cleared before it is filled, so a rebind replaces the old users instead
            // of appending to them.
            items.clear();
            items.addAll(models);
            adapter.notifyDataSetChanged();
        }

    }
}
