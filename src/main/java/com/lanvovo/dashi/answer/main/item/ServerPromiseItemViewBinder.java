/*
 * Renders one service-promise entry as an icon plus a label. The constructor keeps the hosting
 * activity and the shared ImageLoader2 instance. createViewHolder inflates the sub-item layout,
 * and the holder looks up its two views once. bindViewHolder then fills those views from each
 * ServerCategoryModel.ItemModel.
 */
package com.lanvovo.dashi.answer.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ServerPromiseItemViewBinder extends ItemViewBinder<ServerCategoryModel.ItemModel, ServerPromiseItemViewBinder.ServerPromiseItemViewHolder> {

    private FragmentActivity activity;
    /**
     * Taken once from ImageLoader2.getInstance(), so every row bound by this binder goes through
     * the same loader.
     */
    private mmc.image.ImageLoader2 imageLoader;

    public ServerPromiseItemViewBinder(FragmentActivity activity) {
        this.activity = activity;
        this.imageLoader = mmc.image.ImageLoader2.getInstance();
    }

    @NonNull
    @Override
    protected ServerPromiseItemViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_server_promise_sub_item, parent, false);
        return new ServerPromiseItemViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull ServerPromiseItemViewHolder holder, @NonNull ServerCategoryModel.ItemModel item) {
        // The activity and icon URL go to the loader with 0 as the last argument, whereas the
        // banner code in ServerResourceAdapter passes a default drawable resource there.
        imageLoader.displayImage(activity, item.getIcon(), holder.iconView, 0);
        holder.textView.setText(item.getName());
    }

    static class ServerPromiseItemViewHolder extends RViewHolder {
        private ImageView iconView;
        private TextView textView;

        ServerPromiseItemViewHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView) findViewById(R.id.promise_icon);
            this.textView = (TextView) findViewById(R.id.promise_text);
        }
    }
}
