/*
 * Hosts the answer-writing screen as a single AnswerEditFragment in the base container, choosing
 * between writing a new answer for a topic and re-editing an existing answer. The choice rests on
 * the fields below, which mirror the route's Intent extras. onBindView reads them to build the
 * fragment.
 */
package com.lanvovo.dashi.topic.answer.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.answer.fragment.AnswerEditFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogHelper;

/**
 * 写回答页面
 */
@Route(path = "/topic/answer/edit")
public class AnswerEditActivity extends BaseLingJiActivity {

    @Autowired(name = "extra_topic_id")
    String topicId;
    @Autowired(name = "extra_title")
    String title;
    @Autowired(name = "extra_topic_answer_id")
    String answerId;
    @Autowired(name = "extra_topic_answer_content")
    String answerContent;
    @Autowired(name = "topic_answer_is_edit_again")
    boolean isEditAgain;

    @Override
    public void onPrepare() {
        super.onPrepare();
        DialogHelper.reset();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        AnswerEditFragment answerEditFragment = findFragment(AnswerEditFragment.class);
        // A new fragment is added only when none is found, so a fragment that already exists, for
        // example one restored after recreation, is kept instead of being stacked twice.
        if (answerEditFragment == null) {
            // Re-editing passes the answer id and the existing content, and a new answer passes
            // the topic id instead. So topicId is ignored when isEditAgain is true, and answerId
            // and answerContent are ignored otherwise.
            if (isEditAgain) {
                answerEditFragment = AnswerEditFragment.newEditInstance(answerId, title, answerContent);
            } else {
                answerEditFragment = AnswerEditFragment.newInstance(topicId, title);
            }
            // commitAllowingStateLoss lets the transaction run even after the activity state was
            // saved, at the cost of the change possibly not surviving a restore.
            switchFragment(R.id.base_container, answerEditFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onLoadData() {
    }
}
