/*
 * Binds an automatic-response chat message into a points card: a title, then a sentence built from
 * three string resources whose middle part holds the message's point value in orange. Tapping the
 * go button opens a configured URL through the home service, or a default URL, and logs an event.
 * A separate event is logged each time a view holder is created.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.analytics.UrlConstants;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.config.UserHelper;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

import java.util.HashMap;

public class RecommendScoreBinder extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {
    private HomeService homeService;
    private Activity activity;

    public RecommendScoreBinder(Activity activity, ChatEventListener chatEventListener) {
        super(chatEventListener);
        this.activity = activity;
        this.homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This event is logged in onCreateViewHolder rather than onBindViewHolder, so it counts
        // holder creations, not each message bound into a holder.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("level_id", String.valueOf(UserHelper.getUserLevel()));
        StatisticsHelper.onEvent("chat_room_store_push", "咨询室_推荐商城", map);
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_recommend_score_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        AutomaticResponseMsg msg = item.getAutomaticResponseMsg();
        holder.setText(R.id.tv_title, msg.getText());

        // The builder appends in order: the leading text, the score text formatted with the
        // message's point value and coloured base_orange2, then the trailing text. The whole
        // result is set on tv_score as one styled string.
        final SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        spanTextBuilder.append(activity.getString(R.string.answer_chat_score_ninyou));
        spanTextBuilder.appendSpan(activity.getString(R.string.answer_chat_score_text, msg.getPoint())
                , new ForegroundColorSpan(holder.getColor(R.color.base_orange2)));
        spanTextBuilder.append(activity.getString(R.string.answer_chat_score_duihuan));
        holder.setSpanText(R.id.tv_score, spanTextBuilder);

        holder.getView(R.id.tv_go).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {

                // The URL is read from config under new_user_score_url with an empty default, so a
                // missing key falls through to the default URL below.
                String url = com.talvavan.lingjidashi.base.lib.bus.ConfigHolder.getInstance().getString("new_user_score_url", "");
                if (ConfigHolder.get().isDisabled()
                        || TextUtils.isEmpty(url)
                        || !url.startsWith("http")) {
                    url = UrlConstants.DEFAULT_URL;
                }
                homeService.routerUrl(url);
                HashMap<String, String> map = new HashMap<>(1);
                map.put("level_id", String.valueOf(UserHelper.getUserLevel()));
                StatisticsHelper.onEvent("chat_room_store_push_go", "咨询室_推荐商城_立即前往", map);
            }
        });
    }
}
