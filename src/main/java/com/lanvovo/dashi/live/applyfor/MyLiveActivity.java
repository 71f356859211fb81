/*
 * Shows the live-room application screen under a top bar. onLoadData and every retry go through
 * loadLiveInfo, which fetches the current live info and lets showLiveInfo choose between an
 * application form fragment and a status fragment inside the container, with StatusView covering
 * loading, content and error. An application waiting for review or refused gets a top-bar action
 * to cancel it, which closes the screen on success. An approved one gets a share action instead,
 * and share results coming back through onActivityResult are forwarded to ShareHelper.
 */
package com.lanvovo.dashi.live.applyfor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.enums.ApplyLiveStatus;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.info.PlatformShareCallback;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.AppConfig.SharedStore;
import com.talvavan.lingjidashi.base.lib.constant.ApiConstants;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

@Route(path = "/live/my_live")
public class MyLiveActivity extends BaseLingJiActivity {
    private static final String TAG = "MyLiveActivity";
    /**
     * 顶部栏
     */
    private TopBar topBar;
    /**
     * 子界面容器
     */
    private FrameLayout baseContainer;
    /**
     * 加载状态
     */
    private StatusView statusView;

    private UserViewModel userViewModel;

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    /**
     * 布局ID
     *
     * @return int
     */
    @Override
    public int getLayoutId() {
        return R.layout.base_status_container_with_topbar;
    }

    /**
     * 加载初始数据
     */
    @Override
    public void onLoadData() {
        // The view model is scoped to the activity and must exist before shareLiveRoom runs,
        // because it supplies the avatar fallback for a room without a cover.
        userViewModel = ViewModelProviders.of(getActivity(), UserViewModelFactory.newInstance()).get(UserViewModel.class);
        loadLiveInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to ShareHelper so a share started in shareLiveRoom can
        // complete and reach its PlatformShareCallback.
        ShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化布局View信息
     *
     * @param view view
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindView(View view) {
        topBar = findViewById(R.id.top_bar);
        topBar.setTitle(R.string.live_apply_my_live);
        topBar.setBackgroundDividerEnabled(false);
        topBar.getBackButton().setOnClickListener(v -> onBackClick(v));

        baseContainer = findViewById(R.id.base_container);

        statusView = findViewById(R.id.base_state);
        // Retry repeats the full load, including the loading state, rather than reusing any
        // earlier result.
        statusView.setOnRetryClickListener(v -> onRetry(v));
    }

    private void shareLiveRoom(
            @NonNull final LiveInfoModel liveInfo) {
        final String lId = liveInfo.getRoomId();
        final String liveId = liveInfo.getLiveId();
        final String groupId = liveInfo.getImGroupId();
        final String title = liveInfo.getTitle();
        String imgUrl = liveInfo.getCover();
        // When the room has no cover, the local user's avatar is used as the share image; this is
        // skipped while userViewModel is still null, before onLoadData.
        if (userViewModel != null && TextUtils.isEmpty(imgUrl)) {
            final String uid = LoginStore.getUid();
            imgUrl = userViewModel.getLocalUser(uid).getAvatar();
        }
        final String nick = liveInfo.getUsername();

        String host = SharedStore.getInstance().getString("base_common_url", "");
        // 未配置有效地址时使用默认地址
        if (TextUtils.isEmpty(host) || !host.startsWith("http")) {
            host = ApiConstants.BASE_URL;
        }
        final String shareUrl =  host + "/live/open_live?id=" + lId
                + "&im_group_id=" + groupId
                + "&live_id=" + liveId
                + "&channel=lingji_live_share";

        // A second link passed to ShareHelper, carrying the same group, live and room ids as an
        // in-app page path.
        final String path = "pages/live/live?groupId=" + groupId + "&liveId="
                + liveId + "&lid=" + lId;

        ShareHelper.shareWebPageWithCallback(this, shareUrl, getString(R.string.live_room_share_looking1, nick), title, imgUrl,
                path, null, new PlatformShareCallback() {
            @Override
            public void onSuccess(Platform platform) {
                // The share is tracked only when the callback names a platform, with that
                // platform's string form as the channel.
                if (platform != null) {
                    LiveRoomTracker.trackRoomShare(MyLiveActivity.this, liveInfo.getLiveId(), liveInfo.getUid(), liveInfo.getId(), platform.toString());
                }
            }
        });
    }

    /**
     * 重试加载
     *
     * @param view view
     */
    private void onRetry(View view) {
        loadLiveInfo();
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Any failure of the load request leaves the error view up, from which the retry listener
     * reloads.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        statusView.showError();
    }

    private void showLiveInfo(@Nullable final LiveInfoModel liveInfo) {
        // The old views are cleared and the title replaced before the new state is shown, so a
        // reload does not leave the previous fragment's views in the container.
        baseContainer.removeAllViews();
        statusView.showContent();
        topBar.setTitle(R.string.live_apply_for);
        // No record, or a record with an empty id, means no application exists yet, so the
        // application form is shown.
        if (liveInfo == null || TextUtils.isEmpty(liveInfo.getId())) {
            switchFragment(R.id.base_container, ApplyLiveFragment.newInstance()).commitAllowingStateLoss();
        } else {
            final int status = liveInfo.getStatus();
            // Only the waiting-for-review and refused states can be cancelled; the cancel call
            // uses the record id, not the live id.
            if (ApplyLiveStatus.WAIT_CHECK.getCode() == status || ApplyLiveStatus.REFUSE.getCode() == status) {
                topBar.addRightText(R.string.live_apply_for_cancel_apply_for, R.id.topbar_item_right_more)
                        .setOnClickListener(new SafeClick() {
                            @Override
                            public void doClick(View view) {
                                cancelApply(liveInfo.getId());
                            }
                        });
            } else if (ApplyLiveStatus.APPLY_PASS.getCode() == status){
                topBar.addRightText(R.string.live_room_share_live, R.id.topbar_item_right_more)
                        .setOnClickListener(new SafeClick() {
                            @Override
                            public void doClick(View view) {
                                shareLiveRoom(liveInfo);
                            }
                        });
            }
            // Any existing application, including statuses that get no top-bar action, is shown
            // through the status fragment built from the loaded record.
            switchFragment(R.id.base_container, ApplyStatusFragment.newInstance(liveInfo)).commitAllowingStateLoss();
        }
    }

    @SuppressLint("CheckResult")
    private void loadLiveInfo() {
        // The loading state comes first; a successful response is passed to showLiveInfo, while a
        // non-success response shows the same error view as a failed request.
        statusView.showLoading();
        LiveRoomApi.fetchCurrentLiveInfo(getActivity(), TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(httpModel -> {
                    if (BaseClient.isSuccess(httpModel)) {
                        showLiveInfo(httpModel.getData());
                    } else {
                        statusView.showError();
                    }
                }, this::onLoadError);
    }

    @SuppressLint("CheckResult")
    private void cancelApply(String liveId){
        LiveRoomApi.cancelLive(getActivity(), TAG, liveId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel val) {
                        // Only a successful cancel shows the server message and finishes the
                        // screen; a non-success response does nothing here, and errors are left to
                        // ToastErrorObserver.
                        if (BaseClient.isSuccess(val)) {
                            ToastUtils2.showLongToast(getActivity(), val.getMsg());
                            getActivity().finish();
                        }
                    }
                });
    }
}
