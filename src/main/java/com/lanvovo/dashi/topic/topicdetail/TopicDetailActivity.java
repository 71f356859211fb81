/*
 * Hosts the topic-detail screen at route "/topic/detail". It takes a topic id, places a
 * TopicDetailFragment built from that id in the base container, and measures how long the screen
 * stays visible. Each start or restart records the time, and each stop reports the elapsed
 * milliseconds with the topic id through TopicAnalytics.
 */
package com.lanvovo.dashi.topic.topicdetail;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * desc: 话题详情
 * <p>
 */
@Route(path = "/topic/detail")
public class TopicDetailActivity extends BaseLingJiActivity {
    @Autowired(name = "extra_topic_id")
    String topicId;
    /**
     * Wall-clock milliseconds of the latest onStart or onRestart, which onStop subtracts from the
     * current time.
     */
    private long lastStartTime;


    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onBindView(View savedInstanceState) {
        // The existence check stops a second copy from being stacked when the fragment is already
        // in place, for example after the activity is recreated.
        if (findFragment(TopicDetailFragment.class) == null) {
            loadRoot(R.id.base_container, TopicDetailFragment.newInstance(topicId));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        lastStartTime = System.currentTimeMillis();
    }


    @Override
    protected void onStart() {
        super.onStart();
        lastStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long currentTime = System.currentTimeMillis();
        // Example: a start at 10000 ms and a stop at 25000 ms give 15000 ms for that visible
        // period.
        long time = currentTime - lastStartTime;
        TopicAnalytics.sendBrowseTopic(topicId, time);
    }
}
