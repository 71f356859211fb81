/*
 * Binds the follow-card chat row: inflates the follow-card layout, fills the title and message
 * from the model, and styles the follow button from the model's follow flag. Clicks on the button
 * go through a login-guarded click listener and are passed to the listener given to the
 * constructor, together with the holder's adapter position and the bound model. The binder never
 * changes the follow flag itself, so the button's look changes only when the model is updated and
 * the row is bound again.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMFollowCardModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;

public class FollowCardViewBinder extends BaseViewBinder<IMFollowCardModel, FollowCardViewBinder.FollowCardViewHolder> {

    /**
     * May be null; a click is then ignored by the check in doClick.
     */
    private OnFollowClickListener onFollowClickListener;

    public FollowCardViewBinder(Activity activity, UserActionListener listener, OnFollowClickListener onFollowClickListener) {
        super(activity, listener);
        this.onFollowClickListener = onFollowClickListener;
    }

    @NonNull
    @Override
    protected FollowCardViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View itemView = layoutInflater.inflate(R.layout.live_room_im_item_follow_card, parent, false);
        return new FollowCardViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull FollowCardViewHolder holder, @NonNull IMFollowCardModel item) {
        super.onBindViewHolder(holder, item);
        holder.titleText.setText(item.getTitle());
        holder.messageText.setText(item.getMsg());
        // The follow flag picks both the background and the label, e.g. isFollow() true gives the
        // grey background with the "following" text, false gives the other background with the
        // "follow" text.
        holder.goFollowText.setBackgroundResource(item.isFollow() ? R.drawable.base_common_btn_grey : R.drawable.base_common_btn_bg6);
        String tab = holder.getString(R.string.live_room_follow);
        String followed = holder.getString(R.string.live_room_following);
        holder.goFollowText.setText(item.isFollow() ? followed : tab);
        // A new listener is set on every bind, so a recycled holder reports the item it now shows,
        // not the one it showed earlier.
        holder.goFollowText.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != onFollowClickListener) {
                    // The position is read when the click happens, not at bind time, so it
                    // reflects any moves since the row was bound.
                    onFollowClickListener.onFollowClick(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    public interface OnFollowClickListener {
        void onFollowClick(int position, IMFollowCardModel model);
    }

    /**
     * Looks up the three text views once, when the holder is created, so binding never searches
     * the view tree.
     */
    static class FollowCardViewHolder extends ViewHolder {

        private TextView titleText;

        private TextView messageText;

        private TextView goFollowText;

        FollowCardViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) findViewById(R.id.follow_title);
            messageText = (TextView) findViewById(R.id.follow_text);
            goFollowText = (TextView) findViewById(R.id.go_follow);
        }
    }
}
