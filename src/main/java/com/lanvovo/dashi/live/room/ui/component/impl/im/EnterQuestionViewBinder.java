/*
 * Binds a chat row that offers a list of questions. onCreateViewHolder picks the video or regular
 * row layout through isVideoMode, and onBindItem fills the row's LinearLayout with one inflated
 * child per question, showing its title. Each child's tap goes through LoginGuardClickListener. It
 * hands the row's adapter position and that question to the OnQuestionClickListener given at
 * construction, if it is not null.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMEnterQuestionModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;

import java.util.List;

public class EnterQuestionViewBinder extends BaseViewBinder<IMEnterQuestionModel, EnterQuestionViewBinder.EnterQuestionViewHolder> {

    /**
     * Created from the Activity in the constructor and used only for the per-question children;
     * the row itself comes from the inflater passed to onCreateViewHolder.
     */
    private LayoutInflater layoutInflater;
    private OnQuestionClickListener questionClickListener;

    public EnterQuestionViewBinder(Activity context, UserActionListener listener, OnQuestionClickListener questionClickListener) {
        super(context, listener);
        this.layoutInflater = LayoutInflater.from(context);
        this.questionClickListener = questionClickListener;
    }

    @NonNull
    @Override
    protected EnterQuestionViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutId = isVideoMode() ? R.layout.live_room_im_video_item_enter_question : R.layout.live_room_im_item_enter_question;

        View itemView = inflater.inflate(layoutId, parent, false);
        return new EnterQuestionViewHolder(itemView);
    }

    @Override
    protected void onBindItem(@NonNull EnterQuestionViewHolder holder, @NonNull IMEnterQuestionModel item) {
        super.onBindItem(holder, item);
        List<IMShopCartModel.QuestionModel> questions = item.getQuestions();

        // Rows are rebound with new items, so children left from an earlier bind are cleared
        // first; without this, old questions would pile up in the container.
        holder.questionContainer.removeAllViews();
        // An empty list leaves the container empty; the list itself is read with no null check.
        for (int i = 0; i < questions.size(); i++) {
            // attachToRoot is false, so the child gets layout params from the container but is
            // added explicitly at index i, which keeps on-screen order equal to list order.
            View questionItem = layoutInflater.inflate(R.layout.live_room_im_item_enter_question_item,
                    holder.questionContainer,
                    false);
            holder.questionContainer.addView(questionItem, i);

            TextView questionTv = questionItem.findViewById(R.id.ques_text);
            IMShopCartModel.QuestionModel question = questions.get(i);
            questionTv.setText(question.getTitle());
            questionItem.setOnClickListener(new LoginGuardClickListener() {

                @Override
                public void doClick(View v) {
                    if (questionClickListener != null) {
                        // holder.getAdapterPosition() is read when the tap happens, not captured
                        // when the row is bound.
                        questionClickListener.onQuestionClick(holder.getAdapterPosition(), question);
                    }
                }
            });
        }
    }

    public interface OnQuestionClickListener {
        void onQuestionClick(int position, IMShopCartModel.QuestionModel question);
    }

    static class EnterQuestionViewHolder extends ViewHolder {

        private LinearLayout questionContainer;

        EnterQuestionViewHolder(View rootView) {
            super(rootView);
            questionContainer = (LinearLayout) findViewById(R.id.ques_container);
        }
    }
}
