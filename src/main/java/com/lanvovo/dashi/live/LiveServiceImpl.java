/*
 * Opens live rooms from a LiveInfoModel, manages the live notification and forwards audio pause
 * and resume to the stream engine. Each entry path first checks whether the model is already
 * marked as video. If it is not, the path fetches room info, copies the server's isVideo flag when
 * the reply succeeds, and continues on the same path even when the fetch fails. The notification
 * methods, the observer set up in init and quitLive all work on one notification id. init captures
 * the home service that updateLiveNotification uses.
 */
package com.lanvovo.dashi.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomJumpNotificationModel;
import com.lanvovo.dashi.live.room.notification.LiveRoomNotificationRemoteViews;
import com.lanvovo.dashi.live.room.ui.dialog.annual.NewYearShareCardDialog;
import com.lanvovo.dashi.livestream.AudioFocusManager;
import com.lanvovo.dashi.livestream.LivestreamConstants;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.channel.settings.NotificationSettings;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyManager;
import com.talvavan.lingjidashi.base.lib.utils.channel.Holder;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyItem;
import com.talvavan.lingjidashi.base.lib.utils.channel.notification.CustomLayoutItem;
import com.talvavan.lingjidashi.base.lib.utils.channel.notification.NotificationConfig;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyData;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationImportance;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

@Route(path = "/lives/main")
public class LiveServiceImpl implements LiveService {
    /**
     * Set only in init, so until init runs, updateLiveNotification skips its callService call.
     */
    private HomeService mHomeService;
    /**
     * Holds the notification subscription created in init.
     */
    private Disposable mDisposable;

    /**
     * One id is shared by show, cancel, remove and the observer in init, so they all act on the
     * same notification. The tag set in updateLiveNotification is the same digits as a string.
     */
    public int getLiveNotificationId() {
        return 10086;
    }

    @Override
    public void init(Context context) {
        mHomeService = (HomeService) NavigationHelper.getService("/homes/main");
        // Only events whose item reports ongoing are handled. A removal through the close icon
        // also quits the live room. Whatever the remove type, a logged-in user's home service is
        // then called with true.
        mDisposable = NotifyManager.getInstance().observeNotifications(getLiveNotificationId()).subscribe(notifyItem -> {
            if (notifyItem.isOngoing()) {
                NotificationRemoveType removeType = notifyItem.getRemoveType();
                if (NotificationRemoveType.CLICK_CLOSE_ICON == removeType) {
                    quitLive();
                }
                if (mHomeService != null && LoginStore.isLogin()) {
                    mHomeService.callService(true);
                }
            }
        });
    }

    @Override
    public void pareToLive(FragmentActivity activity, LiveInfoModel liveInfoModel) {
        // Video lives start at once. Other lives look up the room first, so the server's isVideo
        // value can replace the local one before starting.
        if (liveInfoModel.isVideoLive()) {
            realStartLive(activity, liveInfoModel);
        } else {
            // Both the success and the error branch end in realStartLive, so a failed lookup still
            // starts with the model unchanged. Results arrive on the main thread and are bound to
            // the activity's lifecycle.
            LiveRoomApi.fetchRoomInfoById(activity, getClass().getName(), liveInfoModel.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ProviderFactory.create()).compose(LifecycleTransformers.bindToLifecycle(activity))
                    .subscribe(model -> applyVideoFlagAndStartLive(liveInfoModel, activity, model), e -> fallbackRealStartLive(activity, liveInfoModel, e));
        }
    }

