/*
 * Shows how much call time the user has left with one target and lets them start a call from the
 * icon. The target id comes from the "extra_id" argument in onPrepare or from setTargetId.
 * onLoadData fetches the remaining-time info and keeps it in remainInfo, which the icon's click
 * handler then reads. Reloads come from pull-to-refresh, the retry button, call status changes, IM
 * purchase-success messages and the "action_call_end" broadcast. The IM listener is registered in
 * onPrepare and removed in onDestroy.
 */
package com.lanvovo.dashi.call.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.call.CallApi;
import com.lanvovo.dashi.call.CallRouter;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.chat.model.RemainInfoModel;
import com.lanvovo.dashi.call.dialog.CallDialogs;
import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMVocBuySuccess;
import com.lanvovo.dashi.service.call.CallNavigator;
import com.lanvovo.dashi.service.call.CallStatusListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ChatCallFragment extends BaseLingJiFragment implements CallStatusListener {

    /**
     * Tag passed as the second argument to both CallApi requests.
     */
    private static final String complainId = "ChatCallFragment";

    /**
     * An empty or null value makes onLoadData show the empty state instead of sending a request.
     */
    private String targetId;

    private TextView chatCallTip;

    private SmartRefreshLayout refreshLayout;

    private StatusView statusView;

    /**
     * Holds the last successful result; while it is null, clicking the icon does nothing.
     */
    private RemainInfoModel remainInfo;

    /**
     * Each IMVocBuySuccess in a batch calls onLoadData once, so a batch with two of them starts
     * two reloads.
     */
    private ImMessageListener imMessageListener = new ImMessageListener() {
        @Override
        public void onNewMessages(List<IMMessageInfoModel> msgs) {
            super.onNewMessages(msgs);
            // A message with no payload is skipped, and the rest of the batch is still checked.
            for (IMMessageInfoModel msg : msgs) {
                IIMBaseModel iim = msg.getMsgInfo();
                if (iim == null) {
                    continue;
                }

                if (iim instanceof IMVocBuySuccess) {
                    onLoadData();
                }
            }
        }
    };

    @Override
    public void setTargetId(String id) {
        targetId = id;
    }

    @Override
    public void onCallStatusChanged(String status) {
        // The status value is not inspected; every change reloads.
        onLoadData();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetId = bundle.getString("extra_id");
        }

        // Messages can arrive before onBindView runs; onLoadData then returns at its statusView
        // null check.
        IMManager.registerMessageListener(imMessageListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_chat_call;
    }

    @Override
    public void onLoadData() {
        // Guards calls from the IM listener or status callbacks made before the views are bound.
        if (statusView == null) {
            return;
        }

        if (TextUtils.isEmpty(targetId)) {
            statusView.showEmpty();
            return;
        }

        // Teacher accounts never send the request: they see fixed text, and pull-to-refresh is
        // switched off.
        if (LoginStore.getTeacher()) {
            refreshLayout.setEnableRefresh(false);
            chatCallTip.setText(R.string.call_chat_call_teano);
            statusView.showContent();
            return;
        }

        statusView.showLoading();
        // The request is bound to the fragment's lifecycle owner, and the loading state stays
        // visible until one of the two callbacks runs.
        CallApi.getRemainInfo(getHostActivity(), complainId, targetId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(httpModel -> {
                    refreshLayout.finishRefresh();
                    if (HttpErrorUtils.checkSuccess(httpModel)) {
                        showRemainInfo(httpModel.getData());
                        statusView.showContent();
                    } else {
                        // A non-success reply shows the no-call text with refresh disabled; later
                        // reloads can still come from IM messages, status changes or the call-end
                        // broadcast.
                        refreshLayout.setEnableRefresh(false);
                        chatCallTip.setText(R.string.call_chat_call_nocall);
                        statusView.showContent();
                    }
                }, throwable -> statusView.showError());
    }

    @Override
    public void onBindView(View view) {
        statusView = view.findViewById(R.id.state_view);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        ImageView chatCallIcon = view.findViewById(R.id.chat_call_icon);
        chatCallTip = view.findViewById(R.id.chat_call_tip);

        statusView.setOnRetryClickListener(v -> onLoadData());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onLoadData();
            }
        });

        // Checks run in order: teachers are ignored, then a missing remainInfo, then an active
        // call, then zero or negative time, which opens the package page with 0; only then does
        // the call page open.
        chatCallIcon.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (LoginStore.getTeacher()) {
                    return;
                }

                if (remainInfo == null) {
                    return;
                }

                // 正在拨号
                if (remainInfo.isCalling()) {
                    startCall();
                    return;
                }

                // 没剩余时长，跳转套餐
                if (remainInfo.getRemainDuration() <= 0) {
                    CallRouter.navigateToSetMeal(targetId, 0);
                    return;
                }

                // 拨打电话
                CallNavigator.startCallPage(getHostActivity(), targetId, true);
            }
        });

        // Registration follows the lifecycle owner; each "action_call_end" broadcast reloads so
        // the tip shows the time left after the call.
        new BroadcastRegistry(getLifecycleOwner())
                .register(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        onLoadData();
                    }
                }, "action_call_end");
    }

    private void startCall() {
        // The response is discarded, and the calling tip dialog opens at once without waiting for
        // the request.
        CallApi.getTeacherCallState(getHostActivity(), complainId, targetId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(RxClickUtils.emptyConsumer());
        CallDialogs.showCallingTip(getHostActivity(), getLifecycleOwner());
    }

    private void showRemainInfo(RemainInfoModel model) {
        remainInfo = model;
        // For example, a remaining duration of 0 or less shows the plain tip, while 90 is passed
        // to formatDurationCompact and placed into the remain string.
        if (model.getRemainDuration() <= 0) {
            chatCallTip.setText(R.string.call_chat_call_tip);
        } else {
            String str = TimeFormatter.formatDurationCompact(model.getRemainDuration());
            chatCallTip.setText(getString(R.string.call_chat_call_remain, str));
        }
    }

    /**
     * The bundle is expected to carry the target under "extra_id", which onPrepare reads.
     */
    public static ChatCallFragment newInstance(Bundle bundle) {
        ChatCallFragment fragment = new ChatCallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onPrepare, so the listener stops calling onLoadData once
        // the fragment is destroyed.
        IMManager.unregisterMessageListener(imMessageListener);
    }
}
