/*
 * Shows one answer's detail in a TopicAnswerDetailFragment and reports how long the page was
 * visible. onBindView creates the fragment from answerId or reuses one it finds, keeping it in a
 * field. onStart and onRestart stamp startTime. onStop sends a page view with the elapsed time and
 * the topic id the fragment exposes. Activity results are passed on to ShareHelper.
 */
package com.lanvovo.dashi.topic.answer.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.answer.fragment.TopicAnswerDetailFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

/**
 * 回答详情页面
 */
@Route(path = "/topic/answer/detail")
public class TopicAnswerDetailActivity extends BaseLingJiActivity {

    @Autowired(name = "extra_topic_answer_id")
    String answerId;

    /**
     * Kept so that onStop can read the topic id; both branches of onBindView assign it.
     */
    private TopicAnswerDetailFragment fragment;
    private long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs after the base handling, so ShareHelper sees every result this activity
        // receives.
        ShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBindView(View view) {
        TopicAnswerDetailFragment topicAnswerDetailFragment = findFragment(TopicAnswerDetailFragment.class);
        // Reuses an existing fragment rather than adding a second one; either way the field ends
        // up pointing at the fragment shown.
        if (topicAnswerDetailFragment == null) {
            fragment = TopicAnswerDetailFragment.newInstance(answerId);
            switchFragment(R.id.base_container, fragment).commitAllowingStateLoss();
        } else {
            fragment = topicAnswerDetailFragment;
        }

    }


    @Override
    public void onLoadData() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Android always follows onRestart with onStart, so each visit is timed from this stamp.
        // For example, a start at 10,000 ms and a stop at 25,000 ms reports 15,000 ms.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The field is null only until the fragment is bound, so no page view is sent before
        // that.
        if (fragment == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // A null or empty topic id skips the report, so only page views tied to a topic are sent.
        if (TextUtils.isEmpty(fragment.getTopicId())) {
            return;
        }
        TopicAnalytics.sendPageView(fragment.getTopicId(), this.answerId, now - startTime);
    }
}
