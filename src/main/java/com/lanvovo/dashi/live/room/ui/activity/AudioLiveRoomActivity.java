/*
 * Hosts an audio live room screen and decides which fragment fills the base container. onLoadData
 * reuses room data kept across recreation when present; otherwise it needs the liveInfo route
 * extra and requests stream info. For a waiting broadcast it also fetches room info behind a
 * loading dialog, and showRoomFragment then picks the preview fragment or AudioLiveRoomFragment.
 * roomInfo is the shared state: the fetch sets it, onSaveInstanceState writes it, and onCreate and
 * onRestoreInstanceState read it back. When AudioLiveRoomFragment is on top and the stream state
 * equals 1000, onStop sends the home service a summary of the current room and onRestart clears it
 * with null.
 */
package com.lanvovo.dashi.live.room.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.fragment.AudioLiveRoomFragment;
import com.lanvovo.dashi.live.room.ui.fragment.LiveForeshowFragment;
import com.lanvovo.dashi.livestream.AudioFocusManager;
import com.lanvovo.dashi.livestream.LivestreamConstants;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.state.StreamState;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.talvavan.lingjidashi.base.lib.CallTracker;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.model.ZegoStreamModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;

import io.reactivex.functions.Consumer;
import me.yokeyword.fragmentation.SupportHelper;
import oms.mmc.util.AppHelper;

/**
 * live端直播间页面
 */
@Route(path = "/live/audio_room")
public class AudioLiveRoomActivity extends BaseLingJiActivity {
    /**
     * Tag passed along with the room-info and stream-info requests; it is the class's fully
     * qualified name.
     */
    private static final String activityName = AudioLiveRoomActivity.class.getName();
    /**
     * Injected by route path; only onStop and onRestart use it, and both check it for null first.
     */
    @Autowired(name = "/homes/main")
    HomeService homeService;

    /**
     * Live entry from the route extras. When roomInfo was not restored, a missing value makes
     * onLoadData show a failure toast and finish the activity.
     */
    @Autowired(name = "extra_live_info")
    LiveInfoModel liveInfo;

    private LoadingDialog loadingDialog; // 加载对话框
    private LiveRoomViewModel viewModel;
    /**
     * Room data cached after a successful fetch. It is saved under extra_room_info, the same key
     * the fragments receive it under. When it is non-null, onLoadData shows the fragment directly
     * and makes no request.
     */
    private IMRoomInfoModel roomInfo;

    @Override
    public int getLayoutId() {
        return R.layout.live_room_audioliveroom_layout;
    }

