/*
 * Static helpers that open topic screens: the rule dialog, the publish page, and two publish
 * sub-screens. The sub-screens are built through ARouter as fragments, given a serializable model
 * as an extra, and handed to the host activity's setFragmentResult with request code 0.
 */
package com.lanvovo.dashi.topic;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.publish.dialog.RuleDialog;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

public class TopicNavigator {


    public static void showRuleDialog(Activity activity, LifecycleOwner owner, boolean showEveryTime) {
        RuleDialog ruleDialog = new RuleDialog(activity, owner, showEveryTime);
        ruleDialog.showWithCountdown();
    }

    public static void navigatePublishSuccess(BaseLingJiActivity context, TopicDetailModel topic) {
        // navigation() returns an Object, so the route must resolve to a BaseLingJiFragment or
        // this cast throws ClassCastException.
        context.setFragmentResult(
                (BaseLingJiFragment) ARouter.getInstance().build("/topic/publish/success")
                        .withSerializable("extra_topic_detail", topic)
                        .navigation(),
                0
        );
    }

    public static void publishTopic(TopicDetailModel topic) {
        Bundle bundle = new Bundle();
        // Uses the same extra key as navigatePublishSuccess, so the topic detail model goes to
        // both screens under one name.
        bundle.putSerializable("extra_topic_detail", topic);
        NavigationHelper.navigateWithBundle("/topic/publish", bundle);
    }

    public static void navigateChooseTag(BaseLingJiActivity context, TopicPublishParams paramsModel) {
        context.setFragmentResult(
                (BaseLingJiFragment) ARouter.getInstance().build("/topic/publish/choose_tag")
                        .withSerializable("extra_topic_publish_params", paramsModel)
                        .navigation(),
                0
        );
    }
}
