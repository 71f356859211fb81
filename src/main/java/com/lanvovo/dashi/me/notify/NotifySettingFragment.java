/*
 * Shows the user's notification switches, which are fetched and saved through a MeClient.
 * onPrepare creates the client and registers handleNotifyData for fetched settings. Either
 * onLoadData or the StatusView retry then calls loadNotifySettings, and the callback shows the
 * error state or copies the fetched NotifyModel into nine switches. After that, each toggle writes
 * one flag into the shared notifyModel and sends the whole model back. The guide view opens a
 * configured URL through the home service.
 */
package com.lanvovo.dashi.me.notify;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.lanvovo.dashi.me.MeClient;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.mine.NotifyModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public class NotifySettingFragment extends BaseLingJiFragment
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private static final String TAG = "NotifySettingFragment";
    private MeClient meClient;
    /**
     * Holds the last fetched settings; each switch toggle changes it in place, and the whole
     * object is sent on every change.
     */
    private NotifyModel notifyModel;
    /**
     * Switches between the loading, error and content states, and its retry click reloads the
     * settings.
     */
    private StatusView stateView;

    // region views
    private Switch freeChatSwitch;
    private Switch consultanceSwitch;
    private Switch liveStartSwitch;
    private Switch askAnswerSwitch;
    private Switch askCommentSwitch;
    private Switch askLikeSwitch;
    private Switch topicReplySwitch;
    private Switch topicReplyFollowSwitch;
    private Switch topicInviteSwitch;
    private View guideView;
    // endregion

    private void initViews(View parent) {
        stateView = parent.findViewById(R.id.notify_state);
        stateView.setOnRetryClickListener(this::onRetryClick);
        freeChatSwitch = findView2(R.id.free_chat);
        consultanceSwitch = findView2(R.id.consultance);
        liveStartSwitch = findView2(R.id.live_start);
        askAnswerSwitch = findView2(R.id.ask_answer);
        askCommentSwitch = findView2(R.id.ask_comment);
        askLikeSwitch = findView2(R.id.ask_like);
        topicReplySwitch = findView2(R.id.topic_reply);
        topicReplyFollowSwitch = findView2(R.id.topic_reply_follow);
        topicInviteSwitch = findView2(R.id.topic_invite);
        guideView = findView2(R.id.notify_open_guide);
    }

    private void onRetryClick(View view) {
        loadNotifySettings();
    }

    /**
     * @return 返回 NotifySettingFragment 实体
     */
    public static NotifySettingFragment newInstance() {
        return new NotifySettingFragment();
    }

    private void onSaveResult(HttpModel model) {

    }

    /**
     * A null wrapper or a failed response shows the error state and leaves the switches and their
     * listeners untouched, so retry is the only way forward.
     */
    private void handleNotifyData(HttpModel<NotifyModel> wrapper) {
        if (wrapper == null || !wrapper.success()) {
            stateView.showError();
        } else {
            notifyModel = wrapper.getData();
            freeChatSwitch.setChecked(notifyModel.isFreeChat());
            consultanceSwitch.setChecked(notifyModel.isConsultance());
            liveStartSwitch.setChecked(notifyModel.isLiveStart());
            askAnswerSwitch.setChecked(notifyModel.isAskAnswer());
            askCommentSwitch.setChecked(notifyModel.isComment());
            askLikeSwitch.setChecked(notifyModel.isLike());
            topicReplySwitch.setChecked(notifyModel.isTopicReply());
            topicReplyFollowSwitch.setChecked(notifyModel.isTopicReplyFollow());
            topicInviteSwitch.setChecked(notifyModel.isTopicInvite());
            guideView.setOnClickListener(this);

            // Listeners are attached only after the switches have been filled, because setChecked
            // with a listener attached would fire onCheckedChanged and send the fetched settings
            // straight back. This order also assigns notifyModel before any toggle can reach it.
            freeChatSwitch.setOnCheckedChangeListener(this);
            consultanceSwitch.setOnCheckedChangeListener(this);
            liveStartSwitch.setOnCheckedChangeListener(this);
            askAnswerSwitch.setOnCheckedChangeListener(this);
            askCommentSwitch.setOnCheckedChangeListener(this);
            askLikeSwitch.setOnCheckedChangeListener(this);
            topicReplySwitch.setOnCheckedChangeListener(this);
            topicReplyFollowSwitch.setOnCheckedChangeListener(this);
            topicInviteSwitch.setOnCheckedChangeListener(this);
            // Content is shown only once the values and listeners are both in place.
            stateView.showContent();
        }
    }

    /**
     * Shows the loading state before the request; the answer arrives in handleNotifyData, which is
     * registered in onPrepare.
     */
    private void loadNotifySettings() {
        stateView.showLoading();
        meClient.requestUser(TAG);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // loadNotifySettings calls requestUser on this client, so it must be created before any
        // load runs.
        meClient = new MeClient(this);
        meClient.setNotifyCallback(this::handleNotifyData);
        meClient.setFollowCallback(this::onSaveResult);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_notify;
    }

    @Override
    public void onLoadData() {
        loadNotifySettings();
    }

    @Override
    public void onBindView(View bindView) {
        initViews(bindView);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.free_chat) {
            notifyModel.setFreeChat(isChecked);
        } else if (id == R.id.consultance) {
            notifyModel.setConsultance(isChecked);
        } else if (id == R.id.live_start) {
            notifyModel.setLiveStart(isChecked);
        } else if (id == R.id.ask_answer) {
            notifyModel.setAskAnswer(isChecked);
        } else if (id == R.id.ask_comment) {
            notifyModel.setComment(isChecked);
        } else if (id == R.id.ask_like) {
            notifyModel.setLike(isChecked);
        } else if (id == R.id.topic_reply) {
            notifyModel.setTopicReply(isChecked);
        } else if (id == R.id.topic_reply_follow) {
            notifyModel.setTopicReplyFollow(isChecked);
        } else if (id == R.id.topic_invite) {
            notifyModel.setTopicInvite(isChecked);
        }
        // Every single toggle triggers its own send of the full model.
        meClient.sendNotify(TAG, notifyModel);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.notify_open_guide) {
            // The home service is looked up by route, and if it is unavailable the click does
            // nothing.
            HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
            if (homeService != null) {
                homeService.routerUrl(ConfigHolder.getInstance().getNotifyGuideUrl());
            }
        }
    }
}
