/*
 * Binds the chat tip that greets a new user and offers a free connection, showing the localized
 * tip with the user's name followed by "@name" in highlight colour. isVideoMode() picks the layout
 * when the holder is created and is checked again when binding. Outside video mode, the sender's
 * bubble image is loaded with ImageLoader2 and applied as a nine-patch background. The default
 * bubble is shown while the image loads, when it fails and when the bitmap is null, and boundModel
 * on the holder ties each pending load to the model it was started for. In video mode no image is
 * loaded, and the wear and new-user views are hidden.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMFreeConnectTipModel;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

import mmc.image.ImageLoader2;
import mmc.image.LoadCallback;
import oms.mmc.lib.utils.UrlUtils;
import ua.talrelix.graphics.ninepatch.NinePatchChunk;

public class FreeConnectTipViewBinder extends BaseViewBinder<IMFreeConnectTipModel, FreeConnectTipViewBinder.FreeConnectTipViewHolder> {

    /**
     * Singleton loader, fetched once in the constructor and shared by every bind.
     */
    private ImageLoader2 imageLoader;

    public FreeConnectTipViewBinder(Activity activity, UserActionListener listener) {
        super(activity, listener);
        this.imageLoader = ImageLoader2.getInstance();
    }

    @NonNull
    @Override
    protected FreeConnectTipViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // The bind code assumes the mode is the same as when this holder was created, since it
        // uses views that only one of the two layouts is expected to hold.
        View root = layoutInflater.inflate(isVideoMode() ? R.layout.live_room_im_item_free_connect
                : R.layout.live_room_im_item_text, parent, false);
        return new FreeConnectTipViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull FreeConnectTipViewHolder holder, @NonNull IMFreeConnectTipModel model) {
        super.onBindViewHolder(holder, model);
        // getSendUser() must not be null.
        String url = model.getSendUser().getBubblesImageAndroid();
        if (!isVideoMode()) {
            // The bubble image loads asynchronously; a callback that runs after this holder is
            // rebound to another row is ignored, so its background cannot land on a newer item.
            holder.boundModel = model;
            // Until the bubble loads, a recycled holder shows the default, not the earlier row's.
            applyDefaultBackground(holder);
            imageLoader.loadBitmap(getActivity(), url, new LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // A reference comparison: binding a different but equal model object still
                    // discards this callback.
                    if (holder.boundModel != model) {
                        return;
                    }
                    if (bitmap == null) {
                        applyDefaultBackground(holder);
                    } else {
                        // Turns the bitmap into a stretchable nine-patch, so the bubble grows with
                        // the text instead of scaling the whole image.
                        NinePatchDrawable drawable = NinePatchChunk.create9PatchDrawable(getActivity(), bitmap,
                                UrlUtils.getFileName(url));
                        holder.contentText.setBackground(drawable);
                    }
                }

                @Override
                public void onFailed() {
                    if (holder.boundModel != model) {
                        return;
                    }
                    applyDefaultBackground(holder);
                }
            });
        } else {
            holder.avatarWear.setVisibility(View.GONE);
            holder.newUserSymbol.setVisibility(View.GONE);
        }
        // For the name "Ann", the formatted tip is followed by "@Ann", and only "@Ann" is
        // highlighted in the colour resource.
        String tip1 = activity.getString(R.string.live_room_im_new_user, model.getName());
        String at = "@".concat(model.getName());
        String content = tip1.concat(at);
        TextViewUtils.setHighlightText(activity, holder.contentText, content, at, R.color.base_color_ffa719);
    }

    /**
     * Used for the loading, null-bitmap and failure cases, so all three show the same bubble.
     */
    private void applyDefaultBackground(@NonNull FreeConnectTipViewHolder holder) {
        holder.contentText.setBackgroundResource(R.drawable.live_user_tea_chat_content_bg);
    }

    static class FreeConnectTipViewHolder extends ViewHolder {

        private TextView contentText;
        /**
         * Set only outside video mode, and compared by reference in the load callbacks to drop
         * results that arrive after the holder is rebound.
         */
        private IMFreeConnectTipModel boundModel;

        FreeConnectTipViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) findViewById(R.id.user_content);
        }
    }
}