    @Override
    public void onLoadData() {
        // Sets the shared stream state to 1000, the value onStop and onRestart require before they
        // report to the home service.
        StreamState.getInstance().setState(1000);
        viewModel = LiveRoomManager.getInstance().getLiveRoomViewModel();
        if(roomInfo != null) {
            showRoomFragment(roomInfo);
        } else {
            if(liveInfo == null) {
                if (!AppHelper.isActivityGone(getActivity())) {
                    ToastUtils2.showToastRes(getActivity(), R.string.livestream_fail);
                    getActivity().finish();
                }
                return;
            } else {
                // 获取Zego的sdk信息
                requestStreamInfo();
            }

            // Only a waiting broadcast fetches room info here. Any other status skips the fetch
            // and adds AudioLiveRoomFragment with the raw intent extras, which do not carry
            // extra_room_info.
            if (LiveStatusEnum.WAIT.getCode() == liveInfo.getStatus()) {
                // No null check here, so onBindView must already have created the dialog.
                loadingDialog.show();
                StatisticsHelper.trackPage("melterio_preview_live_page", "预告直播页");
                viewModel.getLiveRoomInfo(getActivity(), activityName, liveInfo.getId())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        })
                        .compose(ProviderFactory.create())
                        .as(LifecycleTransformers.bindLifecycle(this))
                        .subscribe(new Consumer<HttpModel<IMRoomInfoModel>>() {
                            @Override
                            public void accept(HttpModel<IMRoomInfoModel> httpModel) throws Exception {
                                if (loadingDialog != null) {
                                    // hide keeps the dialog object. It is dismissed later: right
                                    // away on empty data, or after the delay in dismissDialog.
                                    loadingDialog.hide();
                                }
                                IMRoomInfoModel infoModel = httpModel.getData();
                                if (infoModel == null) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    if (!AppHelper.isActivityGone(getActivity())) {
                                        ToastUtils2.showToastRes(getActivity(), R.string.livestream_fail);
                                        getActivity().finish();
                                    }
                                    return;
                                }
                                // Both flags come from the route extra rather than the server
                                // response, so they are copied onto the fetched model before it is
                                // cached and handed to the fragment.
                                infoModel.setResumeLive(liveInfo.isResumeLive());
                                infoModel.setEnableCamera(liveInfo.isEnableCamera());
                                // Caching it here lets onSaveInstanceState keep it, so a recreated
                                // activity skips this request.
                                roomInfo = infoModel;
                                showRoomFragment(roomInfo);
                                if (!AppHelper.isActivityGone(getActivity())) {
                                    dismissDialog();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On a request failure the activity closes without a toast, unlike
                                // the empty-data path above.
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                if (!AppHelper.isActivityGone(getActivity())) {
                                    getActivity().finish();
                                }
                            }
                        });
            } else {
                // Checks for an existing room fragment first, so a recreated activity does not add
                // a second one over the restored one.
                if (findFragment(AudioLiveRoomFragment.class) == null) {
                    Bundle extras = getIntent().getExtras();
                    StatisticsHelper.trackPage("melterio_live", "直播间");
                    switchFragment(R.id.base_container,
                            AudioLiveRoomFragment.newInstance(extras)).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Posts the dismissal to the container view with a 300 ms delay instead of dismissing at once.
     * The null check inside lets it run even if the dialog was never created.
     */
    public void dismissDialog() {
        findViewById(R.id.base_container).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, 300L);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Chooses the fragment by the model's own status. A status equal to LiveStatusEnum.WAIT's code
     * gives LiveForeshowFragment; anything else gives AudioLiveRoomFragment. Either way the model
     * is put under extra_room_info in the intent extras, or in a fresh Bundle when the intent had
     * none. Nothing is added if that fragment class is already present.
     */
    private void showRoomFragment(IMRoomInfoModel infoModel) {
        Bundle extras = getIntent().getExtras();
        if(extras == null) {
            extras = new Bundle();
        }
        // 预告直播
        if(infoModel.getStatus() == LiveStatusEnum.WAIT.getCode()) {
            if (findFragment(LiveForeshowFragment.class) == null) {
                extras.putSerializable("extra_room_info", infoModel);
                switchFragment(R.id.base_container,
                        LiveForeshowFragment.newInstance(extras)).commitAllowingStateLoss();
            }
        // 直播间
        } else {
            if (findFragment(AudioLiveRoomFragment.class) == null) {
                extras.putSerializable("extra_room_info", infoModel);
                switchFragment(R.id.base_container,
                        AudioLiveRoomFragment.newInstance(extras)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Fires the stream-info request without waiting for it. When the response succeeds and has
     * data, the returned stream id is stored as the token in LivestreamConstants. Errors go to the
     * shared consumer from RxClickUtils.
     */
    private void requestStreamInfo() {
        // 获取zego的配置信息
        CallTracker.trackEvent(this, activityName, liveInfo.getId(), "live").compose(ProviderFactory.create()).as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<ZegoStreamModel>>() {
                    @Override
                    public void accept(HttpModel<ZegoStreamModel> zegoStreamModel) throws Exception {
                        if(zegoStreamModel != null && zegoStreamModel.success()) {
                            if(zegoStreamModel.getData() != null) {
                                LivestreamConstants.getInstance().setToken(zegoStreamModel.getData().getStreamId());
                            }
                        }
                    }
                }, RxClickUtils.errorConsumer());
        // 进场动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBindView(View rootView) {
        // The transparent status bar is applied only from API 23 (M) upward.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setTransparent(getActivity());
        }
        loadingDialog = new LoadingDialog(getActivity());
        // Back press and outside touch can both cancel the dialog, so the room-info fetch may
        // still be running after the dialog is gone.
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // roomInfo is read before super.onCreate, so it is already set for anything the base class
        // runs during creation; onLoadData checks it first.
        if (savedInstanceState != null) {
            roomInfo = (IMRoomInfoModel) savedInstanceState.getSerializable("extra_room_info");
        }
        super.onCreate(savedInstanceState);
        // 初始化焦点状态
        AudioFocusManager.getInstance()
                .handleStatus(AudioFocusManager.STATUS_INIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新获取焦点
        AudioFocusManager.getInstance()
                .handleStatus(AudioFocusManager.STATUS_RESUME);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Clears the home service's recent-live entry on returning to a room that is on top,
        // undoing what onStop sent.
        if (SupportHelper.getTopFragment(getSupportFragmentManager()) instanceof AudioLiveRoomFragment) {
            if (homeService != null && StreamState.getInstance().getState() == 1000) {
                homeService.currentLive(null);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when no room info was fetched, and onCreate and onRestoreInstanceState then
        // read back null.
        outState.putSerializable("extra_room_info", roomInfo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the same key again after onStart; a null saved value leaves roomInfo null.
        roomInfo = (IMRoomInfoModel) savedInstanceState.getSerializable("extra_room_info");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (SupportHelper.getTopFragment(getSupportFragmentManager()) instanceof AudioLiveRoomFragment) {
            if (homeService != null && StreamState.getInstance().getState() == 1000) {
                // 发送主页最近浏览直播通知
                RoomInformationModel rim = viewModel.getRoomInformationLiveData();
                if (rim == null) {
                    return;
                }

                IMRoomInfoModel imRoomInfoModel = rim.getRoomInfo();
                // The summary needs host fields, so a room without host info sends nothing to the
                // home service.
                if (imRoomInfoModel != null && imRoomInfoModel.getHostInfo() != null) {
                    LiveCurrentModel liveCurrentModel = new LiveCurrentModel();
                    liveCurrentModel.setId(imRoomInfoModel.getId());
                    liveCurrentModel.setTitle(imRoomInfoModel.getTitle());
                    liveCurrentModel.setLiveId(imRoomInfoModel.getLiveId());
                    liveCurrentModel.setImGroupId(imRoomInfoModel.getImGroupId());
                    liveCurrentModel.setUid(imRoomInfoModel.getHostInfo().getUid());
                    liveCurrentModel.setUsername(imRoomInfoModel.getHostInfo().getNickname());
                    liveCurrentModel.setAvatar(imRoomInfoModel.getHostInfo().getAvatar());
                    liveCurrentModel.setCover(imRoomInfoModel.getCover());
                    homeService.currentLive(liveCurrentModel);
                }
            }
        }
    }
}
