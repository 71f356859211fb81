/*
 * Binds question options to rows. The checked flag sets the selected state of both the row layout
 * and its chooser icon, and the content fills the text view. A tap on the whole row passes the
 * option and its adapter position to the callback without changing the flag, so the callback's
 * owner must update selection and rebind.
 */
package com.lanvovo.dashi.answer.askquestion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.askquestion.model.QuesItemModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.click.listener.IndexedCallback;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class QuestionItemAdapter extends ItemViewBinder<QuesItemModel, QuestionItemAdapter.QuesItemHolder> {
    /**
     * May be null; then row taps do nothing.
     */
    private IndexedCallback<QuesItemModel> listener;

    public QuestionItemAdapter(IndexedCallback<QuesItemModel> listener_) {
        this.listener = listener_;
    }

    @NonNull
    @Override
    protected QuesItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_ask_question_ques_item, parent, false);
        return new QuesItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuesItemHolder holder, @NonNull QuesItemModel item) {
        // Both views get the same state, so their selected appearances stay in step.
        boolean isChecked = item.isChecked();
        holder.quesLayout.setSelected(isChecked);
        holder.quesChoose.setSelected(isChecked);
        holder.quesInfo.setText(item.getContent());
        // Replaces the listener from whichever item this recycled row showed before.
        holder.itemView.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it reflects moves since binding, and it
                    // can be -1 if the row is detached.
                    listener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The views are found in field initializers, which run after super(itemView) has set the item
     * view.
     */
    static class QuesItemHolder extends RViewHolder {
        private ConstraintLayout quesLayout = (ConstraintLayout) findView(R.id.ques_layout);
        private TextView quesInfo = (TextView) findView(R.id.ques_info);
        private ImageView quesChoose = (ImageView) findView(R.id.ques_choose);

        QuesItemHolder(View itemView) {
            super(itemView);
        }
    }
}
