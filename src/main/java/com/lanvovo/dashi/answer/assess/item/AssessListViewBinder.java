/*
 * Binds each AssessListModel to a list row showing a background image, a title and a count, and
 * opens the assessment detail through AnswerService when the row is clicked. The service is
 * fetched once, from the router path "/answers/main", when the binder is built. The isLive flag,
 * set by the hosting list, chooses between the plain detail route and the live route with extra
 * analytics.
 */
package com.lanvovo.dashi.answer.assess.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.assess.model.AssessListModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

public class AssessListViewBinder extends ItemViewBinder<AssessListModel, AssessListViewBinder.ViewHolder> {

    private AnswerService answerService;
    private FragmentActivity activity;
    private boolean isLive;

    public AssessListViewBinder(FragmentActivity activity, boolean isLive) {
        this.activity = activity;
        // The cast result may be null. Rows are still bound in that case, but clicks do nothing.
        this.answerService = (AnswerService) NavigationHelper.navigation("/answers/main");
        this.isLive = isLive;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_ask_assess_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final AssessListModel item) {
        ImageLoader2.getInstance().loadImage(activity, item.getImages(), holder.bgView, R.drawable.base_banner_default);
        holder.titleView.setText(item.getTitle());
        holder.numView.setText(holder.getString(R.string.answer_chat_assess_num, item.getNum()));
        // A new listener is set on every bind and replaces the one left from the item this
        // recycled holder showed before, so a click always refers to the current item.
        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (answerService != null) {
                    ConsultAnalytics.trackAffectiveAssessmentStart(holder.getContext(), item.getTitle());
                    // Both branches first record the assessment start with the item title. The
                    // live branch also records a live banner click and passes true to the
                    // two-argument route.
                    if (isLive) {
                        //是否来自于直播间
                        ConsultAnalytics.trackLiveMeasureBannerClick();
                        answerService.routerEmotionAssessDetail(item.getId(), true);
                    } else {
                        answerService.routerEmotionAssessDetail(item.getId());
                    }
                }
            }
        });
    }

    /**
     * Looks up the row's views once per inflated layout, so binding never searches the view tree
     * again.
     */
    public static class ViewHolder extends RViewHolder {

        private ImageView bgView;
        private TextView titleView;
        private TextView numView;
        private TextView goAssessView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.assess_title);
            bgView = (ImageView) itemView.findViewById(R.id.bg_view);
            numView = (TextView) itemView.findViewById(R.id.assess_num);
            goAssessView = (TextView) itemView.findViewById(R.id.go_assess);
        }
    }
}
