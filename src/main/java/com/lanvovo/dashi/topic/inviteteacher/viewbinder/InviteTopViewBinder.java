/*
 * Renders the header row of the invite list: it inflates a separate layout and copies the header
 * model's subtitle into a single text view. The binder keeps no state of its own; only the holder
 * keeps a view reference.
 */
package com.lanvovo.dashi.topic.inviteteacher.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.inviteteacher.model.InviteTopViewModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class InviteTopViewBinder extends ItemViewBinder<InviteTopViewModel, InviteTopViewBinder.ViewHolder> {
    
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.topic_answer_detail_invite_teacher_topview, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull InviteTopViewModel topViewModel) {
        // Setting the text on every bind replaces any subtitle left over from a recycled holder.
        viewHolder.subtitleView.setText(topViewModel.getSubTitle());
    }
    
    public class ViewHolder extends RViewHolder {

        private TextView  subtitleView;
    
        /**
         * Finds the subtitle view once, when the holder is created, rather than on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            subtitleView = (TextView) findViewById(R.id.subtitle);
        }

    }
}
