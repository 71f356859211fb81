/*
 * Binds an image chat row. The row layout is chosen by isVideoMode, the image view is sized from
 * the thumbnail's dimensions capped at a maximum width, and the large image's URL is both loaded
 * into that view and opened through XpopView when the image is tapped.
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
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.xpopup.XpopView;

import mmc.image.ImageLoader2;

public class ImageViewBinder extends BaseViewBinder<IMImageModel, ImageViewBinder.ImageViewHolder> {
    
    private ImageLoader2 imageLoader = ImageLoader2.getInstance();


    public ImageViewBinder(Activity context, UserActionListener listener) {
        super(context, listener);
    }

    @NonNull
    @Override
    protected ImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutId = isVideoMode() ? R.layout.live_room_im_video_item_image : R.layout.live_room_im_item_image;
        View itemView = inflater.inflate(layoutId, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    protected void onBindItem(@NonNull ImageViewHolder holder, @NonNull IMImageModel item) {
        super.onBindItem(holder, item);

        IMImageModel.ImageInfo thumb = item.getThumb();
        // Width cap in pixels, read from the base_dimen_250 dimension resource.
        int itemMaxWidth = holder.getResources().getDimensionPixelSize(R.dimen.base_dimen_250);
        long width = thumb.getWidth();
        long height = thumb.getHeight();
        // Wider thumbnails are scaled down keeping aspect ratio; for example, a cap of 500 and a
        // 1000x600 thumbnail give 500x300. Multiplying before dividing keeps the ratio from
        // truncating to zero. Narrower thumbnails keep their own size, so a zero width skips the
        // division entirely.
        if (thumb.getWidth() > itemMaxWidth) {
            width = itemMaxWidth;
            height = thumb.getHeight() * itemMaxWidth / thumb.getWidth();
        }

        // The cast requires the image view's parent in both layouts to be a ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.imageView.getLayoutParams();
        lp.width = (int)width;
        lp.height = (int)height;

        holder.imageView.setLayoutParams(lp);
        
        // The thumbnail only supplies the dimensions; the large URL is what gets displayed here
        // and shown on tap.
        imageLoader.display(getActivity(), 
                item.getLarge().getUrl(), 
                holder.imageView, 
                -1);

        holder.imageView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                XpopView.showUrl(holder.imageView, item.getLarge().getUrl());
            }
        });
    }

    static class ImageViewHolder extends ViewHolder {

        private ImageView imageView;

        ImageViewHolder(View rootView) {
            super(rootView);
            imageView = (ImageView) findViewById(R.id.user_image);
        }
    }
}
