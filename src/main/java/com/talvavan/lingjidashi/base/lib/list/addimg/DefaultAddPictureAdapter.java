/*
 * Binds a PictureState item to the tile used to add pictures. The item's nine-grid flag picks the
 * tile's drawable. A tap anywhere on the cell is forwarded, with the cell view, to the
 * OnItemClickListener given at construction. The item's count is not read here.
 */
package com.talvavan.lingjidashi.base.lib.list.addimg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 默认显示的图片
 */
public class DefaultAddPictureAdapter extends ItemViewBinder<PictureState, DefaultAddPictureAdapter.DefaultPictureViewHolder> {
    private FragmentActivity activity;
    private OnItemClickListener listener;

    public DefaultAddPictureAdapter(FragmentActivity activity, boolean isNineGrid, OnItemClickListener listener) {
        this.activity = activity;
        // The listener may be null; taps are then ignored.
        this.listener = listener;
    }

    @NonNull
    @Override
    protected DefaultPictureViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.base_item_add_picture_default, parent, false);
        return new DefaultPictureViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull DefaultPictureViewHolder holder, @NonNull PictureState item) {
        // A nine-grid state such as new PictureState(3, true) shows base_item_add_picture_nine; a
        // state built with only a count shows base_item_add_picture.
        if (item.isNineGrid()) {
            holder.image.setImageResource(R.drawable.base_item_add_picture_nine);
        } else {
            holder.image.setImageResource(R.drawable.base_item_add_picture);
        }
        // 点击事件
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (listener != null) {
                    // Only the view is passed, not the item or its position.
                    listener.onItemClick(holder.itemView);
                }
            }
        });
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    static class DefaultPictureViewHolder extends RViewHolder {
        private ImageView image;

        DefaultPictureViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            image = (ImageView) getView(R.id.image);
        }
    }

    public interface OnItemClickListener {
        /**
         * 点击事件的监听
         *
         * @param v 被点击的item视图
         */
        void onItemClick(View v);
    }
}
