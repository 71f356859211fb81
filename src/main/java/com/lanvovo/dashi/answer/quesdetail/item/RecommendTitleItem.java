/*
 * Binds a single title row in the question-detail list, setting the text and choosing the row's
 * top margin. Each bind first restores the margin captured when the holder was created, and only
 * then may raise it to 5dp. Without that reset, a recycled holder would keep the 5dp margin from
 * an earlier row.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.quesdetail.model.RecommTeaTitleModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class RecommendTitleItem extends ItemViewBinder<RecommTeaTitleModel,
        RecommendTitleItem.RecommendTitleHolder> {
    /**
     * Fixed at construction and used only to select the flash-test margin rule.
     */
    private QuestionTypeEnum questionType;

    public RecommendTitleItem(QuestionTypeEnum questionTypeEnum) {
        this.questionType = questionTypeEnum;
    }

    @NonNull
    @Override
    protected RecommendTitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.answer_quesdetail_recommtitle_item, parent, false);
        return new RecommendTitleHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendTitleHolder holder, @NonNull RecommTeaTitleModel model) {
        // An empty or null title clears the text and keeps the layout's default top margin.
        holder.titleView.setText(model.getTitle());
        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).topMargin = holder.defaultTopMargin;
        // The checks run in order and each one gives the same 5dp margin, so any single match is
        // enough. For example, a flash-test title equal to the recommend string, with status other
        // than 3, not rejected and needMargin false, keeps the default margin.
        if (!TextUtils.isEmpty(model.getTitle())) {
            //拒绝的topMargin为5dp
            if (model.getStatus() == 3 || model.isReject()) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                lp.topMargin = DensityUtils.dp2px(holder
                        .getContext(), 5);
            } else if (questionType == QuestionTypeEnum.FLASH_TEST && !model.getTitle()
                    .equals(holder.getString(R.string.answer_quest_detail_recommend_fm))) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                lp.topMargin = DensityUtils.dp2px(holder
                        .getContext(), 5);
            } else if (model.isNeedMargin()) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                lp.topMargin = DensityUtils.dp2px(holder
                        .getContext(), 5);
            }
        }
    }

    static class RecommendTitleHolder extends RViewHolder {
        private TextView titleView;
        /**
         * Read from the params that inflate(..., parent, false) builds for the RecyclerView
         * parent, which is why the cast to RecyclerView.LayoutParams holds.
         */
        private final int defaultTopMargin;

        RecommendTitleHolder(@NonNull View itemView) {
            super(itemView);
            defaultTopMargin = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin;
            titleView = findViewById(R.id.title);
        }
    }
}
