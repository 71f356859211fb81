package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.livestream.model.IMAnnouncementMsgModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.UrlLinkifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AnnouncementReceiveViewBinder extends BaseViewBinder<IMAnnouncementMsgModel, AnnouncementReceiveViewBinder.AnnouncementViewHolder> {

    public AnnouncementReceiveViewBinder(Activity context, ItemListener itemListener) {
        super(context, itemListener);
    }

    @NonNull
    @Override
    protected AnnouncementViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.association_room_im_item_announcement_receive, viewGroup, false);
        return new AnnouncementViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull AnnouncementViewHolder holder, @NonNull IMAnnouncementMsgModel item) {
        super.onBindViewHolder(holder, item);

        String content = item.getAnnouncement();
        if (UrlLinkifier.isHttpUrl(content)) {
            UrlLinkifier.linkifyText( holder.contentText,  content,
                    new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            HomeService homeService = (HomeService)NavigationHelper.getService("/homes/main");
                            if (homeService != null) {
                                homeService.routerUrl(s);
                            }
                            return null;
                        }
                    });
        } else {
            holder.contentText.setText(item.getAnnouncement());
        }
    }

    static class AnnouncementViewHolder extends ViewHolder {

        private TextView contentText;

        AnnouncementViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.announcement_content);
        }
    }
}
