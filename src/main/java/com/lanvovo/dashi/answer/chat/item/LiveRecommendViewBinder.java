/*
 * Binds a chat card that recommends a live room, built from the item's automatic-response message.
 * Creating a holder inflates the card and logs an analytics event; binding fills the titles and
 * cover, then shows either a popularity count or an animated status label. One button asks the
 * chat listener to delete the recommendation, and the other hands the message's action content to
 * the home service resolved in the constructor.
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
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

public class LiveRecommendViewBinder
        extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {
    private Activity activity;
    private HomeService homeService;

    private boolean hideGoButton;

    public LiveRecommendViewBinder(Activity activity,
                                   ChatEventListener listener, boolean hideGoButton) {
        super(listener);
        this.activity = activity;
        // Resolved once per binder by route path; the cast throws ClassCastException here if the
        // route yields another type.
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        this.hideGoButton = hideGoButton;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This sits in view creation, so the push event is counted once per inflated holder, not
        // each time a recycled holder is rebound.
        StatisticsHelper.trackEvent("chat_room_live_push", "咨询室_推送直播卡片");
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_recommend_live_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {

        // Both this message and its live info are dereferenced without checks below, so a
        // live-recommend item must carry them.
        final AutomaticResponseMsg automaticResponseMsg = item.getAutomaticResponseMsg();

        holder.setText(R.id.tv_title, automaticResponseMsg.getText());
        // The current teacher's card shows the popularity count; any other shows the status label
        // and starts its animation at size 12.
        if (automaticResponseMsg.isCurrentTeacher()) {
            holder.setVisible(R.id.iv_icon, true);
            holder.setVisible(R.id.tv_live_num, true);
            holder.setVisible(R.id.tv_live_status, false);
            mmc.image.ImageLoader2.getInstance().display(activity, automaticResponseMsg.getLiveInfoBean().getCover(), holder.<ImageView>getView(R.id.iv_icon), R.drawable.base_def_img_rect);
            holder.setText(R.id.tv_live_num, automaticResponseMsg.getLiveInfoBean().getPopularity());
        } else {
            holder.setVisible(R.id.iv_icon, true);
            holder.setVisible(R.id.tv_live_num, false);
            holder.setVisible(R.id.tv_live_status, true);
            BaseLiveRoomAnim anim = holder.getView(R.id.play_audio_anim);
            anim.setSize(12);
            anim.startAnimation();
            mmc.image.ImageLoader2.getInstance().display(activity, automaticResponseMsg.getLiveInfoBean().getCover(), holder.<ImageView>getView(R.id.iv_icon), R.drawable.base_def_img_rect);
        }


        holder.setText(R.id.tv_live_title, automaticResponseMsg.getLiveInfoBean().getTitle());
        holder.getView(R.id.tv_know).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // Deletion is keyed by this fixed type string rather than by the item or its
                // position.
                getListener().onMsgDelete("automatic_response_live_recommend");
                StatisticsHelper.trackEvent("chat_room_live_push_other", "咨询室_推送直播卡片_了解其他");
            }
        });
        // Visibility is set in both branches so a reused holder never keeps the state from an
        // earlier bind.
        if (hideGoButton) {
            holder.setVisible(R.id.tv_go, false);
        } else {
            holder.setVisible(R.id.tv_go, true);
        }
        // Attached even when hideGoButton hides the view; it captures this bind's message for the
        // click.
        holder.getView(R.id.tv_go).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {


                // Serializes the action content to JSON and hands it to the home service under
                // code "110".
                homeService.msgHandle("110", GsonUtils.toJson(automaticResponseMsg.getActioncontent()));
                StatisticsHelper.trackEvent("chat_room_live_push_go", "咨询室_推送直播卡片_立即前往");
            }
        });
    }

}
