/*
 * Renders a room notice that a member was given or lost a management role. Each bind picks one of
 * four message strings from two flags and fills it with the nickname carried on the item. It then
 * makes that text tappable so the listener receives the item's uid.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.livestream.model.IMGroupAdminModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

import java.util.List;

/**
 * 管理员的消息
 */
public class GroupAdminTipBinder extends ItemViewBinder<IMGroupAdminModel, GroupAdminTipBinder.TipViewHolder> {

    private BaseViewBinder.ItemListener listener;

    public GroupAdminTipBinder(BaseViewBinder.ItemListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected TipViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View user = inflater.inflate(R.layout.association_room_im_item_room_tip, parent, false);
        return new TipViewHolder(user);
    }

    @Override
    protected void onBindViewHolder(@NonNull TipViewHolder holder, @NonNull IMGroupAdminModel item, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, item, payloads);
    }

    @Override
    protected void onBindViewHolder(@NonNull TipViewHolder holder, @NonNull IMGroupAdminModel item) {
        int stringId;
        // The group kind comes from the sender, while the nickname and uid used below come from
        // the item itself, not from the sender.
        boolean isGroup = item.getSendUser().isNormalGroup();
        // Example: a normal group with isSetAdmin false picks association_cancel_admin_tip; any
        // other group kind with isSetAdmin true picks association_set_monitor_tip.
        if (isGroup) {
            stringId = item.isSetAdmin() ? R.string.association_set_admin_tip : R.string.association_cancel_admin_tip;
        } else {
            stringId = item.isSetAdmin() ? R.string.association_set_monitor_tip : R.string.association_cancel_monitor_tip;
        }
        // The same item nickname is both the format argument of the chosen string and the text
        // passed as clickable with the blue colour.
        TextViewUtils.setClickableText(holder.getContext(), holder.tipContent, holder.getString(stringId, item.getNickname()), item.getNickname(), R.color.base_txt_color_blue, new TextViewUtils.ClickCallback() {
            @Override
            public void onClick(String content) {
                // A null listener leaves the tap without effect.
                if (listener != null) {
                    listener.onUserClick(item.getUid());
                }
            }
        });
    }

    static class TipViewHolder extends RViewHolder {
        private TextView tipContent;

        public TipViewHolder(View itemView) {
            super(itemView);
            tipContent = itemView.findViewById(R.id.tip_content);
        }
    }
}
