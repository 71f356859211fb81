/*
 * Binds chat text messages to list rows, with one layout for video mode and another for other
 * rooms. Outside video mode it loads the sender's bubble image in the background and turns it into
 * a nine-patch background, falling back to a default bubble for own or others' messages. In video
 * mode the text is prefixed with an indent as wide as the visible header views plus the fan title.
 * A click on the text either routes it as a URL through the home service or reports the message to
 * the listener. The sender's bubble decorations are then applied to the bubble frame layout, if
 * the row has one. The holder's boundModel ties each async image result to the message it was
 * loaded for.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.model.BubblesDecorativedModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseBubbleFrameLayout;
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

import mmc.image.ImageLoadCallback;
import mmc.image.ImageLoader2;
import oms.mmc.lib.utils.UrlUtils;
import ua.talrelix.graphics.ninepatch.NinePatchChunk;

public class TextViewBinder extends BaseViewBinder<IMTextModel, TextViewBinder.TextViewHolder> {

    private ImageLoader2 imageLoader = ImageLoader2.getInstance();
    /**
     * Looked up by route path and may be null; the click handler checks it before routing.
     */
    private HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");

    public TextViewBinder(Activity activity, UserActionListener listener) {
        super(activity, listener);
    }

    @NonNull
    @Override
    protected TextViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is picked when the holder is created, while binding checks isVideoMode again,
        // so both checks must agree for the views used in each branch to exist.
        View view = inflater.inflate(isVideoMode() ? R.layout.live_room_im_video_item_text : R.layout.live_room_im_item_text, parent, false);
        return new TextViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull TextViewHolder holder, @NonNull IMTextModel model) {
        super.onBindViewHolder(holder, model);
        // Read for both modes but only used by the non-video image load.
        String bubblesImageAndroid = model.getSendUser().getBubblesImageAndroid();
        if (!isVideoMode()) {
            // A callback that arrives after this holder was rebound to another message is ignored.
            holder.boundModel = model;
            imageLoader.loadBitmap(getActivity(), bubblesImageAndroid, new ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Identity check: a recycled holder keeps only the result for the message it
                    // shows now.
                    if (holder.boundModel != model) {
                        return;
                    }
                    if (bitmap == null) {
                        setBubbleBackground(model, holder);
                    } else {
                        // The file name taken from the bubble URL is passed along with the bitmap
                        // to build the nine-patch drawable.
                        NinePatchDrawable ninePatchDrawable = NinePatchChunk.create9PatchDrawable(getActivity(), bitmap,
                                UrlUtils.getFileName(bubblesImageAndroid));
                        holder.userContent.setBackground(ninePatchDrawable);
                    }


                }

                @Override
                public void onFailure() {
                    if (holder.boundModel != model) {
                        return;
                    }
                    setBubbleBackground(model, holder);
                }
            });
        }


        // Captured here so the click listener below routes the same text that was shown.
        String text = model.getText();
        if (isVideoMode()) {

            // In video mode the text is indented so it starts after the header views
            holder.userContent.setText(String.format("%s%s", holder.userContent.createIndent(measureBubbleWidth(holder.avatar,
                    holder.name,
                    holder.levelIcon,
                    holder.avatarWear,
                    holder.userContent,
                    holder.fanTitle.getText().toString())), text));
        } else {
            holder.userContent.setText(text);
        }
        // Any text starting with "http" (including "https") goes to the home service when it
        // exists. All other text, or a missing service, falls back to listener.onUserClick.
        holder.userContent.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {

                if (homeService != null && text.startsWith("http")) {
                    homeService.routerUrl(text);
                } else {
                    listener.onUserClick(model);
                }

            }
        });

        // 装饰设置
        if (holder.bubbleFrameLayout != null) {
            BubblesDecorativedModel bubblesDecoratived = model.getSendUser().getBubblesDecoratived();
            // Secret senders never show decorations, even when the model has them. The return ends
            // binding for this row.
            if (bubblesDecoratived == null || model.getSendUser().isSecret()) {
                // A recycled row drops the decorations of the message it showed before.
                holder.bubbleFrameLayout.loadBubbles(getActivity(), null, null, null, null, null, null);
                return;
            }
            // At least one of the four corner images must be non-empty. Top and bottom are passed
            // along but cannot trigger a load on their own.
            if (!TextUtils.isEmpty(bubblesDecoratived.getLeftTop())
                    || !TextUtils.isEmpty(bubblesDecoratived.getLeftBottom())
                    || !TextUtils.isEmpty(bubblesDecoratived.getRightTop())
                    || !TextUtils.isEmpty(bubblesDecoratived.getRightBottom())) {
                holder.bubbleFrameLayout.loadBubbles(getActivity(), bubblesDecoratived.getLeftTop(),
                        bubblesDecoratived.getLeftBottom(), bubblesDecoratived.getRightTop(),
                        bubblesDecoratived.getRightBottom(), bubblesDecoratived.getTop(),
                        bubblesDecoratived.getBottom());
            }


        }
    }

    /**
     * Fallback background when the bubble image loads as null or fails: one drawable for the
     * user's own messages, another for everyone else's.
     */
    private void setBubbleBackground(@NonNull IMTextModel model, @NonNull TextViewHolder holder) {
        if (model.isSelf()) {
            holder.userContent.setBackgroundResource(R.drawable.live_user_tea_chat_content_bg);
        } else {
            holder.userContent.setBackgroundResource(R.drawable.live_user_nor_chat_content_bg);
        }
    }


    /**
     * Sums the widths of the visible header views and the given text.
     */
    private int measureBubbleWidth(ImageView avatar, TextView nameView, ImageView levelIcon, ImageView avatarWearView, SmartTextView contentView, String text) {
        // Example: with only the avatar and level icon visible, the width is dp(context, 50) +
        // dp(context, 32) + measureTextWidth(text). The name adds its measured text width plus
        // dp(context, 8), and the avatar wear adds dp(context, 40), only when visible.
        int width = 0;
        Context context = avatar.getContext();
        if (avatar.getVisibility() == View.VISIBLE) {
            width += DensityUtils.dp(context, 50);
        }
        if (nameView.getVisibility() == View.VISIBLE) {
            width += contentView.measureTextWidth(nameView.getText().toString()) + DensityUtils.dp(context, 8);
        }
        if (levelIcon.getVisibility() == View.VISIBLE) {
            width += DensityUtils.dp(context, 32);
        }
        if (avatarWearView.getVisibility() == View.VISIBLE) {
            width += DensityUtils.dp(context, 40);
        }
        width += contentView.measureTextWidth(text);

        return width;
    }


    /**
     * Besides the views, it holds the last bound model so async image callbacks can tell whether
     * the row still shows their message.
     */
    static class TextViewHolder extends ViewHolder {

        private SmartTextView userContent;
        /**
         * Binding checks this for null before applying decorations.
         */
        private BaseBubbleFrameLayout bubbleFrameLayout;
        private IMTextModel boundModel;


        TextViewHolder(@NonNull View itemView) {
            super(itemView);

            this.userContent = findView(R.id.user_content);
            this.bubbleFrameLayout = findView(R.id.bubble_frame_layout);
        }
    }
}
