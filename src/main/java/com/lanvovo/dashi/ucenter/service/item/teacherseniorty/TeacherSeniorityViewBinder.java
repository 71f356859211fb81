/*
 * Binds one teacher-seniority list item: it fills years, skill, description and service-count text
 * with highlighted values, builds nested lists for experience, cooperation projects and example
 * cases, and opens or closes an outside container view when the toggle text is tapped. The
 * constructor's strings apply to every item this binder binds, while the model supplies the icon,
 * answer count, lists and teacher id. Each ViewHolder creates its own expand helper from the
 * Animation2Utils singleton. bindViewHolder binds that helper to the row's position before any
 * click can call prepare on it. The helper calls back into the holder through rotateIndicator and
 * getExpandLayout.
 */
package com.lanvovo.dashi.ucenter.service.item.teacherseniorty;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.animation2.Animation2Utils;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 老师资历 Binder
 */
public class TeacherSeniorityViewBinder extends ItemViewBinder<TeacherSeniorityModel, TeacherSeniorityViewBinder.ViewHolder> {
    /**
     * Used for image loading, event tracking, highlight colours and the nested lists' layout
     * managers.
     */
    Activity activity;
    /**
     * Outside view shown when an item is opened and hidden when it is closed; its click listener
     * is replaced on every open tap.
     */
    View containerView;
    String yearsText;
    String skillHighlight;
    String description;

    /**
     * Caller-supplied callback, distinct from the holder's expandHelper; it runs before the item
     * is collapsed, both from the container tap and from the not-logged-in branch.
     */
    VoidCallback expandHelper;

    public TeacherSeniorityViewBinder(FragmentActivity activity, View containerView, String yearsText, String skillHighlight, String description, VoidCallback expandHelper) {
        this.activity = activity;
        this.containerView = containerView;
        this.yearsText = yearsText;
        this.skillHighlight = skillHighlight;
        this.description = description;
        this.expandHelper = expandHelper;
        // Marks the singleton's shared expand helper as not expanded, so a freshly created binder
        // starts from the collapsed state.
        Animation2Utils.getInstance().getExpandHelper().setExpanded(false);
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ViewHolder(inflater.inflate(R.layout.ucenter_service_seniority, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull final ViewHolder holder, @NonNull TeacherSeniorityModel model) {
        // Ties this holder's helper to its current adapter position so the prepare call in the
        // click handler acts on this row; getAdapterPosition can be NO_POSITION (-1) while a
        // layout pass is pending.
        holder.expandHelper.bindPosition(holder, holder.getAdapterPosition());
        ImageLoader2.getInstance().loadImage(activity, model.getTagIcon(), (ImageView) holder.findViewById(R.id.tag_iv), 0);

        // Debounced so that rapid repeated taps do not toggle the item several times.
        holder.showText.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                holder.expandHelper.prepare(holder);
                // When isLoggedIn is true, the tap tracks an open, switches the label to close,
                // shows the container and arms it to collapse this holder; otherwise it tracks a
                // close, runs the callback, resets the label and hides the container.
                if (Animation2Utils.getInstance().isLoggedIn()) {
                    PageEventTracker.trackTeacherSeniorityOpen(activity, model.getTeacherUid());
                    holder.showText.setText(holder.getContext().getString(R.string.ucenter_close));
                    containerView.setVisibility(View.VISIBLE);
                    // Set anew on each open, so a container tap collapses only the holder that was
                    // opened last.
                    containerView.setOnClickListener(new OnDebouncedClickListener() {
                        // Collapses the item and hides the container again
                        private void collapseItem(ViewHolder target) {
                            target.expandHelper.prepare(target);
                            target.showText.setText(target.getContext().getString(R.string.ucenter_expand2));
                            containerView.setVisibility(View.GONE);
                        }

                        @Override
                        protected void onDebouncedClick(View v) {
                            expandHelper.call();
                            // Posted to the item view's queue, so the collapse runs after
                            // expandHelper.call() returns and after work already queued on the UI
                            // thread.
                            holder.itemView.post(() -> collapseItem(holder));
                        }
                    });
                } else {
                    PageEventTracker.trackTeacherSeniorityClose(activity, model.getTeacherUid());
                    expandHelper.call();
                    holder.showText.setText(holder.getContext().getString(R.string.ucenter_expand2));
                    containerView.setVisibility(View.GONE);
                }
            }
        });

