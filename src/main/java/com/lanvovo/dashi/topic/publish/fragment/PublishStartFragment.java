/*
 * Screen for writing a topic, either new or as an edit of an existing one; a TopicDetailModel
 * passed in the arguments switches it to edit mode, and the mode checks below all test that field.
 * Views are bound first, then the image grid is built and, in edit mode, filled from the existing
 * topic. A new topic is validated and handed to tag selection as TopicPublishParams, while an edit
 * is sent through PublishClient, whose callback onTopicDetail broadcasts the result and closes the
 * host activity. The submit button is enabled live from the title and description text, and the Rx
 * subscriptions are composed with a lifecycle transformer bound to this fragment.
 */
package com.lanvovo.dashi.topic.publish.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.ImageGridManager;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.enums.AnonymousEnum;
import com.lanvovo.dashi.topic.TopicNavigator;
import com.lanvovo.dashi.topic.TopicPrefs;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.publish.PublishClient;
import com.lanvovo.dashi.topic.publish.dialog.ExampleDialog;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;
import com.lanvovo.dashi.topic.publish.util.TopicPublishValidator;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PublishStartFragment extends BaseLingJiFragment implements PublishClient.TopicDetailListener {

    /**
     * Passed to ImageGridManager.init as the image limit, together with the column value below.
     */
    private static final int MAX_IMAGE_COUNT = 3;
    private static final int GRID_COLUMN_COUNT = 9;
    private static final String CLASS_NAME = PublishStartFragment.class.getName();

    private TopBar topBar;
    private LinearLayout anonymousToolBar;
    private Switch anonymousSwitch;
    private RecyclerView picRecyclerView;
    private ImageGridManager picAdapter;

    private EditText titleEdit;
    private ImageView clearInput;

    private EditText descriptionEdit;

    /**
     * Non-null only in edit mode; set in onPrepare from the arguments and read by the top bar
     * title, load, submit and title-watcher code to choose their branch.
     */
    private TopicDetailModel topicDetail;

    /**
     * Sends edits and reports back through onTopicDetail, because this fragment registers itself
     * as its listener.
     */
    private PublishClient presenter;

    @Autowired(name = "/topics/main")
    TopicService topicService;

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one written by newEditInstance; newInstance sets no
            // arguments, so the bundle is null and the screen stays in new-topic mode.
            topicDetail = (TopicDetailModel) bundle.getSerializable("extra_topic_detail");
        }
        presenter = new PublishClient(getHostActivity());
        presenter.setTopicDetailListener(this);
    }

    private void initViews(View view) {
        topBar = view.findViewById(com.lanvovo.dashi.topic.R.id.top_bar);
        clearInput = view.findViewById(com.lanvovo.dashi.topic.R.id.clear_input);
        picRecyclerView = view.findViewById(com.lanvovo.dashi.topic.R.id.add_pic_rv);
        titleEdit = view.findViewById(com.lanvovo.dashi.topic.R.id.topic_title_edit);
        anonymousSwitch = view.findViewById(com.lanvovo.dashi.topic.R.id.anonymous_switch);
        anonymousToolBar = view.findViewById(com.lanvovo.dashi.topic.R.id.anonymous_tool_bar);
        descriptionEdit = view.findViewById(com.lanvovo.dashi.topic.R.id.topic_description_edit);
        TextView addExample = view.findViewById(com.lanvovo.dashi.topic.R.id.add_example);

        TextViewUtils.applyClickableText(addExample, addExample.getText().toString());
        addExample.setOnClickListener(v -> showExampleDialog(v));
    }

    public static PublishStartFragment newInstance() {
        return new PublishStartFragment();
    }

    /**
     * Edit-mode factory that stores the detail under the same key onPrepare reads, so the mode is
     * carried in the fragment arguments.
     */
    public static PublishStartFragment newEditInstance(TopicDetailModel topicDetail) {
        PublishStartFragment fragment = new PublishStartFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_topic_detail", topicDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 发布
     */
    private void submitTopic() {
        // Reported before validation, so it counts every tap of submit, including taps that fail
        // the checks below.
        TopicAnalytics.reportReleaseSubmit(getHostActivity());

        String title = titleEdit.getText().toString().trim();
        String description = descriptionEdit.getText().toString().trim();

        // The && short-circuits: when the title fails, the description is not checked, so at most
        // one failed check is reported per tap.
        boolean isValidTopic = TopicPublishValidator.checkTitle(getHostActivity(), title)
                && TopicPublishValidator.checkDescription(getHostActivity(), description);

        if (isValidTopic) {
            TopicPublishParams params = new TopicPublishParams();
            params.setTitle(title);
            params.setDescription(description);
            params.setAnonymous(AnonymousEnum.NOT_ANONYMOUS.getCode());
            // Images are read from the grid at submit time, so the params hold the latest picks.
            params.setImages(picAdapter.getImages());
            // Nothing is sent from here; the params go on to tag selection, and the cast requires
            // the host to be a BaseLingJiActivity.
            TopicNavigator.navigateChooseTag((BaseLingJiActivity) getHostActivity(), params);
        }
    }

    private void showExampleDialog(View view) {
        new ExampleDialog(getHostActivity(), getSelf3()).showDialog();
    }

    private void showPublishGuide() {
        // The flag is persisted in TopicPrefs, so the rule dialog appears on the first new-topic
        // open only and is skipped afterwards.
        if (!TopicPrefs.isShowRule()) {
            TopicNavigator.showRuleDialog(getHostActivity(), getSelf3(), true);
            TopicPrefs.setShowRule(true);
        }
    }

    /**
     * 编辑主题
     */
    private void submitEditTopic() {
        // In edit mode the title is taken from the stored detail, not from the field, which
        // onLoadData makes non-focusable.
        final String title = topicDetail.getTitle();

        // A single-item stream: the filter drops the description when it fails validation, so the
        // consumer, and with it the request, runs only for a valid value.
        Observable.just(descriptionEdit.getText().toString().trim())
                .filter(new Predicate<String>() {

                    @Override
                    public boolean test(String description) throws Exception {
                        return TopicPublishValidator.checkDescription(getHostActivity(), description);
                    }
                })
                .compose(LifecycleTransformers.<String>bindToLifecycle(this))
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String description) throws Exception {
                        // The outcome comes back through onTopicDetail, the listener registered in
                        // onPrepare.
                        presenter.publishTopic(CLASS_NAME, topicDetail.getId(),
                                title, description, picAdapter.getImages());
                    }
                });
    }

    @Override
    public void onTopicDetail(TopicDetailModel topicDetail) {
        // Called by PublishClient after an edit; receivers of the broadcast get the updated detail
        // under the same extra key used for the arguments, and the host activity is then closed.
        KeyboardUtils.hideKeyboard(getView());

        Intent intent = new Intent();
        intent.putExtra("extra_topic_detail", topicDetail);
        BroadcastUtils.sendBroadcast4("action_topic_edit_success", intent);

        ToastUtils2.showToast(getHostActivity(), com.lanvovo.dashi.topic.R.string.topic_edit_success_tip);
        getHostActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return com.lanvovo.dashi.topic.R.layout.topic_publish_fragment;
    }

    @Override
    public void onLoadData() {
        // Needs picRecyclerView, so initViews must have run before this.
        picAdapter = new ImageGridManager(this.getHostActivity(), picRecyclerView);

        List<Images> imageList = null;
        if (topicDetail != null) {
            // Both focus flags are cleared so the title cannot be edited, matching
            // submitEditTopic, which resends the stored title.
            titleEdit.setFocusable(false);
            titleEdit.setFocusableInTouchMode(false);
            titleEdit.setText(topicDetail.getTitle());
            descriptionEdit.setText(topicDetail.getDescription());
            // 设置新的图片列表
            imageList = topicDetail.getImages();
        } else {
            showPublishGuide();
        }
        // imageList stays null for a new topic, so the grid starts without preset images; in edit
        // mode it is seeded with the topic's existing images.
        picAdapter.init(true, MAX_IMAGE_COUNT, GRID_COLUMN_COUNT, null, imageList);
    }

    @Override
    public void onBindView(View view) {
        initViews(view);

        if (topicDetail != null) {
            // Edit mode gets its own top bar title; new topics use the default publish title.
            topBar.setTitle(com.lanvovo.dashi.topic.R.string.topic_topic_publish_title2);
        } else {
            topBar.setTitle(com.lanvovo.dashi.topic.R.string.topic_topic_publish_title);
        }
        topBar.getBackView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });
        final Button submitButton = topBar.addRightButton(com.lanvovo.dashi.topic.R.string.topic_topic_submit,
                com.lanvovo.dashi.topic.R.id.topic_topbar_item_right_commit);
        // combineLatest waits for a value from each field; RxTextView emits the current text on
        // subscribe, so the button state is set at once and then updated on every change in either
        // field. These quick checks use isValidTopicName and isValidKeyword, separate from the
        // checkTitle and checkDescription calls run on submit.
        Observable.combineLatest(RxTextView.textChanges(titleEdit),
                RxTextView.textChanges(descriptionEdit), new BiFunction<CharSequence, CharSequence, Boolean>() {

                    @Override
                    public Boolean apply(CharSequence title, CharSequence description) throws Exception {
                        return TopicPublishValidator.isValidTopicName(title.toString().trim())
                                && TopicPublishValidator.isValidKeyword(description.toString().trim());
                    }
                }).compose(LifecycleTransformers.<Boolean>bindToLifecycle(this))
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean isValid) throws Exception {
                        if (isValid) {
                            submitButton.setEnabled(true);
                        } else {
                            submitButton.setEnabled(false);
                        }
                    }
                });

        submitButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                KeyboardUtils.hideKeyboard(getView());

                // The mode is decided per tap from topicDetail: an edit is sent directly, while a
                // new topic goes to tag selection.
                if (topicDetail != null) {
                    submitEditTopic(); // 编辑
                } else {
                    submitTopic(); // 发布
                }
            }
        });
        clearInput.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Emptying the title also fires the text watchers, which in new-topic mode hide
                // this button and re-evaluate the submit button state.
                titleEdit.setText("");
            }
        });

        RxTextView.textChanges(titleEdit)
                .compose(LifecycleTransformers.<CharSequence>bindToLifecycle(this))
                .subscribe(new Consumer<CharSequence>() {

                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // In edit mode the clear button visibility is left as it is, since the
                        // title cannot change.
                        if (topicDetail != null) {
                            // 编辑模式下标题不可修改
                            return;
                        }
                        // Example: typing "a" shows the clear button; deleting back to empty hides
                        // it again.
                        if (TextUtils.isEmpty(charSequence)) {
                            clearInput.setVisibility(View.GONE);
                        } else {
                            clearInput.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
