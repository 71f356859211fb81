/*
 * Turns a group mute event into a one-line tip in the chat room. A whole-group mute or unmute gets
 * a fixed sentence chosen by the sender's role. A single-user mute gets a formatted sentence
 * naming the target, the operator's role and name, and the duration. Both names in that sentence
 * are clickable spans, and notifyUserClicked matches the clicked text back to a uid for the
 * listener.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.livestream.model.IMGroupForbidModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupForbidTipBinder extends ItemViewBinder<IMGroupForbidModel, GroupForbidTipBinder.GroupForbidViewHolder> {

    private BaseViewBinder.ItemListener listener;

    public GroupForbidTipBinder(BaseViewBinder.ItemListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    protected GroupForbidViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.association_room_im_item_room_tip, parent, false);
        return new GroupForbidViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull GroupForbidViewHolder holder, @NonNull IMGroupForbidModel item, @NonNull List<Object> payloads) {
        // The payload overload only hands off to the parent. Any partial update goes through the
        // same full bind path the parent uses.
        super.onBindViewHolder(holder, item, payloads);
    }

    @Override
    protected void onBindViewHolder(@NonNull GroupForbidViewHolder holder, @NonNull final IMGroupForbidModel model) {
        boolean isAllForbid = model.isAllForbid();
        boolean setForbid = model.isSetForbid();
        IMSendUserModel sendUser = model.getSendUser();
        if (isAllForbid) {
            // The resource is picked by setForbid, then isOperation, then isNormalGroup. For
            // example, setForbid true, operation true and normal group false gives
            // association_set_all_forbid_tip_operator. Nothing else in the row is filled for
            // whole-group events, so the method returns early.
            int resId = setForbid ? sendUser.isOperation() ? sendUser.isNormalGroup() ? R.string.association_set_all_forbid_tip_officail :
                    R.string.association_set_all_forbid_tip_operator : R.string.association_set_all_forbid_tip :
                    sendUser.isOperation() ? sendUser.isNormalGroup() ? R.string.association_cancel_all_forbid_tip_officail :
                            R.string.association_cancel_all_forbid_tip_operator : R.string.association_cancel_all_forbid_tip;
            holder.tipContent.setText(holder.getString(resId));
            return;
        }
        // Role label of the user who changed the forbid state
        String roleName = sendUser != null ? sendUser.isHostRole() ? holder.getString(R.string.association_host_user) :
                sendUser.isOperation() ? holder.getString(R.string.association_operation_user) :
                        !sendUser.isNormalGroup() ? holder.getString(R.string.association_monitor_user) : holder.getString(R.string.association_admin_user) : "";

        // Single-user tips choose between set and cancel wording only, and the role goes in as a
        // format argument instead.
        int resId = setForbid ? R.string.association_set_single_forbid_tip : R.string.association_cancel_single_forbid_tip;
        // The duration is formatted compactly for the time argument, which is the fourth
        // placeholder of the string.
        String time = TimeFormatter.formatDurationCompact(model.getDuration());
        String senderName = model.getSendUser() != null ? model.getSendUser().getNickname() : "";
        // The target name is added before the sender name, and both become clickable in the
        // formatted text.
        List<String> clickList = new ArrayList<>();
        clickList.add(model.getNickname());
        clickList.add(senderName);
        // The format arguments go in the order target nickname, role name, sender name, time. The
        // resource strings must place their placeholders to match.
        TextViewUtils.setClickableSpanText(holder.getContext(), holder.tipContent,
                holder.getString(resId, model.getNickname(), roleName, senderName, time),
                clickList, R.color.base_txt_color_blue, content -> {
                    notifyUserClicked(model, content);
                });
    }

    /**
     * The span callback passes back only the clicked text, so the user is found by comparing that
     * text with the known nicknames.
     */
    private void notifyUserClicked(IMGroupForbidModel model, String content) {
        if (listener == null) {
            return;
        }
        // The target is checked first. If the target and sender share a nickname, a click on
        // either span reports the target's uid.
        if (TextUtils.equals(model.getNickname(), content)) {
            listener.onUserClick(model.getUid());
        } else if (model.getSendUser() != null && TextUtils.equals(model.getSendUser().getNickname(), content)) {
            listener.onUserClick(model.getSendUser().getUid());
        }
    }

    static class GroupForbidViewHolder extends RViewHolder {

        private TextView tipContent;

        public GroupForbidViewHolder(View itemView) {
            super(itemView);
            tipContent = itemView.findViewById(R.id.tip_content);
        }
    }
}