        // The same constructor description is shown on every item, whatever the model holds.
        holder.descText.setText(description);

        // The skill value is inserted into the format string and then coloured where it appears;
        // for a format like "Skilled in: %s" and a value "Tarot", the text reads "Skilled in:
        // Tarot" with "Tarot" in yellow.
        String skillText = holder.getString(R.string.ucenter_teacher_seniority_skill, skillHighlight);
        TextViewUtils.setHighlightText(activity, holder.skilledText,
                skillText, skillHighlight, R.color.base_txt_color_yellow4);

        // This local shadows the field: the field is the raw value to highlight, and the local is
        // the full formatted sentence that contains it.
        String yearsText = holder.getString(R.string.ucenter_teacher_seniority_year, this.yearsText);
        TextViewUtils.setHighlightText(activity, holder.jobsYearsText,
                yearsText, this.yearsText, R.color.base_txt_color_yellow4);

        String answers = model.getAnswers();
        // Null or empty answers hide the service-count line instead of showing a sentence with
        // nothing highlighted.
        if (!TextUtils.isEmpty(answers)) {
            String serviceNum = holder.getString(R.string.ucenter_teacher_seniority_service_num, answers);
            TextViewUtils.setHighlightText(activity, holder.serviceNumText,
                    serviceNum, answers, R.color.base_txt_color_yellow4);
            holder.serviceNumText.setVisibility(View.VISIBLE);
        } else {
            holder.serviceNumText.setVisibility(View.GONE);
        }

        boolean experienceExist = !ListUtils.isEmpty(model.getExperience());
        if (experienceExist) {
            holder.experienceLayout.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind, so a recycled holder never keeps the previous
            // model's rows.
            RAdapter experienceAdapter = new RAdapter(model.getExperience());
            experienceAdapter.register(TeacherSeniorityModel.ExperienceModel.class, new ExperienceViewBinder(activity));
            holder.experienceList.setLayoutManager(new LinearLayoutManager(activity));
            holder.experienceList.setAdapter(experienceAdapter);
            experienceAdapter.notifyDataSetChanged();
        } else {
            holder.experienceLayout.setVisibility(View.GONE);
        }

        boolean cooperateCompanyExist = !ListUtils.isEmpty(model.getServiceCoperationProject());
        if (cooperateCompanyExist) {
            holder.cooperateCompanyTitle.setVisibility(View.VISIBLE);
            RAdapter cooperateCompanyAdapter = new RAdapter(model.getServiceCoperationProject());
            cooperateCompanyAdapter.register(TeacherSeniorityModel.ServiceCoperationProjectModel.class, new CooperateCompanyViewBinder(activity));
            // Cooperation projects scroll horizontally, unlike the two vertical lists.
            holder.cooperateCompanyGrid.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            holder.cooperateCompanyGrid.setAdapter(cooperateCompanyAdapter);
            cooperateCompanyAdapter.notifyDataSetChanged();
        } else {
            holder.cooperateCompanyTitle.setVisibility(View.GONE);
        }

        boolean serviceCaseExist = !ListUtils.isEmpty(model.getPredictExamples());
        if (serviceCaseExist) {
            holder.serviceCaseTitle.setVisibility(View.VISIBLE);
            RAdapter serviceCaseAdapter = new RAdapter(model.getPredictExamples());
            // Unlike the other two nested binders, this one is created without the activity.
            serviceCaseAdapter.register(TeacherSeniorityModel.PredictExamplesModel.class, new ServiceCaseViewBinder());
            holder.serviceCasesList.setLayoutManager(new LinearLayoutManager(activity));
            holder.serviceCasesList.setAdapter(serviceCaseAdapter);
            serviceCaseAdapter.notifyDataSetChanged();
        } else {
            holder.serviceCaseTitle.setVisibility(View.GONE);
        }

