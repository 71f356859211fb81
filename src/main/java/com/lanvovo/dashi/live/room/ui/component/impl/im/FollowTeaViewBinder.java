/*
 * Binds the chat row announcing that a user followed the host, showing the sender's nickname, a
 * space, and the localized tip. The text's start margin depends on the live state read from the
 * LiveRoomManager singleton at bind time: 30dp once the live has started, 60dp otherwise. A row
 * that is already bound keeps its margin until it is bound again. Unlike the other binders here,
 * it extends ItemViewBinder directly and takes no activity or listener.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMFollowUserModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class FollowTeaViewBinder extends ItemViewBinder<IMFollowUserModel, FollowTeaViewBinder.FollowTeaViewHolder> {
    @NonNull
    @Override
    protected FollowTeaViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View itemView = layoutInflater.inflate(R.layout.live_room_im_item_follow_tea, parent, false);
        return new FollowTeaViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull FollowTeaViewHolder holder, @NonNull IMFollowUserModel item) {
        Context context = holder.itemView.getContext();
        // getSendUser() must not be null; a null nickname is concatenated as the text "null".
        String nickname = item.getSendUser().getNickname();
        String tip = context.getString(R.string.live_room_im_follow_host);
        String content = nickname + " " + tip;
        holder.contentText.setText(content);
        ViewGroup.LayoutParams layoutParams = holder.contentText.getLayoutParams();
        // The cast requires the content view's parent in this layout to be a FrameLayout; any
        // other parent throws ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
        // Both branches set the margin, so a recycled holder never keeps the value left by its
        // previous row.
        if (LiveRoomManager.getInstance().isLiveStarted()) {
            lp.setMarginStart(DensityUtils.dip2px(holder.getContext(), 30.0F));
        } else {
            lp.setMarginStart(DensityUtils.dip2px(holder.getContext(), 60.0F));
        }
    }

    static class FollowTeaViewHolder extends RViewHolder {

        private TextView contentText;

        FollowTeaViewHolder(View root) {
            super(root.getContext(), root);
            contentText = (TextView) findViewById(R.id.user_content);
        }
    }
}
