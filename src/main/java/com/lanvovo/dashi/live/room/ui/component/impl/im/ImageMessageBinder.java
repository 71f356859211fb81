/*
 * Shows an image chat message in the live room, inflating a video-mode or normal layout when the
 * holder is created. On bind, the view is sized from the thumbnail's pixel dimensions, capped at a
 * maximum width. The large image's URL is then loaded into that view, and tapping it opens a
 * preview of the same large URL. The ImageLoader is fetched once in the constructor and reused for
 * every bind.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMImageModel;
import com.talvavan.lingjidashi.base.lib.click.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.xpopup.XpopView;

import mmc.image.ImageLoader;

public class ImageMessageBinder extends BaseViewBinder<IMImageModel, ImageMessageBinder.ImageViewHolder> {

    private ImageLoader imageLoader;

    public ImageMessageBinder(Activity activity, AvatarClickListener clickAvatarListener) {
        super(activity, clickAvatarListener);
        imageLoader = ImageLoader.getInstance();
    }

    @NonNull
    @Override
    protected ImageViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view;
        if (isVideoMode()) {
            view = layoutInflater.inflate(R.layout.live_room_im_video_item_image, viewGroup, false);
        } else {
            view = layoutInflater.inflate(R.layout.live_room_im_item_image, viewGroup, false);
        }
        return new ImageViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageViewHolder holder, @NonNull IMImageModel data) {
        super.onBindViewHolder(holder, data);
        IMImageModel.ImageInfo image = data.getThumb();

        // The cap is a dimension resource converted to pixels, so it varies with screen density.
        int maxImageWidth = holder.getResources().getDimensionPixelSize(R.dimen.base_dimen_250);

        // Scale the thumbnail size down proportionally when it is wider than the maximum width
        long realWidth = image.getWidth();
        long realHeight = image.getHeight();
        // Only width is capped and the aspect ratio is kept. For example, a 1000x500 thumbnail
        // with a 750px cap becomes 750x375 (500 * 750 / 1000). A zero width never reaches the
        // division, because zero is not greater than the cap.
        if (image.getWidth() > maxImageWidth) {
            // Multiplying in long before dividing keeps the product from overflowing int and keeps
            // precision that dividing first would lose.
            realHeight = realHeight * maxImageWidth / realWidth;
            realWidth = maxImageWidth;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.userImage.getLayoutParams();
        layoutParams.width = (int) realWidth;
        layoutParams.height = (int) realHeight;
        holder.userImage.setLayoutParams(layoutParams);

        // The large image is loaded, not the thumbnail, so the view keeps the thumbnail's size
        // while it shows the larger picture.
        imageLoader.loadImage(getContext(),
                data.getLarge().getUrl(),
                holder.userImage,
                -1);

        // A new listener is set on every bind, replacing the one left from the previously bound
        // message on a recycled holder.
        holder.userImage.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                XpopView.previewImage(holder.userImage, data.getLarge().getUrl());
            }
        });
    }

    static class ImageViewHolder extends ViewHolder {

        private ImageView userImage;

        ImageViewHolder(View itemView) {
            super(itemView);
            userImage = findViewById(R.id.user_image);
        }
    }


}
