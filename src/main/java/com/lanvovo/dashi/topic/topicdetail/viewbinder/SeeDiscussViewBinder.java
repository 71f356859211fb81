/*
 * Builds the "see all discussion" row. Each bind assembles a string from two resource fragments
 * with the answer count between them and colors only the count. It also attaches a click handler
 * that logs an analytics event and opens the topic detail through TopicService. The service is
 * fetched once for each binder instance, and that one reference is shared by every row the binder
 * binds.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.topicdetail.model.TopicSeeDisscussModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.ViewClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

public class SeeDiscussViewBinder extends ItemViewBinder<TopicSeeDisscussModel, SeeDiscussViewBinder.SeeDiscussViewHolder> {

    // looked up by its route path; may be null
    private TopicService topicService = (TopicService) NavigationHelper.getService("/topics/main");

    @NonNull
    @Override
    protected SeeDiscussViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_answer_list_detail_see_disscuss, parent, false);
        return new SeeDiscussViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SeeDiscussViewHolder holder, @NonNull TopicSeeDisscussModel topicSeeDisscussModel) {
        // The strings and color are read through the row's own context, so they follow its
        // resources and configuration.
        Context context = holder.itemView.getContext();
        String text1 = context.getString(R.string.topic_answer_detail_see_all_comment_text_1);
        String text2 = context.getString(R.string.topic_answer_detail_see_all_comment_text_2);

        SpanTextBuilder span = new SpanTextBuilder();
        span.append(text1);

        // Only the count gets the ForegroundColorSpan, and text1 and text2 keep the TextView's
        // default color. For a count of 12 the row reads text1, then "12" in the accent color,
        // then text2.
        int colorInt = holder.getColor(R.color.base_common_btn_color_second);
        span.appendWithSpan(String.valueOf(topicSeeDisscussModel.getAnswerCount()), new ForegroundColorSpan(colorInt));

        span.append(text2);

        holder.seeDiscussView.setText(span);

        holder.seeDiscussView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                // When the service lookup returned null the tap does nothing, and the analytics
                // report is skipped too. A report is therefore sent only together with a routing
                // call.
                if (topicService != null) {
                    TopicAnalytics.reportViewpointViewAllDiscussion(holder.getContext(), topicSeeDisscussModel.getId());
                    topicService.routerTopicDetail(topicSeeDisscussModel.getId());
                }
            }
        });

    }

    static class SeeDiscussViewHolder extends RViewHolder {
        private TextView seeDiscussView;

        SeeDiscussViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            seeDiscussView = (TextView) this.findViewById(R.id.see_disscuss);
        }
    }
}
