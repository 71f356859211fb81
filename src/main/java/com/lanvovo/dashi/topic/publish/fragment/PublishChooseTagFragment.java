/*
 * Final publishing step: loads the available topic tags into a selectable flow layout, then
 * submits the injected publish parameters with the chosen tag ids. A PublishClient does both
 * requests and reports back through two callbacks, onTagsLoaded for the tag list and
 * onDetailLoaded for the submit result. The publish button in the top bar stays disabled until a
 * non-empty tag list arrives. After a successful submit, the fragment broadcasts the new topic,
 * shows a toast and moves on to the success screen.
 */
package com.lanvovo.dashi.topic.publish.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.TopicNavigator;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.publish.PublishClient;
import com.lanvovo.dashi.topic.publish.adapter.TopicTagAdapter;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;
import com.lanvovo.dashi.topic.publish.model.TopicTagModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@Route(path = "/topic/publish/choose_tag")
public class PublishChooseTagFragment extends BaseLingJiStackFragment implements PublishClient.HttpDetailListener {

    /**
     * Passed to each client request as its tag.
     */
    private static final String TAG = PublishChooseTagFragment.class.getName();
    @Autowired(name = "extra_topic_publish_params")
    TopicPublishParams publishParams;
    private TopBar topBar;
    private StatusView statusView;
    private TagFlowLayout tagFlowLayout;
    private Button publishButton;
    private ArrayList<TopicTagModel> tags;
    private TopicTagAdapter adapter;
    private PublishClient client;

    @Override
    public int getLayoutId() {
        return R.layout.topic_publish_choose_tag_fragment;
    }

    @Override
    public void onLoadData() {
        // Both listeners are attached before loadTags so that the first response has somewhere to
        // go. loadTags touches publishButton and statusView, so this step relies on onBindView
        // having already run.
        client = new PublishClient(getHostActivity());
        client.setHttpDetailListener(this);
        client.setTagListListener(this::onTagsLoaded);
        loadTags();
    }

    @Override
    public void onBindView(View view) {
        findViews(view);
        setupViews();
    }

    @Override
    protected void onBindStack(Bundle savedInstanceState, View view) {
        // topBar is assigned here, and setupViews later adds the publish button to it, so this
        // method has to run before onBindView.
        super.onBindStack(savedInstanceState, view);
        topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.topic_topic_publish_choose_tag_title);
        // The back control pops this fragment off the stack, and the subscription is bound to this
        // fragment's lifecycle.
        RxClickUtils.clicks(topBar.getBackView())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        pop();
                    }
                });
    }

    private void setupViews() {
        statusView.setOnRetryClickListener(this::onRetryClick);
        publishButton = topBar.addRightTextButton(R.string.topic_topic_publish,
                R.id.topic_topbar_item_right_publish);
        RxClickUtils.clicks(publishButton)
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        publishTopic();
                    }
                });
        // The adapter is given this same list object, so a later tags.addAll followed by
        // notifyDataChanged is how the chips get refreshed.
        tags = new ArrayList<>();
        adapter = new TopicTagAdapter(tags);
        tagFlowLayout.setAdapter(adapter);
    }

    private void findViews(View view) {
        statusView = view.findViewById(R.id.base_state_container);
        tagFlowLayout = view.findViewById(R.id.tag_flow_layout);
    }


    private void loadTags() {
        // The button is disabled for the whole load and is enabled again only when a non-empty
        // list arrives, so it cannot be tapped before any tags exist.
        publishButton.setEnabled(false);
        statusView.showLoading();
        client.loadTags(TAG);
    }

    private void onRetryClick(View view) {
        loadTags();
    }

    private void publishTopic() {
        // Reported on every tap, before the submit result is known.
        TopicAnalytics.reportReleaseSuccessConsult(getHostActivity());
        Set<Integer> selectedList = tagFlowLayout.getSelectedList();
        List<String> tagIds = new ArrayList<>(selectedList.size());
        for (Integer integer : selectedList) {
            // Selected positions index into tags; null or out-of-range positions are skipped. For
            // example, with three tags and {0, 2} selected, the ids of the first and third tags
            // are sent, in the set's iteration order.
            if (integer != null && integer < tags.size()) {
                tagIds.add(tags.get(integer).getId());
            }
        }
        // The tag ids are written into the injected params object itself, which must be non-null;
        // the outcome comes back through onDetailLoaded.
        publishParams.setTags(tagIds);
        client.submitTopicEdit(TAG, publishParams);
    }

    public void onTagsLoaded(HttpModel<List<TopicTagModel>> detailModelHttpModel) {
        // A null response or null data shows the error view, and its retry button calls loadTags
        // again.
        if (null == detailModelHttpModel || detailModelHttpModel.getData() == null) {
            statusView.showError();
            return;
        }
        // An empty list shows the empty view and leaves the publish button disabled.
        if (detailModelHttpModel.getData().size() == 0) {
            statusView.showEmpty();
        } else {
            tags.addAll(detailModelHttpModel.getData());
            adapter.notifyDataChanged();
            publishButton.setEnabled(true);
            statusView.showContent();
        }

    }

    @Override
    public void onDetailLoaded(HttpModel<TopicDetailModel> httpModel) {
        // A missing or unsuccessful response only shows the network error, with no broadcast or
        // navigation.
        if (null == httpModel || !httpModel.success()) {
            showNetError();
            return;
        }
        TopicDetailModel topicDetailModel = httpModel.getData();
        Intent dataIntent = new Intent();
        // Listeners for "action_topic_publish_success" receive the new topic under the same
        // "extra_topic_detail" key that PublishActivity reads.
        dataIntent.putExtra("extra_topic_detail", topicDetailModel);
        BroadcastUtils.sendBroadcast4("action_topic_publish_success", dataIntent);
        ToastUtils2.showToast(getHostActivity(), R.string.topic_publish_success_tip);
        TopicNavigator.navigatePublishSuccess((BaseLingJiActivity) getHostActivity(), topicDetailModel);

    }

}
