/*
 * Binds a share-prompt chat row. It shows a popularity sentence with the hot value highlighted,
 * plus a button labelled from the message. In the regular, non-video layout the content background
 * depends on whether the message is the user's own. Tapping the button goes through
 * LoginGuardClickListener and runs the VoidCallback given at construction, if it is not null.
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
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.listener.Callbacks.VoidCallback;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

public class ShareViewBinder extends BaseViewBinder<IMShareModel, ShareViewBinder.ShareViewHolder> {

    /**
     * May be null; it is checked on each tap rather than at construction.
     */
    private VoidCallback callback;

    public ShareViewBinder(BaseLingJiActivity context,
                           UserActionListener listener,
                           VoidCallback callback) {
        super(context, listener);
        this.callback = callback;
    }

    @NonNull
    @Override
    protected ShareViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutId = isVideoMode() ? R.layout.live_room_im_video_item_im_share : R.layout.live_room_im_item_im_share;
        View itemView = inflater.inflate(layoutId, parent, false);
        return new ShareViewHolder(itemView);
    }

    @Override
    protected void onBindItem(@NonNull ShareViewHolder holder, @NonNull IMShareModel item) {
        super.onBindItem(holder, item);
        // Only the regular layout switches between the self and other-user drawables; video
        // layouts keep whatever background their XML sets.
        if (!isVideoMode()) {
            if (item.isSelf()) {
                holder.contentLayout.setBackgroundResource(R.drawable.live_room_im_share_item);
            } else {
                holder.contentLayout.setBackgroundResource(R.drawable.live_user_nor_chat_content_bg);
            }
        }

        Context context = holder.itemView.getContext();
        // An empty popularity count or hot value defaults to "50", and the default is written back
        // into the model rather than held locally.
        if (TextUtils.isEmpty(item.getPopularCount())) {
            item.setPopularCount("50");
        }
        if (TextUtils.isEmpty(item.getHot())) {
            item.setHot("50");
        }
        // The count is formatted into the string resource, then setHighlightText colours the hot
        // value inside that sentence using base_color_ffa719.
        String welcome = holder.getString(R.string.live_room_share_add_popularity,
                item.getPopularCount());
        TextViewUtils.setHighlightText(context, holder.contentText, welcome, item.getHot(), R.color.base_color_ffa719);
        // Unlike the two counts, the button label gets no default and is taken from the message as
        // is.
        holder.shareButton.setText(item.getButton());
        // A fresh listener is set on each bind, so a recycled button always acts for the current
        // row.
        holder.shareButton.setOnClickListener(new LoginGuardClickListener() {

            @Override
            public void doClick(View v) {
                // With no callback, the tap does nothing in this class.
                if (callback != null) {
                    callback.call();
                }
            }
        });
    }

    static class ShareViewHolder extends ViewHolder {

        private TextView contentText;
        private TextView shareButton;
        private ConstraintLayout contentLayout;

        ShareViewHolder(View rootView) {
            super(rootView);
            contentText = (TextView) findViewById(R.id.user_content);
            shareButton = (TextView) findViewById(R.id.share_btn);
            contentLayout = (ConstraintLayout) findViewById(R.id.content_layout);
        }
    }
}
