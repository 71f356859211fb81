/*
 * Renders one cooperating brand from a teacher's seniority data as a list row with a logo image
 * and a name. The holder finds both views once, so each bind only sets their content. The activity
 * stored at construction is passed to the image loader on every bind.
 */
package com.lanvovo.dashi.ucenter.service.item.teacherseniorty;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

import mmc.image.ImageLoader2;

/**
 * desc   : 合作品牌
 *
 */
public class CooperateCompanyViewBinder extends ItemViewBinder<TeacherSeniorityModel.ServiceCoperationProjectModel, CooperateCompanyViewBinder.ViewHolder> {

    /**
     * Passed to ImageLoader2 on every bind.
     */
    Activity activity;


    public CooperateCompanyViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_service_seniority_cooperate_company_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull TeacherSeniorityModel.ServiceCoperationProjectModel item) {
        // The model's logo value goes to the shared ImageLoader2 instance, which fills the view
        // found under the avatar id.
        ImageLoader2.getInstance().display(activity, item.getLogo(), holder.logoView, -1);
        // The name is set directly as text, with no formatting applied.
        holder.nameView.setText(item.getName());
    }

    public class ViewHolder extends RViewHolder {

        ImageView logoView;
        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            logoView = findViewById(R.id.avatar);
            nameView = findViewById(R.id.cooperate_company);
        }
    }
}
