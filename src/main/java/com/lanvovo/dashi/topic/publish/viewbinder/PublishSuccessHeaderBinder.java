/*
 * Sets up the header row shown after a topic is published, with two buttons that each lead the
 * user away from the host activity. The look-quiz button opens the topic's detail page by its id.
 * The consult button opens a free consulting room with the model's teacher. The topic and answer
 * services are looked up through the router once, in the constructor. Each bind attaches fresh
 * click handlers that read the bound model.
 */
package com.lanvovo.dashi.topic.publish.viewbinder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicHelper;
import com.lanvovo.dashi.topic.publish.model.TopicTeacherModel;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemBinder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import oms.mmc.utils.AccountUtils;

/**
 * 发布成功presentation
 *
 */
public class PublishSuccessHeaderBinder extends ItemBinder<TopicTeacherModel, PublishSuccessHeaderBinder.PublishSuccessHolder> {

    private Activity activity;
    private LifecycleOwner lifecycleOwner;

    private AnswerService answerService;
    private TopicService topicService;

    public PublishSuccessHeaderBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // Both services are resolved by router path. Only answerService is null-checked later, in
        // the consult filter; topicService is called directly.
        topicService = (TopicService) RouterNavigator.navigateTo("/topics/main");
        answerService = (AnswerService) RouterNavigator.navigateTo("/answers/main");
    }

    @Override
    @NonNull
    protected PublishSuccessHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PublishSuccessHolder(inflater.getContext(), inflater.inflate(R.layout.topic_pubish_success_header_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final PublishSuccessHolder holder, @NonNull final TopicTeacherModel model) {
        // The quiz click records the click, routes to the topic detail, then finishes the activity
        // at once, without waiting for navigation to complete.
        holder.lookQuizView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                TopicHelper.recordClick(holder.getContext());
                topicService.routerTopicDetail(model.getTopicId());
                activity.finish();
            }
        });

        // A consult click passes only when the user is logged in, the answer service was resolved
        // and the teacher uid is non-empty; otherwise it is dropped with no feedback.
        RxClickUtils.clicks(holder.consultNowView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(final Object o) throws Exception {
                        return AccountUtils.isLogin(activity)
                                && answerService != null
                                && !TextUtils.isEmpty(model.getTeacherUid());
                    }
                })
                .map(new Function<Object, Activity>() {
                    @Override
                    public Activity apply(final Object o) throws Exception {
                        return activity;
                    }
                })
                .compose(RxTimingUtils.timing(lifecycleOwner))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(final Activity activity) throws Exception {
                        TopicHelper.recordConsult(holder.getContext());
                        String teacherUid = model.getTeacherUid();
                        // Unlike the quiz button, the activity is finished only in onArrival, so
                        // it stays open if navigation to the consulting room never arrives.
                        answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, teacherUid,
                                new NavCallback() {
                            @Override
                            public void onArrival(final Postcard postcard) {
                                // The outer-class qualifier is needed because the consumer's
                                // parameter named activity shadows the field.
                                PublishSuccessHeaderBinder.this.activity.finish();
                            }
                        });
                    }
                });
    }

    /**
     * Caches the two buttons, looked up by id in the inflated header layout.
     */
    static class PublishSuccessHolder extends RViewHolder {
        private final TextView lookQuizView;
        private final TextView consultNowView;

        public PublishSuccessHolder(final Context context, final View itemView) {
            super(context, itemView);
            lookQuizView = (TextView) findViewById(R.id.look_quiz);
            consultNowView = (TextView) findViewById(R.id.consult_now);
        }
    }

}
