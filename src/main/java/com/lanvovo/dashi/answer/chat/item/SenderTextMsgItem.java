/*
 * Renders the current user's own text messages by reusing the receiver text row's binding for
 * content, avatar, long-press menu and link routing, with a sender layout and the send-side menu.
 * After that binding it applies the user's chat bubble and avatar frame decorations. It then sets
 * the content's top margin, first restoring the value read when the view holder was created. The
 * margin grows to 10dp when the user has a frame image but no bubble corner decoration.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.login.model.BubblesDecorativedModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseBubbleFrameLayout;

public class SenderTextMsgItem extends TextMsgItem {

    public SenderTextMsgItem(Activity activity, ChatEventListener listener) {
        super(activity, listener);
    }

    @NonNull
    @Override
    protected TextMsgViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextMsgViewHolder holder = new TextMsgViewHolder(inflater.inflate(R.layout.answer_chat_text_msg_sender_item, parent, false));
        // Reads the margin the sender layout declares before any bind changes it; the single field
        // is overwritten on each holder creation, so it depends on every inflation of this layout
        // giving the same value.
        contentTopMargin = ((FrameLayout.LayoutParams) holder.findViewById(R.id.chat_content).getLayoutParams()).topMargin;
        return holder;
    }

    private int contentTopMargin;

    @Override
    protected void onBindViewHolder(@NonNull TextMsgViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        super.onBindViewHolder(holder, item);
        // Decorations are applied after the base bind, which has already set the text, avatar and
        // link handling.
        loadBubble(activity, (BaseBubbleFrameLayout) holder.findViewById(R.id.chat_content_bg),(ViewGroup) holder.findViewById(R.id.chat_content));
        loadFrame(activity, (ImageView) holder.findViewById(R.id.avatar_wear));
        // The casts require chat_content to be a LinearLayout placed directly in a FrameLayout, or
        // binding throws ClassCastException.
        LinearLayout contentLayout = (LinearLayout) holder.findViewById(R.id.chat_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        // Without this reset, a recycled row that once got the 10dp margin would keep it after the
        // user's frame or bubble settings change.
        layoutParams.topMargin = contentTopMargin;
        // The listener and the frame can be null, so both are checked before the decorations
        // are read.
        if (getListener() != null  && getListener().getUserFrame() != null) {
            BubblesDecorativedModel attachments = getListener().getUserFrame().getBubblesDecoratived();
            // With an avatar frame but no bubble decorations, push the content down
            if (!TextUtils.isEmpty(getListener().getUserFrame().getFrameImage())
                    && (attachments == null || (TextUtils.isEmpty(attachments.getLeftBottom())
                    && TextUtils.isEmpty(attachments.getLeftTop())
                    && TextUtils.isEmpty(attachments.getRightBottom())
                    && TextUtils.isEmpty(attachments.getRightTop())))) {
                // The margin is restored to its inflated value on every bind before this runs.
                layoutParams.topMargin = DensityUtils.dp2px(activity, 10f);
            }
        }
    }

    /**
     * False selects the send menu when the base class builds the long-press popup.
     */
    @Override
    protected boolean isFromOther() {
        return false;
    }
}
