/*
 * Binds IMEnterTipModel items into list rows announcing that a user entered the live room.
 * onCreateViewHolder inflates the row layout, and TipViewHolder looks up its text, icon and
 * background views once. onBindViewHolder then shortens long nicknames, picks one of two greeting
 * strings, styles the text through SpanTextUtils, shows the sender's level image unless the sender
 * is secret, and changes the background in video rooms. The activity given to the constructor
 * supplies resources for every bind.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMEnterTipModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.RViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.LevelImageHelper;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextUtils;

/**
 * @memo 用户进入提示适配器
 */
public class EnterTipAdapter extends RViewBinder<IMEnterTipModel, EnterTipAdapter.TipViewHolder> {

    private Activity activity;

    public EnterTipAdapter(BaseLingJiActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected TipViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.live_room_dynamic_user_enter_room_view, parent, false);
        return new TipViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TipViewHolder holder, @NonNull IMEnterTipModel tipModel) {
        String nickname = tipModel.getNickname();
        // Nicknames longer than 11 characters keep only their first 10, which are placed into the
        // omit format string; for a 12-character name, characters 0 through 9 are used.
        if (nickname.length() > 11) {
            String sbr = nickname.substring(0, 10);
            nickname = activity.getResources().getString(R.string.live_user_enter_user_name_omit, sbr);
        }
        boolean isFirstConsume = tipModel.isUserIsFirstConsume();
        // First-consume users get live_room_user_enter_room_tip and others get the _new variant;
        // both take the nickname and end with two full-width exclamation marks.
        String tipSpan = activity.getResources().getString(isFirstConsume ? R.string.live_room_user_enter_room_tip : R.string.live_room_user_enter_room_tip_new, nickname).concat("！！");

        SpanTextUtils.setSpanText(activity, holder.tipText, tipSpan, activity.getString(R.string.live_room_user_enter_room_tip_info).concat("！！"), R.color.oms_mmc_white);
        IMSendUserModel sendUser = tipModel.getSendUser();
        String showSvipIcon = sendUser.getLevelImage();
        // Secret senders get no drawables on the text; otherwise LevelImageHelper attaches the
        // level image to tipText.
        if (sendUser.isSecret()) {
            holder.svipIcon.setVisibility(View.GONE);
            holder.tipText.setCompoundDrawables(null, null, null, null);
        } else {
            holder.svipIcon.setVisibility(View.GONE);
            LevelImageHelper.show(activity, holder.tipText, showSvipIcon);
        }

        if (LiveRoomManager.getInstance().isVideoLive()) {
            LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) holder.tipText.getLayoutParams();
            holder.bgView.setBackgroundResource(R.drawable.live_room_msg_bg);
        }
    }

    static class TipViewHolder extends RViewHolder {
        private TextView tipText;
        private ImageView svipIcon;
        private View bgView;

        TipViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            this.tipText = (TextView) findView(R.id.tip);
            this.svipIcon = (ImageView) findView(R.id.svip);
            this.bgView = findView(R.id.bg);
        }
    }
}
