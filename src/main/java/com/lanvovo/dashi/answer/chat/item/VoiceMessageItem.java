/*
 * Renders a received voice message as a chat list row, filling the avatar, duration text, unread
 * dot and play animation from a MsgListModel.MsgItem. The audio source and duration come from the
 * item's media object when it has one, otherwise from the item's own fields. A tap passes that
 * source and the item to the shared ChatEventListener through onMsgLongPress. A long press opens a
 * copy/withdraw popup only when isReceiverSide returns false, which subclasses may override, and
 * withdraw hands the message id to the listener's onRoomEnter.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 语音消息类型
 *
 */
public class VoiceMessageItem extends BaseMsgItem<MsgListModel.MsgItem, VoiceMessageItem.VoiceViewHolder> {

    /**
     * Used to load the avatar and as the popup menu's context; protected so subclasses can reuse
     * it.
     */
    protected Activity activity;

    public VoiceMessageItem(Activity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    @NonNull
    protected VoiceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        return new VoiceViewHolder(inflater.inflate(R.layout.answer_chat_voice_receiver_msg_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull VoiceViewHolder holder,
                                    @NonNull MsgListModel.MsgItem item) {
        bindAvatar(activity, holder.avatar, item);
        // These are final so the anonymous click listener below can capture them.
        final String src;
        final int time;
        if (null != item.getMedia()) {
            src = item.getMedia().getMediaSrc();
            time = item.getMedia().getMediaTime();
        } else {
            src = item.getMediaSrc();
            time = item.getMediaTime();
        }
        // The duration is widened to long before it is passed as the format argument of the string
        // resource.
        holder.timeText.setText(holder.getString(R.string.base_chat_voice_time, (long) time));
        holder.voiceLayout.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The listener is fetched at click time, not bind time, and the call is skipped
                // when none is set.
                ChatEventListener listener = getListener();
                if (null != listener) {
                    listener.onMsgLongPress(src, item);
                }
            }
        });

        // The long press is always consumed, so on Android the tap listener does not also fire
        // after it.
        holder.voiceLayout.setOnLongClickListener(v -> handleLongPress(holder, item, v));
        // This runs before the unread-dot step on purpose, because starting playback clears the
        // item's red-dot flag, which that step then reads.
        refreshPlayState(holder, item);

        // This guard is needed because findViewById yields null when the inflated layout has no
        // iv_unread view.
        if (null != holder.unreadDot) {
            if (item.isShowRedDot()) {
                holder.unreadDot.setVisibility(View.VISIBLE);
            } else {
                holder.unreadDot.setVisibility(View.GONE);
            }
        }

    }

    private void refreshPlayState(VoiceViewHolder holder,
                                  MsgListModel.MsgItem item) {
        // If the icon has no background, the method returns early and leaves the loading and time
        // views as they were last set.
        AnimationDrawable drawable = (AnimationDrawable) holder.voiceSymbol.getBackground();
        if (drawable == null) {
            return;
        }

        // While loading, the progress bar replaces the time text and the animation is stopped and
        // rewound to its first frame.
        if (item.isLoading()) {
            holder.loadingSymbol.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
            drawable.stop();
            drawable.setVisible(true, true);
        } else {
            holder.loadingSymbol.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.VISIBLE);
            // Playing starts the animation and marks the message heard. For example, a row with
            // its red dot shown that starts playing has its dot hidden in the same bind.
            if (item.isPlayingVoice()) {
                drawable.start();
                item.setShowRedDot(false);
            } else {
                drawable.stop();
                drawable.setVisible(true, true);
            }
        }
    }


    /**
     * This is true here, so a long press does nothing beyond consuming the event;
     * WarmReportSenderItem2 returns false to enable the menu.
     */
    protected boolean isReceiverSide() {
        return true;
    }

    /**
     * This returns true on either side, and the view argument is not used; the menu anchors on the
     * holder's voice layout.
     */
    private boolean handleLongPress(VoiceViewHolder holder, MsgListModel.MsgItem item, View view) {
        if (!isReceiverSide()) {
            showPopupMenu(holder.voiceLayout, item.getId());
        }
        return true;
    }

    private void showPopupMenu(View view, String msgId) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.answer_voice_send_menu, popupMenu.getMenu());
        // The lambda captures msgId so the chosen entry acts on the message that was pressed.
        popupMenu.setOnMenuItemClickListener((item) -> onMenuItemClick(msgId, item));
        popupMenu.show();
    }

    /**
     * Only the withdraw entry calls onward; the handler returns false for every entry.
     */
    private boolean onMenuItemClick(String msgId, MenuItem item) {
        if (item.getItemId() == R.id.copy) {
        } else if (item.getItemId() == R.id.withdraw) {
            withdraw(msgId);
        }
        return false;
    }

    /**
     * The message id goes to the listener's onRoomEnter, and nothing happens when no listener is
     * set.
     */
    private void withdraw(String msgId) {
        ChatEventListener listener = getListener();
        if (null != listener) {
            listener.onRoomEnter(msgId);
        }
    }

    /**
     * Caches the row's views once per holder; the sender item reuses this holder with its own
     * layout, which must carry the same view ids.
     */
    static class VoiceViewHolder extends RViewHolder {
        private final ImageView avatar;
        private final LinearLayout voiceLayout;
        private final TextView timeText;
        private final ImageView voiceSymbol;
        private final ProgressBar loadingSymbol;
        private final ImageView unreadDot;

        public VoiceViewHolder(View view) {
            super(view);
            this.avatar = (ImageView) findViewById(R.id.avatar);
            this.voiceLayout = (LinearLayout) findViewById(R.id.voice);
            this.timeText = (TextView) findViewById(R.id.time);
            this.voiceSymbol = (ImageView) findViewById(R.id.voice_symbol);
            this.loadingSymbol = (ProgressBar) findViewById(R.id.loading_symbol);
            this.unreadDot = (ImageView) findViewById(R.id.iv_unread);
        }
    }

}
