/*
 * Binds announcement messages into list rows. onCreateViewHolder inflates the announcement-receive
 * layout and wraps it in a holder that looks up the content TextView once. onBindViewHolder lets
 * the base binder do its shared work, then fills that TextView. Announcement text that
 * LinkTextUtils reports as containing a link is rendered through LinkTextUtils with
 * HomeRouteAction as the link action. Other text is set directly.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.livestream.model.IMAnnouncementMsgModel;
import com.talvavan.lingjidashi.base.lib.utils.LinkTextUtils;

public class AnnouncementReceiveBinder extends BaseViewBinder<IMAnnouncementMsgModel, AnnouncementReceiveBinder.AnnouncementViewHolder> {

    public AnnouncementReceiveBinder(Activity context, ClickAvatarListener listener) {
        super(context, listener);
    }

    @NonNull
    @Override
    protected AnnouncementViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot means the parent only supplies layout params, so the view
        // is returned unattached.
        View view = inflater.inflate(R.layout.association_room_im_item_announcement_receive, parent, false);
        return new AnnouncementViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull AnnouncementViewHolder holder, @NonNull IMAnnouncementMsgModel model) {
        // Base binding runs first, so its shared setup is done before the content text is set.
        super.onBindViewHolder(holder, model);
        String content = model.getAnnouncement();
        if (LinkTextUtils.containsLink(content)) {
            LinkTextUtils.setLinkText(holder.contentView, content, HomeRouteAction.INSTANCE);
        } else {
            // The plain path shows the raw announcement with no link handling.
            holder.contentView.setText(model.getAnnouncement());
        }
    }

    static class AnnouncementViewHolder extends ViewHolder {

        private TextView contentView;

        AnnouncementViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, not on every bind.
            contentView = itemView.findViewById(R.id.announcement_content);
        }
    }
}
