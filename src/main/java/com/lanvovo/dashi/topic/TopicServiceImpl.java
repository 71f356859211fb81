/*
 * Exposes the topic module to other modules as an ARouter service. It returns fragment class names
 * for host screens to instantiate, and it opens topic screens by route path with their extras
 * packed into a Bundle. init does nothing, so no setup call is needed before the other methods.
 */
package com.lanvovo.dashi.topic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.base.FragmentStarter;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.topic.collect.CollectFragment;
import com.lanvovo.dashi.topic.follow.FollowFragment;
import com.lanvovo.dashi.topic.topiclist.TopicFragment;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

/**
 * @desc 话题服务对外接口实现
 */

@Route(name = "话题模块服务", path = "/topics/main")
public class TopicServiceImpl extends FragmentStarter implements TopicService {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getFollowFragment() {
        // Returns the class name, not an instance, so the caller creates the fragment itself.
        return FollowFragment.class.getName();
    }


    @Override
    public String getTopicFragment() {
        return TopicFragment.class.getName();
    }

    @Override
    public String getPointCollectFragment() {
        return CollectFragment.class.getName();
    }

    @Override
    public void routerTopicAnswerDetail(String answerId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_topic_answer_id", answerId);
        NavigationHelper.navigateWithBundle("/topic/answer/detail", bundle);
    }

    @Override
    public void routerTopicAnswerEdit(String topicId, String topTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_topic_id", topicId);
        bundle.putString("extra_title", topTitle);
        NavigationHelper.navigateWithBundle("/topic/answer/edit", bundle);

    }

    @Override
    public void routerTopicAnswerEditAgain(String answerId, String topTitle, String answerContent) {
        Bundle bundle = new Bundle();
        // Both answer-edit methods open /topic/answer/edit; only this one sets this flag to true,
        // and it sends an answer id and the content instead of a topic id.
        bundle.putBoolean("topic_answer_is_edit_again", true);
        bundle.putString("extra_topic_answer_id", answerId);
        bundle.putString("extra_title", topTitle);
        bundle.putString("extra_topic_answer_content", answerContent);
        NavigationHelper.navigateWithBundle("/topic/answer/edit", bundle);
    }

    @Override
    public void routerTopicDetail(String topicId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_topic_id", topicId);
        NavigationHelper.navigateWithBundle("/topic/detail", bundle);
    }

    @Override
    public void routerTopicPublish() {
        // Opens the publish page with no bundle, unlike TopicNavigator.publishTopic, which passes
        // a topic detail model.
        NavigationHelper.navigate("/topic/publish");
    }

    @Override
    public void showRuleDialog(Activity activity, LifecycleOwner owner, boolean showEveryTime) {
        // Delegates to TopicNavigator, which builds a RuleDialog and starts it with its countdown.
        TopicNavigator.showRuleDialog(activity, owner, showEveryTime);
    }


}