        // The case layout needs both cooperation projects and example cases. If only one of them
        // exists, its title is set visible above but sits inside a hidden layout.
        if (cooperateCompanyExist && serviceCaseExist) {
            holder.serviceCaseLayout.setVisibility(View.VISIBLE);
        } else {
            holder.serviceCaseLayout.setVisibility(View.GONE);
        }

        // The toggle text and arrow appear when at least one of the three lists has content, since
        // otherwise there is nothing to expand.
        if (experienceExist || cooperateCompanyExist || serviceCaseExist) {
            holder.showText.setVisibility(View.VISIBLE);
            holder.impressionAllowIcon.setVisibility(View.VISIBLE);
        } else {
            holder.showText.setVisibility(View.GONE);
            holder.impressionAllowIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Implements ExpandItem so the expand helper can turn the arrow and reach the layout to
     * animate.
     */
    public class ViewHolder extends RViewHolder implements Animation2Utils.ExpandItem {
        ImageView impressionAllowIcon;
        TextView showText;
        ConstraintLayout expandLayout;
        LinearLayout experienceLayout;
        ConstraintLayout serviceCaseLayout;

        TextView serviceNumText;
        TextView cooperateCompanyTitle;
        TextView serviceCaseTitle;

        RecyclerView experienceList;
        RecyclerView cooperateCompanyGrid;
        RecyclerView serviceCasesList;

        TextView jobsYearsText;
        TextView skilledText;
        TextView descText;

        /**
         * Created when the holder is constructed, so a recycled holder keeps the same helper
         * across binds.
         */
        Animation2Utils.ExpandHelper expandHelper = Animation2Utils.getInstance().createExpandHelper();

        public ViewHolder(View itemView) {
            super(itemView);
            impressionAllowIcon = itemView.findViewById(R.id.uc_tea_center_impression_show_allow);
            showText = itemView.findViewById(R.id.uc_tea_center_show_txt);
            expandLayout = itemView.findViewById(R.id.expand_layout);
            experienceLayout = itemView.findViewById(R.id.experience_layout);
            serviceCaseLayout = itemView.findViewById(R.id.service_case_layout);
            serviceNumText = itemView.findViewById(R.id.ucenter_teacher_seniority_service_num);
            cooperateCompanyTitle = itemView.findViewById(R.id.cooperate_company_title);
            serviceCaseTitle = itemView.findViewById(R.id.service_case_title);
            experienceList = itemView.findViewById(R.id.experience_list);
            cooperateCompanyGrid = itemView.findViewById(R.id.cooperate_company);
            cooperateCompanyGrid = itemView.findViewById(R.id.cooperate_company);
            serviceCasesList = itemView.findViewById(R.id.service_cases);
            jobsYearsText = itemView.findViewById(R.id.uc_tea_jobs_years);
            skilledText = itemView.findViewById(R.id.uc_tea_skilled);
            descText = itemView.findViewById(R.id.desc);
        }

        @Override
        public void rotateIndicator(boolean isDown) {
            // true turns the arrow from 180 to 0 degrees and false from 0 to 180, flipping it
            // between its two orientations.
            if (isDown) {
                Animation2Utils.getInstance().rotate(impressionAllowIcon, 180.0F, 0.0F);
            } else {
                Animation2Utils.getInstance().rotate(impressionAllowIcon, 0.0F, 180.0F);
            }
        }

        @Override
        public View getExpandLayout() {
            // The region the expand helper shows or hides for this item.
            return expandLayout;
        }
    }
}
