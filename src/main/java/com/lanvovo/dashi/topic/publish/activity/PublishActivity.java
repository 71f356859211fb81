/*
 * Hosts the topic publishing flow in a single container layout and chooses the first fragment from
 * the optional injected topicDetail. With no detail it opens a blank PublishStartFragment; with
 * one it opens the edit variant seeded with that topic.
 */
package com.lanvovo.dashi.topic.publish.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.publish.fragment.PublishStartFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * <p/>
 * 话题发布.
 *
 */
@Route(path = "/topic/publish")
public class PublishActivity extends BaseLingJiActivity {

    /**
     * Filled from the "extra_topic_detail" Intent extra; the key must match the one the injector
     * reads.
     */
    @Autowired(name = "extra_topic_detail")
    TopicDetailModel topicDetail;

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }


    @Override
    public void onLoadData() {
        // An existing PublishStartFragment is looked up first, so a fragment that is already
        // attached is reused rather than stacked a second time.
        PublishStartFragment mPublishStartFragment = findFragment(PublishStartFragment.class);
        if (mPublishStartFragment == null) {
            // A null detail means a new topic, while a present one switches the start screen into
            // edit mode.
            if (null == topicDetail) {
                mPublishStartFragment = PublishStartFragment.newInstance();
            } else {
                mPublishStartFragment = PublishStartFragment.newEditInstance(topicDetail);
            }
            // Installs the chosen fragment as the root of the base_container view inside this
            // activity's layout.
            loadRoot(R.id.base_container, mPublishStartFragment);
        }
    }

    @Override
    public void onBindView(View view) {

    }
}
