/*
 * Renders a chat-room card that recommends a teacher, built from the automatic-response message of
 * a chat entry. The constructor looks up the answer and user-center services once through the
 * router, and binding fills in the teacher's name, title, score, work years, answer count, voice
 * flag, star rating and avatar. Two click targets share the bound teacher: the contact button
 * opens a free consulting room with that teacher, and the whole card opens the teacher's service
 * page with a recommendation order source. Creating a holder and each click also log an analytics
 * event that carries the user's level.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;
import mmc.image.ImageLoader2;

import java.util.HashMap;

public class RecommendTeacherItem extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {
    private BaseLingJiActivity activity;
    private AnswerService answerService;
    private UCenterService uCenterService;

    public RecommendTeacherItem(BaseLingJiActivity activity,
                                ChatEventListener listener) {
        super(listener);
        this.activity = activity;
        // Services are resolved by router path and cast once per item instance, and the click
        // handlers below reuse them for every bound card.
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The push event is logged when a holder is created, not when it is bound, so a recycled
        // holder that shows a new entry logs nothing.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("level_id", String.valueOf(AppConfig.LoginStore.getUserLevel()));
        StatisticsHelper.onEvent("chat_room_teacher_push", "咨询室_推送老师", map);
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_recommend_teacher_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem entity) {
        AutomaticResponseMsg automaticResponseMsg = entity.getAutomaticResponseMsg();
        AutomaticResponseMsg.TeacherBean teacher = automaticResponseMsg.getTeacher();
        holder.setText(R.id.tv_title, automaticResponseMsg.getText());
        holder.setText(R.id.tea_nickname, teacher.getNickname());
        holder.setText(R.id.job_title, teacher.getJobTitle());
        holder.setText(R.id.tv_score, teacher.getScore());
        holder.setText(R.id.work_year,activity.getString(R.string.answer_chat_work_at, teacher.getYear()));
        // Builds the answer-count line: the count gets a span in the base text color, and the
        // localized suffix is appended after it with no span.
        SpanTextBuilder spanBuilder = new SpanTextBuilder();
        spanBuilder.appendSpan(teacher.getAnswers(), new ForegroundColorSpan(holder.getColor(R.color.base_text_color_33)));
        spanBuilder.append(activity.getString(R.string.answer_chat_answer_num));
        holder.setSpanText(R.id.tv_num, spanBuilder);
        // The score is shown as text above and parsed here for the rating bar; parseFloat throws
        // on a score that is not a number.
        final float rating = Float.parseFloat(teacher.getScore());
        float availableRating = rating;
        // Clamps to the bar's 0 to 5 range: a score of 6.2 gives 5, -1 gives 0, and 4.5 passes
        // through unchanged.
        if (rating > 5) {
            availableRating = 5;
        } else if (rating < 0) {
            availableRating = 0;
        }
        // Only the exact string "1" shows the online badge, and null or any other value hides it;
        // setting visibility on both branches resets recycled holders.
        if ("1".equals(teacher.getOpenVoc())) {
            holder.setVisible(R.id.online, true);
        } else {
            holder.setVisible(R.id.online, false);
        }
        LingjiRatingBar ratingBar = holder.findViewById(R.id.rating);
        ratingBar.setRating(availableRating);
        ImageLoader2.getInstance().display(activity, teacher.getAvatar(), (ImageView) holder.findViewById(R.id.tea_avatar), R.drawable.base_avatar_round);
        View contact = holder.findViewById(R.id.contact);
        // Listeners are set again on every bind, so a recycled holder always acts on the teacher
        // of its current entry.
        contact.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Opens a free consulting room with this teacher, tied to the activity's lifecycle
                // owner.
                answerService.routerFreeConsultingRoomAutoCreate(activity.getLifecycleOwner(), teacher.getId(), false);
                HashMap<String, String> map = new HashMap<>(1);
                map.put("level_id", String.valueOf(AppConfig.LoginStore.getUserLevel()));
                StatisticsHelper.onEvent("chat_room_choose_push_teacher_chat",
                        "咨询室_推送选择卡片_推荐老师_向ta倾诉", map);
            }
        });
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Opens the teacher's service page with no second argument and tags it with the
                // recommendation order source.
                uCenterService.goTeaService(teacher.getId(), null, OrderSourceEnum.LJDS_CALL_RECOMMEND.getSource());
                HashMap<String, String> map = new HashMap<>(1);
                map.put("level_id", String.valueOf(AppConfig.LoginStore.getUserLevel()));
                StatisticsHelper.onEvent("chat_room_choose_push_teacher_card", "咨询室_推送选择卡片_推荐老师_老师卡片", map);

            }
        });

    }
}
