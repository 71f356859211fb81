/*
 * Renders one service case from a teacher's seniority data as a title line and a description. The
 * layout is chosen per holder from the isDashi flag in ConfigHolder, and both layouts must contain
 * the service_title and service_content ids. Unlike its sibling binders, this one keeps no
 * activity and loads no images.
 */
package com.lanvovo.dashi.ucenter.service.item.teacherseniorty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

public class ServiceCaseViewBinder extends ItemViewBinder<TeacherSeniorityModel.PredictExamplesModel, ServiceCaseViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(ConfigHolder.getInstance().isDashi() ? R.layout.ucenter_dashi_service_seniority_service_item : R.layout.ucenter_service_seniority_service_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull TeacherSeniorityModel.PredictExamplesModel item) {
        // The title comes from a string resource filled with the case name and then its predicted
        // duration. The resource's placeholders therefore take these two values in that order.
        String title = holder.getString(R.string.ucenter_service_case_time, item.getName(), item.getServerPredictDuration());
        holder.titleView.setText(title);
        // The description is shown as stored, without any formatting.
        holder.contentView.setText(item.getDescription());
    }

    public class ViewHolder extends RViewHolder {

        TextView titleView;
        TextView contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = findViewById(R.id.service_title);
            contentView = findViewById(R.id.service_content);
        }
    }
}
