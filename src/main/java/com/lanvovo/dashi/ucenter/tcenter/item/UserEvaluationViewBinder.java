/*
 * Builds two texts for the evaluation row in the evaluation layout. The title is the count label
 * from a string resource followed by each tag with its number. The body has each evaluation's
 * content on its own line. Either list may be null, and a null list is skipped.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateTagModel;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.UserEvaluationModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import java.util.List;

/**
 * The master's evaluations on his page: how many there are with their tags, then their texts.
 */
public class UserEvaluationViewBinder extends ItemViewBinder<UserEvaluationModel, RViewHolder> {

    private final Activity activity;

    public UserEvaluationViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.ucenter_evaluation_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull UserEvaluationModel item) {
        // The count is passed to the format resource as a string.
        StringBuilder title = new StringBuilder(activity.getString(R.string.ucenter_teacher_receive_evaluate_label,
                String.valueOf(item.getUserEvaluationCount())));
        List<TeacherEvaluateTagModel> tags = item.getTags();
        if (tags != null) {
            for (TeacherEvaluateTagModel tag : tags) {
                // Each tag adds two spaces, the tag, one space and its number; e.g. count 12 with
                // tags A (5) and B (3) gives the label for 12 followed by "  A 5  B 3".
                title.append("  ").append(tag.getTag()).append(' ').append(tag.getNum());
            }
        }
        holder.setText(R.id.evaluation_title, title);
        StringBuilder content = new StringBuilder();
        List<TeacherEvaluateModel.EvaluateItem> list = item.getTeacherEvaluateModelList();
        if (list != null) {
            for (TeacherEvaluateModel.EvaluateItem evaluation : list) {
                // A newline goes only between entries, so the body has none at its start or end;
                // with one evaluation it is just that content.
                if (content.length() > 0) {
                    content.append('\n');
                }
                content.append(evaluation.getContent());
            }
        }
        // With a null or empty list the content view gets empty text.
        holder.setText(R.id.evaluation_content, content);
    }
}
