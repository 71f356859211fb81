/*
 * Binds the teacher list's title row, whose change button asks the host to reload through
 * OnChangeClickListener. The listener is set once in the constructor and may be null, in which
 * case taps do nothing.
 */
package com.lanvovo.dashi.topic.follow.teacherlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class TeacherChangeTitleViewBinder extends RItemViewBinder<TeacherChangeTitleItem, TeacherChangeTitleViewBinder.ChangeViewHolder> {
    private OnChangeClickListener changeListener;

    public TeacherChangeTitleViewBinder(OnChangeClickListener listener) {
        changeListener = listener;
    }

    static class ChangeViewHolder extends RViewHolder {
        private TextView changeView;
        ChangeViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            // The TextView is looked up once per holder, so binding only has to attach a listener.
            changeView = findView(R.id.topic_teacher_change);
        }
    }

    @NonNull
    @Override
    protected ChangeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.topic_follow_teacher_title_change_item, viewGroup, false);
        return new ChangeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ChangeViewHolder viewHolder, @NonNull TeacherChangeTitleItem item) {
        // The item carries no data, so each bind only replaces the click listener.
        viewHolder.changeView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (changeListener != null) {
                    changeListener.onChangeClick();
                }
            }
        });
    }

    public interface OnChangeClickListener {
        void onChangeClick();
    }
}
