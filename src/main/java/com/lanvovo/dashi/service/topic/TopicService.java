/*
 * Declares the topic module's ARouter provider contract: it returns three fragment references as
 * Strings, opens topic and answer screens by id with optional title and content, and shows the
 * rule dialog for an activity.
 */
package com.lanvovo.dashi.service.topic;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TopicService extends IProvider {

    String getFollowFragment();

    String getPointCollectFragment();

    String getTopicFragment();

    void routerTopicDetail(String id);

    void routerTopicPublish();

    void routerTopicAnswerDetail(String id);

    void routerTopicAnswerEdit(String id, String content);

    void routerTopicAnswerEditAgain(String id, String title, String content);

    void showRuleDialog(Activity activity, LifecycleOwner lifecycleOwner, boolean isTopicDetailSource);
}
