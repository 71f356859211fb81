/*
 * Binds each RecommendModel into a recommended-teacher card for the answer detail list. It fills
 * the avatar, texts, a percentage score computed from the good-rate string and an optional tag
 * row. A click on the card reports an analytics event and opens a consulting room for the model's
 * uid through AnswerService. That service is looked up once, in the constructor, and shared by
 * every card this binder creates.
 */
package com.lanvovo.dashi.topic.answer.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.dormenex.service.helper.ServerCardBinder;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.answer.model.RecommendModel;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

import mmc.image.ImageLoader2;

/**
 * Des:问答详情页的推荐老师广告卡片
 */

public class TopicAnswerAdAdapter extends ItemViewBinder<RecommendModel, TopicAnswerAdAdapter.AdViewHolder> {

    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    private AnswerService answerService;

    public TopicAnswerAdAdapter(FragmentActivity activity,
                                LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // The router lookup may return null; in that case the cards still render, but their clicks
        // do nothing.
        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
    }

    @NonNull
    @Override
    protected AdViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.topic_answer_detail_ad_layout, parent, false);
        return new AdViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final AdViewHolder holder, @NonNull final RecommendModel model) {
        bindAdItem(holder, model);
    }


    private void bindAdItem(final AdViewHolder holder, final RecommendModel model) {
        // The drawable is shown while the avatar loads, or when it cannot be loaded.
        ImageLoader2.getInstance().displayImage(activity, model.getAvatar(),
                holder.avatar, R.drawable.base_def_img_rect);

        holder.nicknameTv.setText(model.getNickname());
        holder.jobTitleTv.setText(model.getJobTitle());
        holder.answerContentTv.setText(model.getName());

        holder.evaluateCountTv.setText(holder.getString(R.string.base_teacher_comment_count_desc, model.getEvaluateNumber()));
        // Score stays 0 when the rate string is null or empty. Otherwise the string is read as a
        // fraction, scaled by 100 and cut toward zero: "0.987" gives 98.7, then 98. A non-numeric
        // string makes parseFloat throw during binding.
        int score = 0;
        if (!TextUtils.isEmpty(model.getEvaluateGoodsRate())) {
            score = (int) (Float.parseFloat(model.getEvaluateGoodsRate()) * 100);
        }
        holder.evaluateGoodsRateTv.setText(holder.getString(R.string.base_teacher_score_desc, score));

        List<String> tagList = model.getTags();
        // When the list is null or empty, bindTags is skipped and the tag layout is hidden, so a
        // recycled holder shows no tags from its previous item.
        if (tagList != null && tagList.size() > 0) {
            holder.tagLayout.setVisibility(View.VISIBLE);
            ServerCardBinder.bindTeacherTags(holder.getContext(), holder.tagLayout, tagList);
        } else {
            holder.tagLayout.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, replacing the one from the item this recycled holder
        // showed before, so the click always uses the current model.
        holder.adLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                String uid = model.getUid();
                // The uid is read at click time, and an empty or null uid makes the click a no-op
                // with no analytics report.
                if (TextUtils.isEmpty(uid)) {
                    return;
                }
                // The analytics report is sent only when routing is also possible, and it is sent
                // before the consulting-room call.
                if (answerService != null) {
                    TopicAnalytics.reportViewpointAd(holder.getContext(), uid);
                    answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, uid, null);
                }
            }
        });

    }

    static class AdViewHolder extends RViewHolder {
        private View adLayout;
        private ImageView avatar;
        private TextView answerContentTv;
        private TextView nicknameTv;
        private TextView jobTitleTv;
        private TextView evaluateCountTv;
        private TextView evaluateGoodsRateTv;
        private TagFlowLayout tagLayout;

        /**
         * All child views are looked up once here, so bindAdItem only assigns values and
         * listeners.
         */
        AdViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            adLayout = findViewById(R.id.ad_layout);
            avatar = (ImageView) findViewById(R.id.avatar);
            answerContentTv = (TextView) findViewById(R.id.answer_content);
            nicknameTv = (TextView) findViewById(R.id.nickname_tv);
            jobTitleTv = (TextView) findViewById(R.id.job_title_tv);
            evaluateCountTv = (TextView) findViewById(R.id.evaluate_count);
            evaluateGoodsRateTv = (TextView) findViewById(R.id.evaluate_goods_rate);
            tagLayout = (TagFlowLayout) findViewById(R.id.tag_layout);
        }
    }
}
