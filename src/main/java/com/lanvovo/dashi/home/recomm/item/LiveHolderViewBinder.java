/*
 * Binds a row that holds a horizontal nested list of live items. Each holder gets its own RAdapter
 * when it is created, with the live item type registered to a LiveTypeViewBinder that shares this
 * binder's CustomEvent listener. Binding only swaps the adapter's items. The parent's context is
 * cast to FragmentActivity, so this row must sit in a list hosted by one.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.home.databinding.HomeRecommLiveHolderItemBinding;
import com.lanvovo.dashi.home.recomm.model.LiveHolderModel;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.Items;

/**
 * One row holding the recommended lives as a horizontal list of live cards.
 */
public class LiveHolderViewBinder extends ItemViewBinder<LiveHolderModel, LiveHolderViewBinder.ViewHolder> {
    /**
     * Handed to every nested LiveTypeViewBinder this binder creates.
     */
    private final LiveTypeViewBinder.CustomEvent listener;

    public LiveHolderViewBinder(LiveTypeViewBinder.CustomEvent listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        HomeRecommLiveHolderItemBinding binding = HomeRecommLiveHolderItemBinding.inflate(inflater, parent, false);
        RAdapter adapter = new RAdapter();
        // HomeRecommModel is the only class registered, so every element of the model's list must
        // be of that type.
        adapter.register(HomeRecommModel.class, new LiveTypeViewBinder((FragmentActivity) parent.getContext(), listener));
        // A horizontal layout in normal order.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        return new ViewHolder(binding, adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LiveHolderModel item) {
        // A new Items is wrapped around the model's list on each bind, and the whole nested list
        // is then redrawn.
        holder.adapter.setItems(new Items(item.getList()));
        holder.adapter.notifyDataSetChanged();
    }

    public static class ViewHolder extends RViewHolder {
        /**
         * Kept so that each bind reaches this row's own nested adapter.
         */
        final RAdapter adapter;

        ViewHolder(HomeRecommLiveHolderItemBinding binding, RAdapter adapter) {
            super(binding.getRoot());
            this.adapter = adapter;
        }
    }
}
