/*
 * Shows a reward screen for a chat room user. loadData first adds a header row built from the
 * RoomUserModel in the arguments, then requests the reward options. On success the whole list is
 * wrapped in a single RewardListModel row. A tap on a reward goes to the listener set by the host,
 * if one is set. Payment results arrive through onActivityResult and close the fragment when the
 * result code is 1. Pull to refresh and load more are turned off, so the list is loaded only
 * through loadData.
 */
package com.lanvovo.dashi.answer.reward.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.ask.adapter.HeaderTeacherAdapter;
import com.lanvovo.dashi.answer.ask.adapter.RewardTeacherAdapter;
import com.lanvovo.dashi.answer.reward.model.HeaderTeacherModel;
import com.lanvovo.dashi.answer.reward.model.RewardListModel;
import com.lanvovo.dashi.answer.reward.model.RewardModel;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.List;

/**
 * <p>
 *
 * @desc : 聊天室打赏
 */
public class ChatRoomRewardFragment extends BaseRvFragment {
    /**
     * Set from outside through setRewardListener; while it is null, reward taps do nothing.
     */
    private OnRewardClickListener rewardListener;
    /**
     * Read from the arguments in onPrepare and used by loadData to build the header row.
     */
    private RoomUserModel userInfo;

    private void loadRewardList() {
        // The class name is used as the request tag.
        AnswerApi.getRewards(getContext(), ChatRoomRewardFragment.this.getClass().getName())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onRewardListLoaded, this::onRewardListError);


    }

    private void onRewardListLoaded(HttpModel response) throws Exception {
        // A missing data object counts as empty, so the header stays and the empty status is
        // shown.
        final HttpListModel data = (HttpListModel) response.getData();
        if (null == data) {
            statusView.showEmpty();
            return;
        }
        final List list = data.getList();
        if (null != list && !list.isEmpty()) {
            // 有数据
            final RewardListModel rewardListModel = new RewardListModel();
            // All rewards go into one model, so the adapter draws them as a single row below the
            // header rather than one row each.
            rewardListModel.setRewardModels(list);
            items.add(rewardListModel);
            // The full-set notify redraws both the header and the new reward row.
            adapter.notifyDataSetChanged();
            statusView.showContent();
        } else {
            statusView.showEmpty();
        }

    }

    private void onRewardListError(Throwable error) throws Exception {
        // The error is not inspected; any failure shows the error status.
        statusView.showError();
    }

    private void onPayResult(PayResultInfo result) {
        // Only a non-null result whose code is exactly 1 closes the screen; any other outcome
        // leaves it open.
        if (null != result && result.getResult() == 1) {
            pop();
        }
    }

    public static ChatRoomRewardFragment newInstance(RoomUserModel model) {
        final ChatRoomRewardFragment fragment = new ChatRoomRewardFragment();
        final Bundle bundle = new Bundle();
        // Stored under the same key that onPrepare reads back.
        bundle.putSerializable("extra_user_info", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (null != bundle) {
            userInfo = (RoomUserModel) bundle.getSerializable("extra_user_info");
        }
    }

    public void setRewardListener(OnRewardClickListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PayParams checks the request and result codes and passes any parsed outcome to
        // onPayResult.
        PayParams.handleResult(requestCode, resultCode, data, this::onPayResult);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        view.findViewById(R.id.base_container).setBackgroundColor(getColorRes(R.color.base_bg_color));
        // 不需要刷新
        refreshLayout.setEnableRefresh(false);
        // With both off, the list gets no refresh or paging callbacks.
        refreshLayout.setEnableLoadMore(false);
        final TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.answer_ask_reward);
        topBar.setTitleGravity(Gravity.CENTER);
        // The back arrow goes through the login-guarded listener before popping the fragment.
        topBar.getLeftView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                pop();
            }
        });
    }

    @Override
    protected void loadData() {
        // 第一个view
        final HeaderTeacherModel model = new HeaderTeacherModel();
        // The header takes its avatar and nickname from the user info and uses fixed text for the
        // description.
        model.setAvatar(userInfo.getAvatar());
        model.setName(userInfo.getNickname());
        model.setDesc(getString(R.string.answer_ask_reward_teacher_desc));
        items.add(model);
        // The header is added before the request, so it is in place when the reward row is
        // appended after it.
        loadRewardList();
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(HeaderTeacherModel.class, new HeaderTeacherAdapter(getActivity()));
        // Each model class gets its own binder: HeaderTeacherModel for the header and
        // RewardListModel for the reward row.
        adapter.register(RewardListModel.class, new RewardTeacherAdapter(new RewardTeacherAdapter.OnRewardSelectListener() {
            @Override
            public void onItemClick(RewardModel rewardModel) {
                // The null check lets the fragment show rewards before any listener is attached.
                if (null != rewardListener) {
                    rewardListener.onRewardClick(rewardModel);
                }
            }
        }));
    }

    public interface OnRewardClickListener {
        void onRewardClick(RewardModel rewardModel);
    }
}
