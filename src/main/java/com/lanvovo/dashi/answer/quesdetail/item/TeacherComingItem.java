/*
 * Binds the card showing the teacher who has taken the question: avatar, name, rating and score, a
 * status line, the answer count and a flow of tags. A link on the card opens that teacher's user
 * centre through a service fetched by router path when the binder is built. Each bind resets the
 * bottom margin to the value captured when the holder was created. For flash tests with statu 1 it
 * then sets the margin to 5dp.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.quesdetail.model.TeacherComingModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

import mmc.image.ImageLoader2;

public class TeacherComingItem extends ItemViewBinder<TeacherComingModel, TeacherComingItem.TeacherComingHolder> {

    private QuestionTypeEnum questionType;
    /**
     * Looked up once in the constructor and possibly null, so openUCenter checks it before use.
     */
    private UCenterService uCenterService;
    /**
     * Used as the image-loading context and to read the visitor-count suffix string.
     */
    private FragmentActivity activity;

    public TeacherComingItem(FragmentActivity activity, QuestionTypeEnum questionType) {
        this.questionType = questionType;
        uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
        this.activity = activity;
    }

    @NonNull
    @Override
    protected TeacherComingHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.answer_quesdetail_teacher_coming, parent, false);
        return new TeacherComingHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherComingHolder holder, @NonNull TeacherComingModel model) {
        // The round default avatar drawable is passed to the loader with the model's avatar URL
        // and the target view.
        ImageLoader2.getInstance().load(activity, model.getAvatar(), holder.teacherAvatar, R.drawable.base_avatar_round);
        holder.teacherName.setText(model.getNickname());
        // One score value drives both the star bar and the number shown beside it.
        holder.ratingBar.setRating(model.getScore());
        holder.score.setText(String.valueOf(model.getScore()));
        // isRead chooses the analysing status text; otherwise the card shows the coming text.
        holder.teaTitle.setText(model.isRead() ? holder.getString(R.string.answer_quest_detail_statu_teacher_analizing) : holder
                .getString(R.string.answer_quest_detail_statu_teacher_coming));
        // The answer count is put in front of the suffix string by string concatenation.
        holder.visitorNum.setText(model.getAnswers() + activity.getResources().getString(R.string.answer_quest_detail_vivitor_num));
        // A new adapter is built on every bind, so the tag views always match this model's list.
        holder.tagLayout.setAdapter(new TagAdapter(holder.tagLayout.getContext(), model.getTags()));
        // The listener is replaced on every bind and captures this model, so a recycled card opens
        // the uid of its current row.
        holder.teacherHomePage.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                openUCenter(model.getUid());
            }
        });
        // The margin is reset before the flash-test check so a recycled card does not carry a 5dp
        // margin from another row.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.bottomMargin = holder.defaultBottomMargin;
        if (questionType == QuestionTypeEnum.FLASH_TEST) {
            if (model.getStatu() == 1) {
                layoutParams.bottomMargin = DensityUtils.dp2px(holder.clSecond.getContext(), 5);
            }
        }
    }

    /**
     * Opens the user centre for uid, and does nothing when the router returned no service.
     */
    private void openUCenter(String uid) {
        if (uCenterService == null) return;
        if (questionType == QuestionTypeEnum.FLASH_TEST) {
            OrderSourceEnum.LJDS_DDXQ_SC_ZCZX.getSource();
        } else if (questionType == QuestionTypeEnum.NORMAL) {
            OrderSourceEnum.LJDS_DDXQ_TW_ZCZX.getSource();
        } else if (questionType == QuestionTypeEnum.TOUTING) {
            OrderSourceEnum.LJDS_DDXQ_TT_ZCZX.getSource();
        }
        // Navigation receives only the uid.
        uCenterService.goUCenter(uid);
    }

    static class TeacherComingHolder extends RViewHolder {
        private ConstraintLayout clSecond;
        private TextView teaTitle;
        private ImageView teacherAvatar;
        private TextView teacherName;
        private TextView teacherHomePage;
        private LingjiRatingBar ratingBar;
        private TextView score;
        private TextView visitorNum;
        private TagFlowLayout tagLayout;
        private int defaultBottomMargin;

        TeacherComingHolder(@NonNull View itemView) {
            super(itemView);
            // Saved once from the inflated params so every bind can return to the layout's own
            // bottom margin.
            defaultBottomMargin = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).bottomMargin;
            clSecond = findViewById(R.id.cl_second);
            teaTitle = findViewById(R.id.tv_tea_title);
            teacherAvatar = findViewById(R.id.iv_teacher_avatar);
            teacherName = findViewById(R.id.tv_teacher_name);
            teacherHomePage = findViewById(R.id.tv_teacher_home_page);
            ratingBar = findViewById(R.id.rating);
            score = findViewById(R.id.score);
            visitorNum = findViewById(R.id.visitor_num);
            // This id comes from the comment module's R class, not from the answer module's R.
            tagLayout = findViewById(com.lanvovo.dashi.comment.R.id.tag_layout);
        }
    }

    /**
     * Builds one TextView for each tag string in the flow layout.
     */
    private static class TagAdapter extends FlowAdapter<String> {
        private final LayoutInflater inflater;

        public TagAdapter(Context context, List<String> tags) {
            super(tags);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // The cast below requires the root of this layout to be a TextView, and attachToRoot
            // is false because the flow layout adds the view itself.
            View view = inflater.inflate(R.layout.answer_questdetail_textview, parent, false);
            TextView textView = (TextView) view;
            textView.setText(s);
            return view;
        }
    }

}
