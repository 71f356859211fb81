/*
 * Shows a ServerPromiseModel as a nested four-column grid of promise entries. Each outer view
 * holder builds its own Items list, an RAdapter over it and the inner RecyclerView once, in its
 * constructor, and registers ServerPromiseItemViewBinder for ServerCategoryModel.ItemModel.
 * bindViewHolder only hands the model to the holder, which refills that list and refreshes the
 * adapter.
 */
package com.lanvovo.dashi.answer.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerPromiseModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import me.drakeet.multitype.Items;

public class ServerPromiseViewBinder extends ItemViewBinder<ServerPromiseModel, ServerPromiseViewBinder.ServerPromiseViewHolder> {

    private FragmentActivity activity;

    public ServerPromiseViewBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ServerPromiseViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_server_promise_item, parent, false);
        return new ServerPromiseViewHolder(view, activity);
    }

    @Override
    protected void bindViewHolder(@NonNull ServerPromiseViewHolder holder, @NonNull ServerPromiseModel item) {
        holder.bind(item);
    }

    static class ServerPromiseViewHolder extends RViewHolder {
        private Items items;
        private RAdapter adapter;

        ServerPromiseViewHolder(View itemView, FragmentActivity activity) {
            super(itemView);
            RecyclerView topListRv = (RecyclerView) findViewById(R.id.top_list);
            // Bottom padding is set in both branches, so the grid's padding depends only on the
            // AppConfig flag. When the flag is on, 10 dp is converted to pixels for the grid's
            // context.
            if (AppConfig.getInstance().isPaddingEnabled()) {
                topListRv.setPadding(0, 0, 0, DensityUtils.dpToPx(topListRv.getContext(), 10.0F));
            } else {
                topListRv.setPadding(0, 0, 0, 0);
            }
            this.items = new Items();
            this.adapter = new RAdapter(this.items);
            this.adapter.register(ServerCategoryModel.ItemModel.class, new ServerPromiseItemViewBinder(activity));
            // Four columns: eight tips fill two full rows, while five tips leave three empty cells
            // in the second row.
            topListRv.setLayoutManager(new GridLayoutManager(activity, 4));
            topListRv.setAdapter(adapter);
        }

        public void bind(ServerPromiseModel model) {
            // The list is cleared first because the holder is reused across rows. A null model or
            // null tip list therefore leaves the grid empty, and notifyDataSetChanged still runs
            // so the previous entries disappear.
            items.clear();
            if (model == null || model.getServiceTips() == null) {
                this.adapter.notifyDataSetChanged();
                return;
            }
            items.addAll(model.getServiceTips());
            this.adapter.notifyDataSetChanged();
        }

    }
}
