/*
 * Binds an automatic-response chat message into a recommendation card showing its text and banner
 * image. Tapping anywhere on the card routes to the message's link through the home service and
 * logs an analytics event carrying the user's level. The home service is looked up once in the
 * constructor by route path and reused for every click.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.config.UserHelper;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import mmc.image.ImageLoader2;

import java.util.HashMap;

public class RecommendMeasureBinder extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {
    private HomeService homeService;
    private Activity activity;

    public RecommendMeasureBinder(Activity activity, ChatEventListener chatEventListener) {
        super(chatEventListener);
        this.activity = activity;
        // The service is resolved by route path and cast, so the cast relies on the service
        // registered at this path implementing HomeService.
        this.homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_recommend_measure_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        final AutomaticResponseMsg msg = item.getAutomaticResponseMsg();
        holder.setText(R.id.tv_title, msg.getText());

        // The banner image is loaded with the activity as context, and the shared default banner
        // drawable is passed to the loader alongside the message's image.
        ImageLoader2.getInstance().display(activity, msg.getImage(), (ImageView) holder.getView(R.id.iv_banner), R.drawable.base_banner_default);
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // A null link skips only the routing; the analytics event below is still logged on
                // every tap.
                if (msg.getLink() != null) {
                    homeService.routerUrl(msg.getLink());
                }
                // The map is sized for its single entry, the user's level turned into a string.
                HashMap<String, String> map = new HashMap<>(1);
                map.put("level_id", String.valueOf(UserHelper.getUserLevel()));
                StatisticsHelper.onEvent("chat_room_choose_push_test_card", "咨询室_推送选择卡片_推荐测算_测算卡片", map);
            }
        });
    }
}
