/*
 * Renders one visited teacher in a browse history list: avatar, name, online mark, an optional tag
 * icon, and one action button whose look and click depend on the model's follow, live and call
 * flags. The constructor looks up the user-center and answer services by route path, and the click
 * handlers check each for null before using it. Tapping the avatar opens the teacher's user
 * center. Tapping the button sends a follow request, opens the call page, or opens a free
 * consulting room. After a follow succeeds, the model flag is set and the whole adapter is
 * refreshed, so the row is bound again in its followed state.
 */
package com.lanvovo.dashi.me.main.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.me.MeTrackEvents;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.core.MeApi;
import com.lanvovo.dashi.me.main.model.VisitHistoryModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

import java.util.Collections;
import java.util.List;

import mmc.image.ImageLoader2;

import oms.mmc.util.AppHelper;

public class VisitViewBinder extends ItemViewBinder<VisitHistoryModel, VisitViewBinder.ViewHolder> {

    /**
     * Passed as the tag argument of the follow request made from the action button.
     */
    private static final String TAG = "VisitViewBinder";

    /**
     * Used for image loading, API calls and routing, and checked with isActivityGone before the
     * follow callback touches the list.
     */
    private BaseLingJiActivity activity;
    private ImageLoader2 imageLoader;
    private UCenterService uCenterService;
    private AnswerService answerService;

    public VisitViewBinder(BaseLingJiActivity baseLingJiActivity) {
        activity = baseLingJiActivity;
        imageLoader = ImageLoader2.getInstance();
        // These lookups may yield null; the avatar and private-chat handlers then do nothing,
        // while the follow and call paths do not use them.
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.me_main_item_visit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VisitHistoryModel model) {
        // teacher is used without a null check here and in the click handlers, so every model must
        // carry one.
        VisitHistoryModel.Teacher teacher = model.getTeacher();
        imageLoader.loadImage(activity, teacher.getAvatar(), holder.avatar, R.drawable.base_avatar_round);

        // Each branch sets cover and button visibility explicitly because holders are recycled and
        // would otherwise keep the previous row's state; e.g. a followed, not living row with
        // calls enabled shows the cover and a white call button.
        if (!model.isFollow()) {
            // 未关注
            holder.cover.setVisibility(View.INVISIBLE);
            holder.actionButton.setBackground(holder.getDrawable(R.drawable.me_visit_follow));
            holder.actionButton.setText(R.string.me_follow);
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setTextColor(Color.parseColor("#FF7600"));
        } else {
            // 已关注
            if (model.isLiving()) {
                // 直播中
                holder.cover.setVisibility(View.INVISIBLE);
                // INVISIBLE keeps the button's layout space and also stops it receiving clicks, so
                // only the other three states reach the click handler.
                holder.actionButton.setVisibility(View.INVISIBLE);
            } else if (model.isEnableCall()) {
                // 未直播并且电话可用
                holder.cover.setVisibility(View.VISIBLE);
                holder.actionButton.setBackground(holder.getDrawable(R.drawable.me_visit_call));
                holder.actionButton.setText(R.string.me_call);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.cover.setVisibility(View.INVISIBLE);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText(R.string.me_siliao);
                holder.actionButton.setBackground(holder.getDrawable(R.drawable.me_visit_call));
                holder.actionButton.setTextColor(Color.parseColor("#ffffff"));
            }
        }

        // GONE here lets the layout close the gap, unlike the INVISIBLE cover and button.
        holder.onlineIcon.setVisibility(teacher.isOnline() ? View.VISIBLE : View.GONE);
        holder.nameText.setText(teacher.getNickname());

        // Both branches set visibility, so a recycled row does not keep an earlier tag icon
        // visible; 0 is passed as the placeholder argument.
        if (!TextUtils.isEmpty(model.getTagIcon())) {
            holder.tagIcon.setVisibility(View.VISIBLE);
            imageLoader.loadImage(activity, model.getTagIcon(), holder.tagIcon, 0);
        } else {
            holder.tagIcon.setVisibility(View.GONE);
        }

        // Listeners are reassigned on every bind so they capture this row's model and teacher, not
        // those of a recycled row.
        holder.avatar.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (uCenterService != null) {
                    StatisticsHelper.onEvent("my_browse_image_nickname", "我的_浏览_头像昵称");
                    uCenterService.goUCenter(teacher.getUid(), OrderSourceEnum.LJDS_FWJL.getSource(), null);
                }
            }
        });

        holder.actionButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The branches match the bind states: not followed sends a follow request,
                // followed with calls enabled and not living opens the call page, and the
                // remaining clickable state (private chat) opens a consulting room.
                if (!model.isFollow()) {
                    // 未关注
                    MeApi.requestFollowStatus(activity, TAG, Collections.singletonList(teacher.getUid()), new HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
                                @Override
                                public void onSuccess(HttpModel<List<FollowTeaRrequestModel>> data) {
                                    // The response can arrive after the activity has gone; then
                                    // the model and list are left untouched.
                                    if (!AppHelper.isActivityGone(activity)) {
                                        StatisticsHelper.onEvent("my_browse_follow", "我的_浏览_关注");
                                        model.setFollow(true);
                                        // A full refresh reruns onBindViewHolder for this row,
                                        // which now takes the followed branch and switches the
                                        // button from follow to call or private chat.
                                        getAdapter().notifyDataSetChanged();
                                    }
                                }
                            }
                    );
                } else {
                    if (!model.isLiving() && model.isEnableCall()) {
                        // 关注后点击，可打电话
                        MeTrackEvents.trackFollowCallClick(activity, teacher.getUid());
                        CallRouter.routeCallPage(activity, teacher.getUid(), false);
                    } else {
                        // 关注后点击，不可打电话
                        if (answerService != null) {
                            StatisticsHelper.onEvent("my_browse_private_chat", "我的_浏览_私聊");
                            answerService.routerFreeConsultingRoomAutoCreate(activity.getLifecycleOwner(), teacher.getUid(), null);
                        }
                    }
                }
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so findView can already reach the
         * item view here.
         */
        private ImageView cover = findView(R.id.cover);
        private RCImageView avatar = findView(R.id.avatar);
        private ImageView onlineIcon = findView(R.id.online);
        private TextView nameText = findView(R.id.name);
        private TextView actionButton = findView(R.id.cf);
        private ImageView tagIcon = findView(R.id.iv_tag_icon);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
