/*
 * Lists User rows through one TeacherInfoHelper, built from the activity and the source string and
 * shared by every row. Each new holder inflates the teacher-info row and hands its container view
 * to the helper's initView. Each bind passes only the row's user to bindUser.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.TeacherInfoHelper;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class TeacherInfoAdapter extends RAdapter<User, TeacherInfoAdapter.TeacherInfoViewHolder> {
    private TeacherInfoHelper teacherInfoHelper;

    public TeacherInfoAdapter(FragmentActivity activity, String source) {
        teacherInfoHelper = new TeacherInfoHelper(activity, source);
    }

    @NonNull
    @Override
    protected TeacherInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.ucenter_service_tinfo_item, parent, false);
        return new TeacherInfoViewHolder(v, teacherInfoHelper);
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherInfoViewHolder holder, @NonNull User user) {
        // The holder is not passed on. The shared helper receives only the user, whichever row is
        // being bound.
        teacherInfoHelper.bindUser(user);
    }

    static class TeacherInfoViewHolder extends RViewHolder {
        /**
         * Field initializers run after super(itemView) returns and before the constructor body, so
         * container is already assigned when initView receives it.
         */
        private View container = findViewById(R.id.container);

        TeacherInfoViewHolder(View itemView, TeacherInfoHelper teacherInfoUIHelper) {
            super(itemView);
            teacherInfoUIHelper.initView(container);
        }

    }
}
