/*
 * Binds an enter-room chat item into one TextView. The nickname is shortened when it is long. It
 * is then put into one of two string templates, chosen by the first-consume flag, and
 * TextViewUtils colors part of the text white. The sender's level icon is drawn on the same
 * TextView unless the sender is secret. When the room is a video live, the tip's margins, height
 * and background are changed. onCreateViewHolder inflates a fixed layout and the holder finds the
 * tip once, while onBindViewHolder refills it for each item.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMEnterTipModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;

public class EnterTipViewBinder extends ItemViewBinder<IMEnterTipModel, EnterTipViewBinder.EnterTipViewHolder> {

    /**
     * Used for resources, string formatting and icon loading; the constructor accepts a
     * BaseLingJiActivity but keeps it only as an Activity.
     */
    private Activity activity;

    public EnterTipViewBinder(BaseLingJiActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected EnterTipViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View iv = inflater.inflate(R.layout.live_room_dynamic_user_enter_room_view, parent, false);
        return new EnterTipViewHolder(iv);
    }

    @Override
    protected void onBindViewHolder(@NonNull EnterTipViewHolder holder, @NonNull IMEnterTipModel item) {
        String nickName = item.getNickname();
        // Names longer than 11 characters keep their first 10 and go into the omit template; a
        // 12-character name loses 2 characters, while an 11-character name stays whole. A null
        // nickname would throw here.
        if (nickName.length() > 11) {
            String substring = nickName.substring(0, 10);
            nickName = activity.getResources().getString(R.string.live_user_enter_user_name_omit, substring);
        }

        // 是否首次消费，显示文案不一样：
        boolean userIsFirstConsume = item.isUserIsFirstConsume();
        // true selects live_room_user_enter_room_tip and false selects the _new variant; both take
        // the nickname as their argument.
        int strId = (userIsFirstConsume ? R.string.live_room_user_enter_room_tip : R.string.live_room_user_enter_room_tip_new);
        String text = activity.getResources().getString(strId, nickName).concat("！！");
        // The second string, with the same "！！" suffix, is the part handed to setSpanText to be
        // colored white.
        TextViewUtils.setSpanText(activity, holder.tip, text, activity.getString(R.string.live_room_user_enter_room_tip_info).concat("！！"), R.color.oms_mmc_white);
        IMSendUserModel sendUser = item.getSendUser();
        String levelImage = sendUser.getLevelImage();
        // The drawables must be cleared explicitly for secret senders, since a recycled holder may
        // still show the previous item's level icon.
        if (sendUser.isSecret()) {
            holder.tip.setCompoundDrawables(null, null, null, null);
        } else {
            ViewDrawableUtils.loadSmallIconInto(activity, holder.tip, levelImage);
        }

        if(LiveRoomManager.getInstance().isVideoLive()){
            // The cast requires the tip's parent in this layout to be a ConstraintLayout. Values
            // are in dp converted to pixels: 15 start, 5 top, 26 height.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.tip.getLayoutParams();
            layoutParams.setMarginStart(DensityUtils.dp2px(holder.getContext(), 15));
            layoutParams.topMargin = DensityUtils.dp2px(holder.getContext(), 5);
            layoutParams.height = DensityUtils.dp2px(holder.getContext(), 26);
            holder.tip.setBackgroundResource(R.drawable.live_room_common_cornes_8_bg);
        }
    }

    static class EnterTipViewHolder extends RViewHolder {

        private TextView tip;

        EnterTipViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            tip = findViewById(R.id.tip);
        }
    }
}
