/*
 * Shows one User as a list row by passing the work to a single UCenterTeacherViewHolder made at
 * construction. Each new row holder hands its container view to that shared helper. Binding then
 * writes the user through the helper rather than through the holder it receives, so the data lands
 * in the container that was passed most recently.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.UCenterTeacherViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * desc   : 大仙信息显示
 *
 */
public class TeacherInfoViewBinder2 extends ItemViewBinder<User, TeacherInfoViewBinder2.ViewHolder> {

    /**
     * Shared by every row this binder creates, and rebound to each new row's container.
     */
    private UCenterTeacherViewHolder teacherViewHolder;


    public TeacherInfoViewBinder2(FragmentActivity activity, String modular) {
        teacherViewHolder = new UCenterTeacherViewHolder(activity, modular);
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_service_tinfo_item, parent, false);
        return new ViewHolder(view, teacherViewHolder);
    }

    @Override
    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull User item) {
        teacherViewHolder.bindUser(item);
    }


    static class ViewHolder extends RViewHolder {

        private View container;

        ViewHolder(View itemView, UCenterTeacherViewHolder teacherViewHolder) {
            super(itemView);
            // The inflated layout must hold a view with this id for the helper to attach to.
            container = findViewById(R.id.container);
            teacherViewHolder.bindViews(container);
        }

    }
}
