/*
 * Renders one work-experience entry from a teacher's seniority data as a title, a body text and a
 * nested list of pictures. The row layout is picked from a ConfigHolder flag when each holder is
 * created, so both layouts must contain the same three view ids. Each bind that has images builds
 * a new RAdapter over the item's image strings. That adapter registers ExperiencePicItemViewBinder
 * for String entries, so every picture gets its own tap-to-preview handling.
 */
package com.lanvovo.dashi.ucenter.service.item.teacherseniorty;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

public class ExperienceViewBinder extends ItemViewBinder<TeacherSeniorityModel.ExperienceModel, ExperienceViewBinder.ViewHolder> {
    Activity activity;


    public ExperienceViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The choice is made once per holder, so a change in the isDashi flag affects only holders
        // created afterwards.
        View view = inflater.inflate(ConfigHolder.getInstance().isDashi() ? R.layout.ucenter_dashi_personal_experience_layout : R.layout.ucenter_service_seniority_experience_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull TeacherSeniorityModel.ExperienceModel item) {
        holder.titleView.setText(item.getTitle());
        holder.contentView.setText(item.getContent());
        // With no images, the adapter is cleared so a recycled row shows no pictures from an
        // earlier item.
        if (ListUtils.isEmpty(item.getImages())) {
            holder.picList.setAdapter(null);
            return;
        }
        // A fresh adapter on each bind keeps one entry's pictures from showing under another
        // entry. The nested binder receives the activity for loading images and opening previews.
        RAdapter adapter = new RAdapter(item.getImages());
        adapter.register(String.class, new ExperiencePicItemViewBinder(activity));
        holder.picList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public class ViewHolder extends RViewHolder {

        TextView titleView;
        TextView contentView;
        RecyclerView picList;


        public ViewHolder(View itemView) {
            super(itemView);
            // The nested list must already have a layout manager in the layout for its pictures to
            // appear.
            picList = findViewById(R.id.experience_pic);
            titleView = findViewById(R.id.experience_title);
            contentView = findViewById(R.id.experience_content);
        }
    }
}
