/*
 * Shows a user's home page. Views are bound and the user id and source are read from the
 * arguments, then the user's info is fetched. A teacher gets a TeaCenterHelper, and any other user
 * gets either a UCenterUserPresenter or a hand-off to the app config's navigator. Both presenters
 * exist only after a successful fetch, so every lifecycle, reward, back, activity-result and bus
 * callback null-checks them before forwarding, and several callbacks reach only the teacher
 * presenter. A failed or empty fetch shows the error state, pads and darkens the status bar, and
 * sets pendingRefresh so that refreshIfNeeded can undo that layout change.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.CoinSelectionListener;
import com.lanvovo.dashi.service.association.AssociationService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterTrackHelper;
import com.lanvovo.dashi.ucenter.UcenterApi;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ProviderUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

public class UCenterFragment extends BaseVpLazyFragment implements CoinSelectionListener {
    private static final String TAG = "UCenterFragment";
    private UCenterService uCenterService;
    private AssociationService associationService;
    private FrameLayout container;
    private StatusView statusView;
    private String userId;
    private String userSource;
    private TeaCenterHelper teacherPresenter;
    private UCenterUserPresenter otherPresenter;
    private TopBar topBar;
    /**
     * Set to true in onHide and cleared in onRefresh2; outside code reads it only through
     * isResumedFlag.
     */
    private boolean resumed;

    // Set when the error state changed the status bar layout, so it can be restored later
    private boolean pendingRefresh = false;

    /**
     * The bundle should carry key_user_id and key_user_source. Without a non-empty user id,
     * onBindView finishes the activity and onLoadData does nothing.
     */
    static UCenterFragment newInstance(Bundle bundle) {
        UCenterFragment teacherCenterFragment = new UCenterFragment();
        teacherCenterFragment.setArguments(bundle);
        return teacherCenterFragment;
    }

    boolean isResumedFlag() {
        return resumed;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("key_user_id");
            userSource = bundle.getString("key_user_source");
        }
        // The router results are cast directly to the service types. associationService goes to
        // both presenters, while uCenterService goes only to the user presenter.
        uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
        associationService = (AssociationService) NavigationHelper.navigate("/associations/main");

        // Both bus subscriptions are bound to the lifecycle owner. An event that arrives before
        // either presenter exists is dropped.
        subscribeDynamicPost();

        subscribeDynamicDelete();
    }

    @Override
    public void onHide() {
        super.onHide();
        resumed = true;
    }

    void refreshIfNeeded() {
        // Acts only when the status view reports a status other than 0. The status-bar steps run
        // only after showLoadError has set pendingRefresh: they remove the padding it added and
        // switch from dark back to light mode before the content is shown.
        if (statusView != null && statusView.getViewStatus() != 0) {
            if (pendingRefresh) {
                pendingRefresh = false;

                StatusBarUtils.setTransparent(getHostActivity());

                StatusBarUtils.removeStatusBarPadding(container);

                StatusBarUtils.setLightMode(getHostActivity());
            }

            statusView.showContent();
        }
    }

    @Override
    public void onRefresh2() {
        super.onRefresh2();
        resumed = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucenter_tcenter_fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (teacherPresenter != null) {
            teacherPresenter.onVisible();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (teacherPresenter != null) {
            teacherPresenter.onInvisible();
        }
    }

    @Override
    public void onRewardCoin(IMUserRewardCoinModel model) {
        if (teacherPresenter != null) {
            teacherPresenter.onRewardCoin(model);
        }
        if (otherPresenter != null) {
            otherPresenter.onRewardCoin(model);
        }
    }

    @Override
    public void onLoadData() {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Repeats the onBindView guard, so these listeners are never set on views that were not
        // looked up. The back button finishes the activity, and retry goes through the same reload
        // as the first load.
        topBar.getLeftView().setOnClickListener(this::onBackClick);
        statusView.setOnRetryClickListener(this::onRetryClick);
        reload();
    }

    @Override
    public boolean onBackPressed() {
        // Because && binds tighter than ||, the teacher presenter gets the first chance to consume
        // back. The base class handles it when there is no teacher presenter or the presenter
        // returns false.
        return teacherPresenter != null && teacherPresenter.onBackPressed() || super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (teacherPresenter != null) {
            teacherPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBindView(View view) {
        if (TextUtils.isEmpty(userId)) {
            finishActivity();
            return;
        }
        container = view.findViewById(R.id.container);
        statusView = view.findViewById(R.id.base_state_container);
        topBar = view.findViewById(R.id.top_bar);
    }

    @Override
    public void onDestroyView() {
        // Both presenters are released before the base view teardown runs.
        if (teacherPresenter != null) {
            teacherPresenter.release();
        }
        if (otherPresenter != null) {
            otherPresenter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (teacherPresenter != null) {
            teacherPresenter.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (teacherPresenter != null) {
            teacherPresenter.onStop();
        }
    }

    private void onBackClick(View v) {
        finishActivity();
    }

    private void onRetryClick(View v) {
        reload();
    }

    private void showLoadError() {
        if (statusView != null) {
            // Assumes onBindView already found container and topBar whenever statusView is set.
            statusView.showError();

            // Marks that the status bar now has padding and dark mode, which refreshIfNeeded
            // reverses.
            pendingRefresh = true;
            container.setBackgroundColor(getResources().getColor(R.color.base_list_divider));

            StatusBarUtils.setTransparent(getHostActivity());
            StatusBarUtils.addStatusBarPadding(getHostActivity(), container);
            StatusBarUtils.setDarkMode(getHostActivity());
            // Showing the top bar on the error page makes its back button available, since reload
            // hides it while loading.
            topBar.setVisibility(View.VISIBLE);
        }
    }

    private void reload() {
        // The top bar stays hidden until an error occurs. A successful load never shows it again
        // here.
        topBar.setVisibility(View.GONE);
        requestUserInfo();
    }

    private void requestUserInfo() {
        statusView.showLoading();
        // The request is tagged with TAG and bound to the lifecycle owner, so the success and
        // error handlers are tied to this fragment's lifecycle.
        UcenterApi.getUserInfo(getHostActivity(), TAG, userId)
                .compose(ProviderUtils.create())
                .compose(RxLifecycleUtils.bindToLifecycle(getLifecycleOwner()))
                .subscribe(this::onUserInfoSuccess, this::onUserInfoError);
    }

    private void onUserInfoSuccess(HttpModel<User> userInfoHttpModel) throws Exception {
        User user = userInfoHttpModel.getData();
        // A successful response with null data is handled exactly like a network error, and the
        // retry button is offered.
        if (user == null) {
            showLoadError();
            return;
        }
        showUserPage(user);
    }

    private void onUserInfoError(Throwable throwable) throws Exception {
        showLoadError();
    }

    private void showUserPage(User user) {
        // For example, a teacher ends up with only teacherPresenter set, and otherPresenter stays
        // null.
        if (user.isTeacher()) {
            StatisticsHelper.onEvent("melterio_teacher_homepage", "老师主页");
            UCenterTrackHelper.trackTeacherHomePage(getHostActivity(), userId);
            StatusBarUtils.setTransparent(getHostActivity());
            teacherPresenter = new TeaCenterHelper(getHostActivity(), this, statusView, user, userSource, associationService, this);
            // The new presenter is immediately told it is invisible. Later onVisible calls from
            // this fragment then switch it back.
            teacherPresenter.onInvisible();
        } else {
            // A logged-in viewer whose app config is available is sent elsewhere with this userId,
            // and this screen closes, so neither presenter is created.
            if (AppConfig.getInstance().isLogin()
                    && AppConfig.getInstance().getConfig() != null) {
                AppConfig.getInstance().getConfig().navigate(getHostActivity(), userId);
                finishActivity();
            } else {
                StatisticsHelper.onEvent("melterio_mine_homepage", "我的主页");
                UCenterTrackHelper.trackUserMainPageUv(user.getId());
                StatusBarUtils.setTransparent(getHostActivity());
                otherPresenter = new UCenterUserPresenter(uCenterService, associationService, getHostActivity(), this, statusView, user, this);
            }
        }
    }

    /**
     * If both presenters were ever set, the teacher presenter takes precedence and the user
     * presenter would not receive the post.
     */
    private void subscribeDynamicPost() {
        RxBus.getDefault()
                .toObservable("key_dynamic_post", TopicAllItemModel.class)
                .compose(RxLifecycleUtils.bindToLifecycle(getLifecycleOwner()))
                .subscribe((TopicAllItemModel topicAllItemModel) -> {
                    if (teacherPresenter != null) {
                        teacherPresenter.onDynamicPost(topicAllItemModel);
                    } else if (otherPresenter != null) {
                        otherPresenter.onDynamicPost(topicAllItemModel);
                    }
                }, RxErrorUtils.getErrorConsumer());
    }

    /**
     * Uses the same routing as subscribeDynamicPost, for deletions published under
     * key_dynamic_del.
     */
    private void subscribeDynamicDelete() {
        RxBus.getDefault()
                .toObservable("key_dynamic_del", TopicAllItemModel.class)
                .compose(RxLifecycleUtils.bindToLifecycle(getLifecycleOwner()))
                .subscribe((TopicAllItemModel topicAllItemModel) -> {
                    if (teacherPresenter != null) {
                        teacherPresenter.onDynamicDelete(topicAllItemModel);
                    } else if (otherPresenter != null) {
                        otherPresenter.onDynamicDelete(topicAllItemModel);
                    }
                }, RxErrorUtils.getErrorConsumer());
    }
}