    @Override
    public void pickShareCard(FragmentActivity activity, String liveId, String streamId, String imGroupId) {
        // Transport errors go to RxClickUtils.defaultConsumer(), and only a reply that is not a
        // success shows the server message as a toast.
        LiveRoomApi.fetchShareCard(activity, "TAG", liveId, streamId, imGroupId).
                observeOn(AndroidSchedulers.mainThread())
                .compose(ProviderFactory.create()).compose(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(model -> {
                    if (model.success()) {
                        NewYearShareCardDialog dialog = new NewYearShareCardDialog(activity);
                        // On success the reply's data is read without a null check, and its image
                        // and url feed the dialog.
                        dialog.setUrls(model.getData().getImage(), model.getData().getUrl()).show();
                    } else {
                        ToastUtils.showToast(activity, model.getMsg());
                    }
                }, RxClickUtils.defaultConsumer());
    }

    @Override
    public void routerLiveRoom(LiveInfoModel liveInfoModel) {
        // The top activity must be a FragmentActivity, or this cast throws a ClassCastException.
        FragmentActivity activity = (FragmentActivity) AppConfig.getTopActivity().getCurrentActivity();
        if (liveInfoModel.isVideoLive()) {
            LiveRouter.enterLiveRoom(activity, liveInfoModel);
        } else {
            // Both outcomes go through routerLiveRoomWithPermission with a null activity. For a
            // non-video room that method checks the flag again and makes its own lookup.
            LiveRoomApi.fetchRoomInfoById(activity, getClass().getName(), liveInfoModel.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ProviderFactory.create()).compose(LifecycleTransformers.bindToLifecycle(activity))
                    .subscribe(model -> applyVideoFlagAndRouteLiveRoom(liveInfoModel, model), e -> fallbackRouterLiveRoom(liveInfoModel, e));
        }
    }

    /**
     * Ignores the error and routes with the model as it was.
     */
    private void fallbackRouterLiveRoom(LiveInfoModel liveInfoModel, Throwable e) throws Exception {
        routerLiveRoomWithPermission(null, liveInfoModel);
    }

    /**
     * Copies isVideo only when the reply succeeded and has data, otherwise the model keeps its old
     * flag. The null activity is passed on to LiveRouter.enterLiveRoom.
     */
    private void applyVideoFlagAndRouteLiveRoom(LiveInfoModel liveInfoModel, HttpModel<IMRoomInfoModel> model) throws Exception {
        if (model.success() && model.getData() != null) {
            liveInfoModel.setIsVideo(model.getData().getIsVideo());
        }
        routerLiveRoomWithPermission(null, liveInfoModel);
    }

    @Override
    public void routerLiveRoomWithPermission(FragmentActivity activity, LiveInfoModel liveInfoModel) {
        // topActivity is used only for the lookup and its lifecycle binding. enterLiveRoom always
        // receives the caller's activity, which may be null.
        FragmentActivity topActivity = (FragmentActivity) AppConfig.getTopActivity().getCurrentActivity();
        if (liveInfoModel.isVideoLive()) {
            LiveRouter.enterLiveRoom(activity, liveInfoModel);
        } else {
            LiveRoomApi.fetchRoomInfoById(topActivity, getClass().getName(), liveInfoModel.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ProviderFactory.create()).compose(LifecycleTransformers.bindToLifecycle(topActivity))
                    .subscribe(model -> {
                        // As in the other lookups, a failed reply or empty data leaves isVideo as
                        // it was.
                        if (model.success() && model.getData() != null) {
                            liveInfoModel.setIsVideo(model.getData().getIsVideo());
                        }
                        LiveRouter.enterLiveRoom(activity, liveInfoModel);
                    }, e -> {
                        // Lookup errors still enter the room, using the flag the model already
                        // had.
                        LiveRouter.enterLiveRoom(activity, liveInfoModel);
                    });
        }
    }

    @Override
    public void resumeAudioModule() {
        // Requests audio focus before the engine resumes.
        AudioFocusManager.getInstance().requestFocus();
        LivestreamConstants.getInstance().getEngine().resumeAudioModule();
    }

    @Override
    public void pauseAudioModule() {
        AudioFocusManager.getInstance().handleStatus(AudioFocusManager.STATUS_RESUME);
        LivestreamConstants.getInstance().getEngine().pauseAudioModule();
    }

    @Override
    public void routerRewardList(Bundle bundle) {
        NavigationHelper.navigateWithBundle("/live/live_reward_list_dialog", bundle);
    }

    @Override
    public void routerMyLive() {
        // Nothing happens unless checkLogin passes. The service lookup's return value is
        // discarded, so any effect comes from resolving the route.
        if (LoginStore.checkLogin()) {
            NavigationHelper.getService("/live/my_live");
        }
    }

    @Override
    public void shareEmotionResult(String result) {
        // The action and the extra key are the same string, so receivers filter on that action and
        // read the result under the same key.
        Intent intent = new Intent("extra_live_emotion_result");
        intent.putExtra("extra_live_emotion_result", result);
        BroadcastUtils.sendBroadcast2(intent);
    }

    @Override
    public void cancelLiveNotification() {
        NotifyManager.getInstance().cancelNotification(getLiveNotificationId());
    }

    @Override
    public void updateLiveNotification(Context context, Bitmap bitmap, LiveCurrentModel liveCurrentModel) {
        // The custom view is built from the shared notification id, the current live model and the
        // given bitmap.
        LiveRoomNotificationRemoteViews liveNotification = new LiveRoomNotificationRemoteViews(context, getLiveNotificationId(), liveCurrentModel, bitmap);
        NotificationConfig data = new CustomLayoutItem(liveCurrentModel.getTitle(), liveCurrentModel.getUsername(), new NotifyData(R.drawable.base_common_logo), liveNotification);
        data.setData(new NotifyData(R.drawable.base_common_logo));
        // The tap payload is a JSON RoomJumpNotificationModel carrying the room id, live id and IM
        // group id, passed to Holder.createJump with the code "110".
        String appRedirectUri = GsonUtils.toJson(buildRoomJumpNotificationModel(liveCurrentModel.getId(), liveCurrentModel.getLiveId(), liveCurrentModel.getImGroupId()));
        // Shown at low importance, not ongoing, not auto-cancelled and without a timestamp.
        // Because only-alert-once is false, each update may alert again.
        NotifyManager.getInstance().showNotification(NotifyItem.builder()
                .setId(getLiveNotificationId())
                .setTag("10086")
                .setContent("直播通知")
                .setImportance(NotificationImportance.LOW)
                .setConfig(data)
                .setPendingIntent(Holder.createJump(context, "110", appRedirectUri))
                .setOngoing(false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(false)
                .setShowWhen(false)
                .build()
        );
        // Called with false after showing, while the observer in init calls it with true when a
        // logged-in user's notification is removed.
        if (mHomeService != null) {
            mHomeService.callService(false);
        }
    }

    @Override
    public void closelLiveNotification() {
        // The removal is tagged CLICK_CLOSE_ICON, the type the observer in init checks for.
        NotifyManager.getInstance().removeNotification(getLiveNotificationId(), NotificationRemoveType.CLICK_CLOSE_ICON);
        quitLive();
    }

    /**
     * Builds the click payload: global type "live", function "open_live", and the three room
     * identifiers nested under data.
     */
    private RoomJumpNotificationModel buildRoomJumpNotificationModel(String id, String liveId, String imGroupId) {
        RoomJumpNotificationModel roomJumpNotificationModel = new RoomJumpNotificationModel();
        roomJumpNotificationModel.setGlobalType("live");
        roomJumpNotificationModel.setFuncType("open_live");
        RoomJumpNotificationModel.DataModel dataModel = new RoomJumpNotificationModel.DataModel();
        dataModel.setId(id);
        dataModel.setLiveId(liveId);
        dataModel.setImGroupId(imGroupId);
        roomJumpNotificationModel.setData(dataModel);
        return roomJumpNotificationModel;
    }

    private void quitLive() {
        // Resolves the home service on each call instead of reading mHomeService, so it does not
        // depend on init having run.
        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
        String id = null;
        if (homeService != null) {
            LiveCurrentModel liveCurrentModel = homeService.getCurrentLive();
            // The id is read before stopLive is called, so the exit below still has it.
            id = liveCurrentModel != null ? liveCurrentModel.getId() : null;
            homeService.stopLive();
        }
        // With no current live id there is no room to exit, so the exit and the listener removal
        // are skipped. The exit's result is ignored and its errors go to the default consumer.
        if (id != null) {
            LiveRouter.exitRoom(id).subscribe(RxClickUtils.emptyConsumer(), RxClickUtils.defaultConsumer());
            LiveRoomManager.getInstance().removeComponentDataStoreListener();
        }
    }

    /**
     * Error path of pareToLive: ignores the error and starts with the model unchanged.
     */
    private void fallbackRealStartLive(FragmentActivity activity, LiveInfoModel liveInfoModel, Throwable e) throws Exception {
        realStartLive(activity, liveInfoModel);
    }

    /**
     * Copies isVideo only from a successful reply that has data, then starts either way.
     */
    private void applyVideoFlagAndStartLive(LiveInfoModel liveInfoModel, FragmentActivity activity, HttpModel<IMRoomInfoModel> model) throws Exception {
        if (model.success() && model.getData() != null) {
            liveInfoModel.setIsVideo(model.getData().getIsVideo());
        }
        realStartLive(activity, liveInfoModel);
    }

    private void realStartLive(FragmentActivity activity, LiveInfoModel infoModel) {
        // Status only chooses which analytics events fire. Any status other than WAIT or LIVE_ING
        // tracks nothing but still goes on to open a room.
        int status = infoModel.getStatus();
        if (LiveStatusEnum.WAIT.getCode() == status) {
            StatisticsHelper.trackEvent("homepage_live_trailer", "首页_直播_直播预告");
            LiveStatistics.trackRecommendAnnounceLiveClick(activity, infoModel.getLiveId(), infoModel.getUid(), infoModel.getId());
        } else if (LiveStatusEnum.LIVE_ING.getCode() == status) {
            StatisticsHelper.trackEvent("homepage_live_broadcast", "首页_直播_正在直播");
            LiveStatistics.trackRecommendStartedLiveClick(activity, infoModel.getLiveId(), infoModel.getUid(), infoModel.getId());
        }
        HomeService service = (HomeService) NavigationHelper.getService("/homes/main");
        // Without the home service no room opens, even though the click has already been tracked.
        if (service == null) {
            return;
        }
        LiveCurrentModel liveCurrentModel = service.getCurrentLive();
        // A current FM live counts as no current room, so it takes the fresh-entry branch and is
        // not exited.
        if (liveCurrentModel instanceof FMLiveCurrentModel) {
            liveCurrentModel = null;
        }
        if (liveCurrentModel != null) {
            // Switching rooms: the current room is exited by its IM group id, and the new room
            // opens only when the exit emits. If the exit errors, the new room is not opened.
            if (!liveCurrentModel.getId().equals(infoModel.getId())) {
                LiveRouter.exitRoom(liveCurrentModel.getImGroupId())
                        .compose(ProviderFactory.create()).compose(LifecycleTransformers.bindToLifecycle(activity))
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                LiveRouter.openLiveRoom(infoModel);
                            }
                        }, RxClickUtils.defaultConsumer());
            } else {
                // Same room: the model is flagged resumeLive before it is opened again.
                infoModel.setResumeLive(true);
                LiveRouter.openLiveRoom(infoModel);
            }
        } else {
            UserViewModel viewModel = ViewModelProviders.of(activity, UserViewModelFactory.newInstance()).get(UserViewModel.class);
            // Logged-in users are loaded first. For example, if the live's uid equals the user's
            // id and the status is WAIT, openMyLive runs; with the same uid and LIVE_ING, the room
            // opens.
            if (!TextUtils.isEmpty(LoginStore.getUid())) {
                viewModel.loadUser(getClass().getName(), false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(ProviderFactory.create()).as(LifecycleTransformers.scopeUntilDestroy(activity))
                        .subscribe(user -> {
                            if (TextUtils.equals(infoModel.getUid(), user.getId()) && status == LiveStatusEnum.WAIT.getCode()) {
                                LiveRouter.openMyLive();
                            } else {
                                LiveRouter.openLiveRoom(infoModel);
                            }
                        }, RxClickUtils.defaultConsumer());
            } else {
                // Guests open the room directly, with no user check.
                LiveRouter.openLiveRoom(infoModel);
            }
        }
    }
}
