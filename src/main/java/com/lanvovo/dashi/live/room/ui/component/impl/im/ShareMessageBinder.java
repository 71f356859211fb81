/*
 * Shows a share prompt in the live room chat. It tells the viewer how much popularity sharing adds
 * and offers a button that runs an action callback supplied by the host. The layout is chosen by
 * video mode when the holder is created. On bind, missing counts get defaults and the text is
 * built with the "hot" value highlighted. Outside video mode, the bubble background also depends
 * on whether the message came from the current user.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMShareModel;
import com.talvavan.lingjidashi.base.lib.listener.Callbacks.ActionCallback;
import com.talvavan.lingjidashi.base.lib.click.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

public class ShareMessageBinder extends BaseViewBinder<IMShareModel, ShareMessageBinder.ShareViewHolder> {
    /**
     * May be null, and then the share button does nothing when clicked.
     */
    private ActionCallback shareCallback;

    public ShareMessageBinder(BaseLingJiActivity activity, AvatarClickListener listener, ActionCallback callback) {
        super(activity, listener);
        this.shareCallback = callback;
    }

    @NonNull
    @Override
    protected ShareViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view;
        if (isVideoMode()) {
            view = layoutInflater.inflate(R.layout.live_room_im_video_item_im_share, viewGroup, false);
        } else {
            view = layoutInflater.inflate(R.layout.live_room_im_item_im_share, viewGroup, false);
        }

        return new ShareViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ShareViewHolder holder, @NonNull IMShareModel data) {
        super.onBindViewHolder(holder, data);

        // In video mode the background from the video layout is left as it is.
        if (!isVideoMode()) {
            if (data.isSelf()) {
                holder.contentLayout.setBackgroundResource(R.drawable.live_room_im_share_item);
            } else {
                holder.contentLayout.setBackgroundResource(R.drawable.live_user_nor_chat_content_bg);
            }
        }

        Context context = holder.itemView.getContext();

        // Empty or null values are written back into the model as "50", so later binds and other
        // readers of the same model see the default too.
        if (TextUtils.isEmpty(data.getPopularCount())) {
            data.setPopularCount("50");
        }
        if (TextUtils.isEmpty(data.getHot())) {
            data.setHot("50");
        }

        // The popularity count is formatted into the string resource. The hot value is then
        // highlighted in the given color by the text utility.
        String prefix = holder.getString(R.string.live_room_share_add_popularity, data.getPopularCount());
        TextViewUtils.setHighlightText(context, holder.contentText, prefix, data.getHot(), R.color.base_color_ffa719);

        holder.shareButton.setText(data.getButton());
        // The listener is reattached on every bind, so a recycled holder always points to the
        // current callback field.
        holder.shareButton.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (shareCallback != null) {
                    shareCallback.onAction();
                }
            }
        });
    }

    static class ShareViewHolder extends ViewHolder {

        private TextView contentText;

        private TextView shareButton;

        private ConstraintLayout contentLayout;

        ShareViewHolder(View itemView) {
            super(itemView);
            contentText = findViewById(R.id.user_content);
            shareButton = findViewById(R.id.share_btn);
            contentLayout = findViewById(R.id.content_layout);
        }
    }
}
