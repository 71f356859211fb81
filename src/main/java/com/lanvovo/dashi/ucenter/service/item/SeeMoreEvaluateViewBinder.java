/*
 * Binds the "see more evaluations" footer row: it shows a count tip and, when tapped, notifies an
 * optional listener and then routes to the teacher's evaluation page. The answer service is looked
 * up once by route path in the constructor and shared by every row this binder binds. A tap acts
 * only when that service was found and the model carries a teacher uid.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.MoreEvaluateModel;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

public class SeeMoreEvaluateViewBinder extends ItemViewBinder<MoreEvaluateModel, SeeMoreEvaluateViewBinder.ViewHolder> {
    /**
     * Optional and may be null. When present it is told about a tap before navigation starts.
     */
    private View.OnClickListener listener;
    private AnswerService answerService;

    public SeeMoreEvaluateViewBinder(View.OnClickListener onClickListener) {
        listener = onClickListener;
        // The lookup result may be null, and the click handler checks for that before doing
        // anything.
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.ucenter_service_more_evaluate_item,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MoreEvaluateModel model) {
        String count = holder.getContext().getString(R.string.ucenter_teacher_see_more_evaluate, model.getEvaluateCount());
        holder.countTipView.setText(count);
        holder.itemView.setOnClickListener(new SafeClickListener(){

            @Override
            public void onSafeClick(View v) {
                // If the service is missing or the uid is null or empty, the tap is ignored and
                // the listener is not called either.
                if (answerService != null && !TextUtils.isEmpty(model.getTeacherUid())) {
                    if (listener != null) {
                        // The listener is called first, so its work runs before the routing call.
                        listener.onClick(holder.itemView);
                    }
                    answerService.routerTeacherEvaluation(model.getTeacherUid(),null);
                }
            }
        });
    }

    protected static class ViewHolder extends RViewHolder {

        private final TextView countTipView;

        public ViewHolder(View itemView) {
            super(itemView);
            countTipView = findView(R.id.count_tip);
        }
    }
}
