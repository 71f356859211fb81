/*
 * Renders a one-line notice that someone entered the room, inside a recycled list row. Each row
 * inflates the shared tip layout. Each bind builds a sentence from the sender's nickname and
 * writes it into that row. Tapping the text hands the sender's uid to the listener given at
 * construction, so the host screen decides what a user tap does.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.livestream.model.IMEnterTipModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

import java.util.List;

/**
 * 有人进入房间的提醒
 */
public class EnterTipBinder extends ItemViewBinder<IMEnterTipModel, EnterTipBinder.TipViewHolder> {

    /**
     * Supplied by the host and may be null; the click callback checks it before use, so a binder
     * built without one simply ignores taps.
     */
    private BaseViewBinder.ItemListener listener;

    public EnterTipBinder(BaseViewBinder.ItemListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected TipViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View user = inflater.inflate(R.layout.association_room_im_item_room_tip, parent, false);
        return new TipViewHolder(user);
    }

    @Override
    protected void onBindViewHolder(@NonNull TipViewHolder holder, @NonNull IMEnterTipModel item, @NonNull List<Object> payloads) {
        // Only forwards to the base class; all text is set in the two-argument bind below.
        super.onBindViewHolder(holder, item, payloads);
    }

    @Override
    protected void onBindViewHolder(@NonNull TipViewHolder holder, @NonNull IMEnterTipModel item) {
        // A missing sender shows an empty nickname; the click callback checks the sender again
        // before a tap is handled.
        String nickname = item.getSendUser() != null ? item.getSendUser().getNickname() : "";
        // The nickname is handed to TextViewUtils along with the whole sentence and a blue colour
        // resource. The callback ignores the clicked content and reads the uid from the item at
        // click time.
        TextViewUtils.setClickableText(holder.getContext(), holder.tipContent, holder.getString(R.string.association_enter_tip, nickname), nickname, R.color.base_txt_color_blue, new TextViewUtils.ClickCallback() {
            @Override
            public void onClick(String content) {
                if (listener != null && item.getSendUser() != null) {
                    listener.onUserClick(item.getSendUser().getUid());
                }
            }
        });
    }

    static class TipViewHolder extends RViewHolder {
        private TextView tipContent;

        public TipViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so that each rebind reuses the same TextView instead of
            // searching the row again.
            tipContent = itemView.findViewById(R.id.tip_content);
        }
    }
}
