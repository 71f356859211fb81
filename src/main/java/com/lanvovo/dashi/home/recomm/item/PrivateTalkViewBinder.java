/*
 * Shows a category's list of recommendation entries as a nested two-column grid inside one row of
 * the home recommendation list. The row holds a RecyclerView, and each bind builds a fresh
 * RAdapter over the category's entries. The adapter registers ChatTypeViewBinder, given the same
 * activity and lifecycle owner, to draw every HomeRecommModel cell.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.recomm.model.CategoryInfoModel;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 私密倾诉
 *
 */
public class PrivateTalkViewBinder extends ItemViewBinder<CategoryInfoModel, PrivateTalkViewBinder.ViewHolder> {
    /**
     * Both are handed to every ChatTypeViewBinder this binder registers; the activity is also the
     * context of the grid's layout manager.
     */
    private FragmentActivity activity;
    private LifecycleOwner owner;

    public PrivateTalkViewBinder(FragmentActivity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.home_private_talk_view_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull CategoryInfoModel categoryInfoModel) {
        // An empty or null list clears the RecyclerView's adapter, so a recycled holder does not
        // keep the rows of the item it showed before.
        List<HomeRecommModel> list = categoryInfoModel.getData().getList();
        if (ListUtils.isEmpty(list)) {
            viewHolder.recyclerView.setAdapter(null);
            return;
        }

        // Entries are copied into a new Items list, so adding or removing entries in the model's
        // list afterwards does not change what this adapter holds.
        Items items = new Items();
        items.addAll(list);
        MultiTypeAdapter adapter = new RAdapter(items);
        adapter.register(HomeRecommModel.class, new ChatTypeViewBinder(activity, owner));
        // A new two-column layout manager and adapter are installed on every bind, replacing
        // whatever a recycled holder carried; with six entries the grid shows three rows of two.
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        viewHolder.recyclerView.setAdapter(adapter);
    }

    public class ViewHolder extends RViewHolder {
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) findViewById(R.id.rvPrivateTalk);
        }
    }
}
