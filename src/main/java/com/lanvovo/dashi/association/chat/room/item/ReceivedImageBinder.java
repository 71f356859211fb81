/*
 * Binds an incoming picture message. The shared row setup runs first in BaseViewBinder. The image
 * view is then sized from the thumbnail's dimensions and filled from the large image URL. Tapping
 * the image opens a viewer for that same large URL.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.livestream.model.IMImageModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.xpopup.XpopView;

/**
 * 接受的图片消息
 */
public class ReceivedImageBinder extends BaseViewBinder<IMImageModel, ReceivedImageBinder.ImageViewHolder> {

    public ReceivedImageBinder(Activity activity, BaseViewBinder.ItemListener listener) {
        super(activity, listener);
    }

    @Override
    @NonNull
    protected ImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View user = inflater.inflate(R.layout.association_room_im_item_img_receive, parent, false);
        return new ImageViewHolder(user);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageViewHolder holder, @NonNull IMImageModel item) {
        super.onBindViewHolder(holder, item);
        IMImageModel.ImageInfo thumb = item.getThumb();
        // Only width is capped: an image no wider than this keeps its own size and is never
        // enlarged, and its height is never limited on its own.
        int maxWidth = holder.getResources().getDimensionPixelSize(R.dimen.base_dimen_230);
        long realWidth = thumb.getWidth();
        long realHeight = thumb.getHeight();
        if (thumb.getWidth() > maxWidth) {
            // Scales the height by the same ratio in long arithmetic, with integer division
            // truncating. For example, an 800x600 thumbnail with a 400px limit gives 600*400/800 =
            // 300, so the view becomes 400x300. realWidth is nonzero here because it exceeds
            // maxWidth.
            realHeight = realHeight * maxWidth / realWidth;
            realWidth = maxWidth;
        }
        // The cast requires the image view's parent to be a ConstraintLayout in every layout this
        // binder or a subclass inflates.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.imageView.getLayoutParams();
        layoutParams.width = (int) realWidth;
        layoutParams.height = (int) realHeight;
        holder.imageView.setLayoutParams(layoutParams);
        // imageLoader and getActivity are inherited from BaseViewBinder. The size comes from the
        // thumbnail, but the pixels come from the large image.
        imageLoader.display(getActivity(), item.getLarge().getUrl(), holder.imageView, -1);
        holder.imageView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // 开始点击放大图片
                XpopView.showUrl(holder.imageView, item.getLarge().getUrl());
            }
        });
    }

    static class ImageViewHolder extends BaseViewBinder.ViewHolder {
        private ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) findViewById(R.id.user_content);
        }
    }
}
