/*
 * Binds RecommendModel items into list rows that show a recommended teacher card with avatar,
 * nickname, job title, text, evaluation count, a good-rate percentage and tags. The holder looks
 * up its views once when it is created. Each bind fills those views and installs a fresh click
 * listener. For items with a uid, that listener reports the click through TopicHelper and asks the
 * AnswerService to open a free consulting room for that uid.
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
import com.lanvovo.dashi.topic.TopicHelper;
import com.lanvovo.dashi.topic.answer.model.RecommendModel;
import com.talvavan.lingjidashi.base.lib.listener.OnDelayClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

import mmc.image.ImageLoader;

public class RecommendAdViewBinder extends BaseItemViewBinder<RecommendModel, RecommendAdViewBinder.AdViewHolder> {

    private FragmentActivity activity;
    /**
     * Handed on unchanged to routerFreeConsultingRoomAutoCreate when a row is clicked.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Resolved once through the router path; while it is null, row clicks are ignored.
     */
    private AnswerService answerService;

    public RecommendAdViewBinder(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        answerService = (AnswerService) RouterNavigator.navigateTo("/answers/main");
    }

    @NonNull
    @Override
    protected AdViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching, since the RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.topic_answer_detail_ad_layout, parent, false);
        return new AdViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull AdViewHolder holder, @NonNull RecommendModel item) {
        bindAdContent(holder, item);
    }

    private void bindAdContent(AdViewHolder holder, RecommendModel item) {
        ImageLoader.getInstance().loadImage(activity, item.getAvatar(),
                holder.avatarView, R.drawable.base_def_img_rect);
        holder.nicknameView.setText(item.getNickname());
        holder.jobTitleView.setText(item.getJobTitle());
        holder.answerContentView.setText(item.getName());
        holder.evaluateCountView.setText(holder.getString(R.string.base_teacher_comment_count_desc,
                item.getEvaluateNumber()));
        // The rate string is read as a fraction and truncated to a whole percent: "0.5" gives 50,
        // "0.987" gives 98, and an empty or null string gives 0. A non-numeric string makes
        // parseFloat throw.
        int goodsRate = TextUtils.isEmpty(item.getEvaluateGoodsRate()) ? 0 : (int)(Float.parseFloat(item.getEvaluateGoodsRate()) * 100);
        holder.evaluateGoodsRateView.setText(holder.getString(R.string.base_teacher_score_desc,
                goodsRate));


        // Tags are only set when present; the tag layout is hidden when this item has none.
        List<String> tags = item.getTags();
        if (tags != null && tags.size() > 0) {
            holder.tagLayout.setVisibility(View.VISIBLE);
            ServerCardBinder.bindTeacherTags(holder.getContext(), holder.tagLayout, tags);
        } else {
            holder.tagLayout.setVisibility(View.GONE);
        }


        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a click always acts on the item bound last.
        holder.adLayout.setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onDelayedClick(View v) {
                String uid = item.getUid();
                // Both the uid and the service must be present; otherwise the click is dropped
                // without feedback.
                if (!TextUtils.isEmpty(uid) && answerService != null) {
                    TopicHelper.onRecommendTeacherClick(holder.getContext(), uid);
                    answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, uid,null);
                }
            }
        });
    }

    /**
     * Caches the row's views by id once, so binding only has to set their content.
     */
    static class AdViewHolder extends RViewHolder {
        private View adLayout; // 广告view
        private ImageView avatarView;
        private TextView answerContentView;
        private TextView nicknameView;
        private TextView jobTitleView;
        private TextView evaluateCountView;
        private TextView evaluateGoodsRateView;
        private TagFlowLayout tagLayout;


        AdViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            adLayout = getView(R.id.ad_layout);
            avatarView = getView(R.id.avatar);
            answerContentView = getView(R.id.answer_content);
            nicknameView = getView(R.id.nickname_tv);
            jobTitleView = getView(R.id.job_title_tv);
            evaluateCountView = getView(R.id.evaluate_count);
            evaluateGoodsRateView = getView(R.id.evaluate_goods_rate);
            tagLayout = getView(R.id.tag_layout);
        }
    }

}
