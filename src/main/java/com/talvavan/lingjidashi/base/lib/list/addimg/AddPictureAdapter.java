/*
 * Binds ImagePath items to list cells that show a picture with a delete button. onCreateViewHolder
 * inflates the cell, and its holder looks up both image views once. onBindViewHolder loads the
 * item's path into the picture through the shared ImageLoader2 instance and wires the delete
 * button. A delete tap does not change the list itself: it passes the cell's current position and
 * item to the OnDeleteListener given at construction, which is left to remove the entry.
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
 * 用于添加的图片
 */
public class AddPictureAdapter extends ItemViewBinder<ImagePath, AddPictureAdapter.PictureViewHolder> {
    private FragmentActivity activity;
    private ImageLoader2 imageLoader;
    private OnDeleteListener deleteListener;

    /**
     * The listener may be null; delete taps are then ignored.
     */
    public AddPictureAdapter(FragmentActivity activity, OnDeleteListener listener) {
        this.activity = activity;
        this.deleteListener = listener;
        this.imageLoader = ImageLoader2.getInstance();
    }

    @NonNull
    @Override
    protected PictureViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false keeps the layout params from the XML while
        // leaving attachment to the list.
        View view = inflater.inflate(R.layout.base_item_add_picture, parent, false);
        return new PictureViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull PictureViewHolder holder, @NonNull final ImagePath item) {
        // 加载图片
        imageLoader.loadImage(getActivity(), item.getPath(), holder.picture, -1);
        // 删除按钮的点击事件
        holder.deletePicture.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (deleteListener != null) {
                    // Position is read at tap time rather than bind time, so it follows the cell
                    // if items before it were added or removed.
                    deleteListener.onDelete(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    static class PictureViewHolder extends RViewHolder {
        private ImageView picture;
        private ImageView deletePicture;

        PictureViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            picture = (ImageView) getView(R.id.picture);
            deletePicture = (ImageView) getView(R.id.delete_picture);
        }
    }

    public interface OnDeleteListener {
        /**
         * 点击删除
         *
         * @param position 当前点击item位置
         * @param item     点击item
         */
        void onDelete(int position, ImagePath item);
    }
}
