/*
 * Shows a card saying the report is ready, with the sender's avatar, and tapping it opens the
 * report link through the home module's routing service. The service is looked up once for each
 * item instance from a router path. Each bind uses the message's report link to decide whether the
 * row is clickable.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.ServiceReportMsg;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 你可以查看报告啦
 */
public class SeeReportItem extends BaseMsgItem<MsgListModel.MsgItem, SeeReportItem.ReportHolder> {

    private Activity activity;
    private HomeService homeService;

    public SeeReportItem(Activity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
        // The lookup runs at construction and its result is cast to HomeService. The click handler
        // calls routerUrl on it, so this path must resolve to that type.
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
    }

    @NonNull
    @Override
    protected ReportHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The event is logged when a holder is created, not on each bind, so its count follows
        // inflated cards rather than displayed messages.
        StatisticsHelper.onEvent("chat_room_report_card", "咨询室_咨询报告卡片");
        return new ReportHolder(inflater.inflate(R.layout.answer_chat_see_report_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ReportHolder holder, @NonNull MsgListModel.MsgItem item) {
        bindAvatar(activity, holder.avatarView, item);

        final ServiceReportMsg serviceReportMsg = item.getServiceReportMsg();
        // Only a non-empty link gets a click handler; otherwise the row's listener is cleared.
        if (serviceReportMsg != null && !TextUtils.isEmpty(serviceReportMsg.getLink())) {
            holder.itemView.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    // The link was checked as non-empty at bind time and is read from the captured
                    // message when the card is tapped.
                    homeService.routerUrl(serviceReportMsg.getLink());
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Caches the avatar view once per inflated card, so binds skip the lookup.
     */
    static class ReportHolder extends RViewHolder {
        private ImageView avatarView;


        public ReportHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) getView(R.id.avatar);
        }
    }
}
