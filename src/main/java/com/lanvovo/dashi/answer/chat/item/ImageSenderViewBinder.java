/*
 * Sent image message row. It reuses the receiver's holder and full bind flow with the sender
 * layout and flips the popup hook. After the parent bind, it adds an upload spinner and an avatar
 * frame.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;

import me.drakeet.multitype.Items;

/**
 * <p>Description  : 发送的图片</p>
 */

public class ImageSenderViewBinder extends ImageReceiverViewBinder {

    public ImageSenderViewBinder(Activity activity, Items items, ChatEventListener listener) {
        super(activity, items, listener);
    }

    @NonNull
    @Override
    protected ImageReceiverViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The sender layout is wrapped in the receiver's holder, so it has to provide the avatar
        // and image ids that holder looks up.
        return new ImageReceiverViewHolder(inflater.inflate(R.layout.answer_chat_img_msg_sender_item, parent, false));
    }

    @Override
    protected boolean canShowPopupMenu() {
        // Overrides the hook that the parent's long-press handler checks before choosing its
        // branch.
        return false;
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageReceiverViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        super.onBindViewHolder(holder, item);

        final LottieAnimationView loadingProgress = holder.findViewById(R.id.loading_progress);
        // The Lottie spinner is visible while isUpload is true and gone otherwise, so a rebind
        // after the upload flag changes hides it again.
        loadingProgress.setVisibility(item.isUpload() ? View.VISIBLE : View.GONE);
        ImageView avatarWear = holder.findViewById(R.id.avatar_wear);
        // Uses the protected activity field inherited from ImageReceiverViewBinder.
        loadFrame(activity, avatarWear);
    }
}
