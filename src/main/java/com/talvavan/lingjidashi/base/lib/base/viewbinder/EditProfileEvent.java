/*
 * Renders an HttpListModel as a horizontal RecyclerView row built in code, whose entries come from
 * the model's list. Each bind creates a fresh RAdapter, hands it to the caller's AdapterCallback,
 * then attaches it and loads the list; an empty list detaches any adapter instead.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.List;

public class EditProfileEvent extends ItemViewBinder<HttpListModel, RViewHolder> {

    /**
     * Called once per non-empty bind with the adapter just created, before it is attached or given
     * data.
     */
    public interface AdapterCallback {
        void onAdapterReady(RAdapter adapter);
    }

    private final AdapterCallback adapterCallback;

    public EditProfileEvent(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }


    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Context context = inflater.getContext();
        // The RecyclerView is the holder's entire item view, so onBindViewHolder can cast it back;
        // no layout file is inflated.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        return new RViewHolder(recyclerView);
    }

    private void setupAdapter(RAdapter adapter) {
        // A null callback, allowed by the constructor, just skips setup.
        if (adapterCallback != null) {
            adapterCallback.onAdapterReady(adapter);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull HttpListModel item) {
        // Width fills the parent and height wraps the horizontal row; these params and the
        // background are reapplied on every bind.
        FrameLayout.LayoutParams itemLayoutParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        holder.getItemView().setBackgroundColor(holder.getContext().getResources().getColor(R.color.base_text_color_primary));
        holder.getItemView().setLayoutParams(itemLayoutParams);

        List data = item.getList();
        if (ListUtils.isEmpty(data)) {
            // Detach any adapter an earlier bind attached, so a recycled holder does not keep
            // showing the previous item's entries.
            ((RecyclerView) holder.getItemView()).setAdapter(null);
            return;
        }

        // A new adapter per bind keeps recycled holders from sharing one adapter's data.
        RAdapter adapter = new RAdapter();
        setupAdapter(adapter);

        RecyclerView recyclerView = (RecyclerView) holder.getItemView();
        recyclerView.setAdapter(adapter);

        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }
}
