/*
 * Binds Images items to rows that show a thumbnail and a delete button. onCreateViewHolder
 * inflates the row layout, and the holder finds its two ImageViews once. onBindViewHolder then
 * loads each item's thumbnail URL through ImageLoader2 and routes taps on the delete button to the
 * OnDeleteListener supplied to the constructor.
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

import mmc.image.ImageLoader2;

/**
 * 注明：添加图片Adapter
 */

public class AddImageAdapter extends ItemViewBinder<Images, AddImageAdapter.ImageViewHolder> {
    private FragmentActivity activity;
    private OnDeleteListener listener;
    private ImageLoader2 imageLoader;

    public AddImageAdapter(FragmentActivity activity, OnDeleteListener listener) {
        this.activity = activity;
        this.listener = listener;
        // One loader instance is kept for the adapter and reused on every bind.
        imageLoader = ImageLoader2.getInstance();
    }

    @NonNull
    @Override
    protected ImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.base_item_add_picture, parent, false);
        return new ImageViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ImageViewHolder holder, @NonNull final Images item) {
        imageLoader.display(getActivity(), item.getThumbUrl(), holder.pictureView, -1);
        // A new listener replaces the old one on each bind, so a recycled row always reports its
        // current item.
        holder.deleteView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (listener != null) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // right after earlier rows are removed. RecyclerView returns NO_POSITION (-1)
                    // while a layout is pending.
                    listener.onDeleteClick(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public interface OnDeleteListener {
        void onDeleteClick(int position, Images images);
    }

    /**
     * Both image views are looked up once here and reused on every bind.
     */
    static class ImageViewHolder extends RViewHolder {
        private ImageView pictureView;
        private ImageView deleteView;

        ImageViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            pictureView = findView(R.id.picture);
            deleteView = findView(R.id.delete_picture);
        }
    }
}
