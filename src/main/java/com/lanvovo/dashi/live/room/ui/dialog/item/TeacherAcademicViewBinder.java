/*
 * Shows one teacher academic entry as a single line of text in a list row.
 */
package com.lanvovo.dashi.live.room.ui.dialog.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Desc: 老师学术
 */
public class TeacherAcademicViewBinder extends ItemViewBinder<String, TeacherAcademicViewBinder.AcademicViewHolder> {

    @NonNull
    @Override
    protected AcademicViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        View itemView = layoutInflater.inflate(R.layout.live_room_dialog_teacher_academic_item, parent, false);
        return new AcademicViewHolder(itemView);
    }

    @Override
    protected void bindViewHolder(@NonNull AcademicViewHolder holder, @NonNull String teacherAcademic) {
        holder.nameText.setText(teacherAcademic);
    }

    static class AcademicViewHolder extends RViewHolder {
        /**
         * Field initializers run after the super constructor, so this lookup already sees the
         * itemView passed to super.
         */
        private TextView nameText = (TextView) findViewById(R.id.name);

        AcademicViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }
    }
}
