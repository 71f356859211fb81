/*
 * Renders a list row holding two text buttons, "follow all" and "go to list", and forwards their
 * clicks to the ConfirmClickListener given at construction. The view holder finds both text views
 * once, when the row is created. Each bind then attaches new click handlers. The listener may be
 * null, and in that case both buttons do nothing when tapped.
 */
package com.lanvovo.dashi.topic.follow.teacherlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

public class ConfirmTeacherAdapter extends ItemViewBinder<TeacherConfirmItem,
        ConfirmTeacherAdapter.ConfirmViewHolder> {

    /**
     * May be null. It is checked at each click rather than at construction, so a null listener
     * turns both buttons into no-ops.
     */
    private ConfirmClickListener listener;

    public ConfirmTeacherAdapter(ConfirmClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ConfirmViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        View viewItem = inflater.inflate(R.layout.topic_follow_teacher_confirm_item, parent, false);
        return new ConfirmViewHolder(viewItem);
    }

    @Override
    protected void onBindViewHolder(@NonNull ConfirmViewHolder viewHolder,
                                    @NonNull TeacherConfirmItem data) {
        // Handlers are set on every bind, so a recycled holder always gets handlers for the
        // current row. Only the shared listener field is read when a click happens.
        viewHolder.followAllView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onFollowAll();
                }

            }
        });

        viewHolder.goListView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onGoList();
                }
            }
        });
    }

    /**
     * Looks up both text views once, in the constructor, using RViewHolder's findViewById. Binding
     * then only attaches listeners.
     */
    static class ConfirmViewHolder extends RViewHolder {
        private TextView followAllView;
        private TextView goListView;

        ConfirmViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            followAllView = (TextView) findViewById(R.id.topic_teacher_follow_all);
            goListView = (TextView) findViewById(R.id.topic_teacher_follow_go_list);
        }
    }

    /**
     * Callbacks for the two buttons. onFollowAll is called for the follow-all view and onGoList
     * for the go-list view.
     */
    public interface ConfirmClickListener {
        void onFollowAll();

        void onGoList();
    }
}
