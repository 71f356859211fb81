/*
 * Shows a chat card whose title and background image come from the message's automatic-response
 * part, with two buttons below them. Each button tells the ChatEventListener to delete a message
 * by a fixed key and records an analytics event tagged with the user's level. A further analytics
 * event is sent whenever a holder for this card is inflated. The Activity passed to the
 * constructor is kept only for image loading.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

import java.util.HashMap;

import mmc.image.ImageLoader2;

public class RecommendCardViewBinder extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {
    /**
     * Context handed to ImageLoader2 on every bind.
     */
    private Activity activity;

    public RecommendCardViewBinder(Activity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The exposure event is sent during view creation, so it fires once per inflated holder,
        // not once per bind; a recycled holder that is rebound sends nothing more.
        HashMap<String, String> param = new HashMap<>(1);
        param.put("level_id", String.valueOf(LoginStore.getUserLevel()));
        StatisticsHelper.trackEvent("chat_room_choose_push_other", "咨询室_推送选择卡片", param);
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_recommend_card_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        // getText is called on this result directly, so every item routed to this binder must
        // carry an automatic-response part.
        AutomaticResponseMsg automaticResponseMsg = item.getAutomaticResponseMsg();
        holder.setText(R.id.tv_title, automaticResponseMsg.getText());
        // base_banner_default is passed to the loader as the default image for iv_bg.
        ImageLoader2.getInstance()
                .load(activity, automaticResponseMsg.getImage(), (ImageView) holder.findView(R.id.iv_bg), R.drawable.base_banner_default);

        // Read once per bind and captured by both button handlers below, so both use the listener
        // as it stood at bind time.
        ChatEventListener listener = getListener();
        holder.findView(R.id.tv_left).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The left button deletes by the cs-recommend key and the right one by the
                // teacher-recommend key; each then sends its own event with the same level_id
                // parameter.
                listener.onMsgDelete("automatic_response_cs_recommend");
                HashMap<String, String> param = new HashMap<>(1);
                param.put("level_id", String.valueOf(LoginStore.getUserLevel()));
                StatisticsHelper.trackEvent("chat_room_choose_push_test", "咨询室_推送选择卡片_推荐测算", param);

            }
        });

        holder.findView(R.id.tv_right).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                listener.onMsgDelete("automatic_response_teacher_recommend");
                HashMap<String, String> param = new HashMap<>(1);
                param.put("level_id", String.valueOf(LoginStore.getUserLevel()));
                StatisticsHelper.trackEvent("chat_room_choose_push_teacher", "咨询室_推送选择卡片_推荐老师", param);
            }
        });
    }
}
