/*
 * Binds the header row of the publish success screen, which offers two actions: viewing the
 * published topic and starting a consultation. Both actions route through services looked up by
 * path when the binder is built. Both finish the hosting activity afterwards: right away for the
 * topic view, and only once navigation arrives for the consultation. The consult button is driven
 * by an Rx click stream bound to the given lifecycle owner.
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
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.publish.model.TopicHeaderModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import oms.mmc.util.AppHelper;

/**
 * 发布成功-头部view
 */
public class SuccHeaderViewBinder extends ItemViewBinder<TopicHeaderModel, SuccHeaderViewBinder.HeaderViewHolder> {
    /**
     * Finished after either action so the success screen does not stay in the back stack.
     */
    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    private TopicService topicService;
    private AnswerService answerService;

    public SuccHeaderViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // Each service is fetched once by its route path. The consult stream tests answerService
        // for null before using it.
        this.topicService = (TopicService) NavigationHelper.getService("/topics/main");
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
    }

    @NonNull
    @Override
    protected HeaderViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HeaderViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.topic_pubish_success_header_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final HeaderViewHolder holder, @NonNull final TopicHeaderModel model) {
        // doClick reports the tap, routes to the topic detail for this model's id, and then
        // finishes the activity.
        holder.lookQuizView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                TopicAnalytics.reportReleaseSuccessViewQuiz(holder.getContext());
                topicService.routerTopicDetail(model.getTopicId());
                activity.finish();
            }
        });

        // A click passes only while the activity is alive, the answer service exists and the model
        // has a non-empty title. Taps that fail any of these are dropped with no message. Each
        // bind subscribes a new stream on the same button, released through the lifecycle binding.
        RxClickUtils.clicks(holder.consultNowView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return !AppHelper.isActivityGone(activity)
                                && answerService != null
                                && !TextUtils.isEmpty(model.getTitle());
                    }
                })
                .map(new Function<Object, Activity>() {
                    @Override
                    public Activity apply(Object o) throws Exception {
                        // Replaces the click object with the activity, which the consumer then
                        // receives as its parameter.
                        return activity;
                    }
                })
                .compose(LifecycleTransformers.<Activity>bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        TopicAnalytics.reportReleaseSuccessConsult(holder.getContext());
                        String title = model.getTitle();
                        // The model's title is sent as the consult text. The activity is finished
                        // only in onArrival, so if navigation never arrives the success screen
                        // stays open.
                        answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, title, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                // Qualified with the outer class because the consumer's parameter
                                // named activity shadows the field.
                                SuccHeaderViewBinder.this.activity.finish();
                            }
                        });
                    }
                });
    }

    /**
     * Holds the two header buttons, found once when the row view is inflated.
     */
    static class HeaderViewHolder extends RViewHolder {

        /**
         * 查看问题
         */
        private final TextView lookQuizView;

        /**
         * 立即咨询
         */
        private final TextView consultNowView;

        public HeaderViewHolder(Context context, View itemView) {
            super(context, itemView);
            this.lookQuizView = (TextView) findView(R.id.look_quiz);
            this.consultNowView = (TextView) findView(R.id.consult_now);
        }
    }

}
