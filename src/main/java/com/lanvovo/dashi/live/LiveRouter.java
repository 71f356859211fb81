/*
 * Routes the user to live-audio pages, dialogs and result screens through NavigationHelper path
 * strings. Each route packs its arguments into a Bundle under "extra_..." keys, and the target
 * screen reads them back by those exact keys. Entering a room checks the microphone permission
 * first. When AppConfig reports live as disabled, entering a room or ending a live falls back to a
 * broadcast, and entering also switches the home screen. Leaving a room reads the shared
 * LiveRoomManager view model: it records a browse event, withdraws the user's pending seat
 * application if there is one, then asks the audio engine to leave.
 */
package com.lanvovo.dashi.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.lanvovo.dashi.live.enums.UserManagerTypeEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.live.room.holder.RoomInfoHolder;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.livestream.LivestreamConstants;
import com.lanvovo.dashi.livestream.audioengine.AudioRoomEngine;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeSubTypeEnum;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.TrackingEvents;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.EventBus;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.lunar.PermissionRequester;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import oms.mmc.permissionsutil.PermissionRequest;
import oms.mmc.permissionsutil.PermissionRationales.PermissionRationale;

/**
 * @desc : 直播相关页面跳转
 */
public class LiveRouter {
    /**
     * Passed as the tag argument of takeUserKickOutSeatQueue in kickOutFromSeatQueue; the code
     * shown never reassigns it.
     */
    private static String CLASS_TAG = "com.lanvovo.dashi.live.Wwwwwwwwwwwwwwwwwww";

    /**
     * @desc : 打开塔罗链接弹窗
     */
    public static void openTarotUrlDialog() {
        // If the home route does not resolve to a service, the method ends without opening
        // anything, even though a URL was chosen.
        HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
        String tarotUrl = EventBus.getInstance()
                .getString("tarot_url_live", "");
        if (TextUtils.isEmpty(tarotUrl) || !tarotUrl.startsWith("http")) {
            tarotUrl = TrackingEvents.DEFAULT_TAROT_URL;
        }
        if (service != null) {
            service.routerUrlDialogActivity(tarotUrl);
        }
    }

    /**
     * 跳塔罗师详情页
     *
     * @param activity
     * @param seatUpUserProfileModel
     */
    public static void openTarotDetail(BaseLingJiActivity activity,
                                       SeatUpUserProfileModel seatUpUserProfileModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_apply_seat_info", seatUpUserProfileModel);
        // The request code is fixed at 345, so the calling activity must match that number in its
        // result handling to get the detail page's result.
        NavigationHelper.navigateForResult(activity, "/live/tarot_detail", 345,
                bundle);
    }

    /**
     * 显示用户操作弹窗
     *
     * @param activity
     * @param roomInfoModel
     */
    public static void showRoomUserDialog(BaseLingJiActivity activity,
                                          IMRoomInfoModel roomInfoModel,
                                          UserManagerTypeEnum userManagerType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_room_info", roomInfoModel);
        bundle.putSerializable("extra_user_manager_type", userManagerType);
        // The route result is cast to DialogFragment and shown on the activity's fragment manager
        // under the tag "routerRoomUser".
        DialogFragment dialog =
                (DialogFragment) NavigationHelper.navigateWithBundle("/live/room_user", bundle);
        dialog.show(activity.getSupportFragmentManager(), "routerRoomUser");
    }

    public static void showDefaultRoomUserDialog(BaseLingJiActivity activity,
                                                 IMRoomInfoModel roomInfoModel) {
        // Same dialog as showRoomUserDialog, with the manager type fixed to ROOM_USER.
        showRoomUserDialog(activity, roomInfoModel, UserManagerTypeEnum.ROOM_USER);
    }

    /**
     * Works like showRoomUserDialog but passes only the two ids, under "extra_l_id" and
     * "extra_live_id", and uses the tag "routerNewUser".
     */
    public static void showNewUserDialog(BaseLingJiActivity activity, String lId, String liveId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_l_id", lId);
        bundle.putSerializable("extra_live_id", liveId);
        DialogFragment dialog =
                (DialogFragment) NavigationHelper.navigateWithBundle("/live/new_user", bundle);
        dialog.show(activity.getSupportFragmentManager(), "routerNewUser");
    }

    public static void openMyLive() {
        NavigationHelper.navigate("/live/my_live");
    }

    /**
     * 跳直播详情页
     *
     * @param context
     * @param liveInfo
     */
    public static void enterLiveRoom(FragmentActivity context,
                                     LiveInfoModel liveInfo) {
        // A null model returns at once, with no permission prompt and no navigation.
        if (liveInfo == null) {
            return;
        }
        // With no activity there is nothing to show a prompt on, so the else branch opens the room
        // without checking the microphone permission.
        if (context != null) {
            PermissionRequester permissionFlow =
                    new PermissionRequester();
            PermissionRationale[] permissionRationales =
                    new PermissionRationale[]{new PermissionRationale(
                            context, R.string.live_permission_record_audio_tip,
                            R.string.live_permission_record_audio_denied_tip)};
            // If record-audio is already granted, the room opens straight away and the rationale
            // built above goes unused.
            if (PermissionRequest.hasPermission(context, "android.permission.RECORD_AUDIO")) {
                openLiveRoom(liveInfo);
            } else {
                // 需要权限
                permissionFlow
                        .requestPermissions(context, new String[]{"android.permission.RECORD_AUDIO"},
                                permissionRationales)
                        .compose(LifecycleTransformers.bindToLifecycle(context))
                        .subscribe(new Consumer<PermissionRequester.PermissionResult>() {
                            @Override
                            public void accept(PermissionRequester.PermissionResult result) throws Exception {
                                if (result.isGranted()) {
                                    openLiveRoom(liveInfo);
                                }
                            }
                        });
            }
        } else {
            openLiveRoom(liveInfo);
        }
    }

    public static void openLiveRoom(LiveInfoModel liveInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_live_info", liveInfo);
        // When live is enabled, the audio room page opens with the bundle. Otherwise the same
        // bundle is broadcast as "action_go_live_fragment" and the home screen is routed to its
        // RECOMMEND tab.
        if (AppConfig.getInstance().isLiveEnabled()) {
            NavigationHelper.navigateWithBundle("/live/audio_room", bundle);
        } else {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            BroadcastUtils.sendBroadcast4("action_go_live_fragment", intent);
            HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
            if (service != null) {
                service.routerHomeRecommend(HomeSubTypeEnum.RECOMMEND, null);
            }
        }
    }

    public static void openLiveOver(IMRoomInfoModel infoModel,
                                    IMOverLiveModel imOverLiveModel, boolean followed,
                                    NavigationCallback navigationCallback) {
        // Without room info nothing is sent, not even the fallback broadcast.
        if (infoModel == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_room_info", infoModel);
        bundle.putSerializable("extra_over_live_info", imOverLiveModel);
        bundle.putBoolean("extra_follow_host", followed);
        if (AppConfig.getInstance().isLiveEnabled()) {
            // Only the enabled branch detaches the room manager's data-store listener, and only
            // this branch receives navigationCallback. In the broadcast branch the callback is
            // never invoked.
            LiveRoomManager.getInstance().removeComponentDataStoreListener();
            NavigationHelper.navigateWithCallback("/live/over", bundle,
                    navigationCallback);
        } else {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            BroadcastUtils.sendBroadcast4("action_go_live_from_foreshow_over", intent);
        }
    }

    /**
     * 跳八字详情页
     *
     * @param activity
     * @param gender
     * @param birthday
     * @param analyzeType
     */
    public static void openBaziAnalyze(Activity activity, int gender, long birthday,
                                       AnalyzeTypeEnum analyzeType, int requestCode) {
        // A negative birthday shows the live_room_fix_info toast and opens nothing. Zero and
        // positive values pass this check.
        if (birthday < 0) {
            ToastUtils2.showToast(activity, activity.getString(R.string.live_room_fix_info));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("extra_gender", gender);
        bundle.putLong("extra_birthday", birthday);
        bundle.putSerializable("extra_analyze_type", analyzeType);
        // -1 is the value openBaziAnalyzeDefault passes. Any other code, including 0, adds
        // "extra_has_send" = true; for example 100 sets the flag, while -1 leaves the key absent.
        if (requestCode != -1) {
            bundle.putBoolean("extra_has_send", true);
        }
        // The -1 code is still handed to navigateForResult, so the no-result case relies on how
        // NavigationHelper treats it.
        NavigationHelper.navigateForResult(activity, "/live/live_bazi",
                requestCode, bundle);
    }

    /**
     * 打开排盘页面不接受返回值
     *
     * @param activity
     * @param gender
     * @param birthday
     * @param analyzeType
     */
    public static void openBaziAnalyzeDefault(Activity activity, int gender, long birthday,
                                              AnalyzeTypeEnum analyzeType) {
        // Using -1 keeps "extra_has_send" unset in openBaziAnalyze.
        openBaziAnalyze(activity, gender, birthday, analyzeType,
                -1);
    }
    public static void openRoomServer(Activity activity, String roomId, String id,
                                      String serverId, int requestCode) {
        // The three ids travel as strings, and the result comes back to the activity under the
        // caller's requestCode.
        Bundle bundle = new Bundle();
        bundle.putString("extra_room_id", roomId);
        bundle.putString("extra_id", id);
        bundle.putString("extra_server_id", serverId);
        NavigationHelper.navigateForResult(activity, "/live/room_server", requestCode, bundle);
    }

    /**
     * 跳测评页面
     */
    public static void openAssessLive() {
        NavigationHelper.navigate("/answer/assess_live");
    }

    /**
     * 跳申请上麦页面
     *
     * @param liveId
     * @param lId
     * @param uId
     * @param theme
     * @param question
     * @param isTarot
     */
    public static void openLiveUpApply(Activity activity, String liveApplyId, String uId,
                                       String lId, String liveId, String theme, String question,
                                       boolean isTarot, int requestCode) {
        // The parameters run liveApplyId, uId, lId, which differs from the order in the doc
        // comment. Every id is a String, so passing them in the wrong order compiles and silently
        // stores the wrong ids.
        Bundle bundle = new Bundle();
        bundle.putString("extra_live_apply_id", liveApplyId);
        bundle.putString("extra_l_id", lId);
        bundle.putString("extra_u_id", uId);
        bundle.putString("extra_live_id", liveId);
        bundle.putString("extra_live_theme", theme);
        bundle.putString("extra_live_question", question);
        bundle.putBoolean("extra_live_is_tarot", isTarot);
        NavigationHelper.navigateForResult(activity, "/live/live_up_apply_for", requestCode, bundle);
    }

    /**
     * 用户退出聊天室
     *
     * @param lId
     */
    public static Observable<Boolean> exitRoom(String lId) {
        // With no room information the user counts as already out: an Observable of TRUE is
        // returned, with no tracking, no seat withdrawal and no engine call.
        RoomInformationModel roomInformationModel =
                LiveRoomManager.getInstance().getLiveRoomViewModel().getRoomInformationLiveData();
        if (roomInformationModel == null) {
            return Observable.just(Boolean.TRUE);
        }
        IMRoomInfoModel imRoomInfoModel = roomInformationModel.getRoomInfo();
        // The browse event is recorded before the seat withdrawal and the leave request.
        LiveRoomTracker.trackBrowseLive(AppContextHolder.getInstance().getContext(), imRoomInfoModel.getId(),
                imRoomInfoModel.getUid());
        // 用户退出房间时，将自己移出排麦队列
        kickOutFromSeatQueue();
        // The engine is fetched, then the room id is stored on the shared constants, and only then
        // is leaveRoom called. Its result is wrapped as the returned Observable.
        AudioRoomEngine audioRoomEngine = LivestreamConstants.getInstance().getConfig();
        LivestreamConstants.getInstance().setRoomId(lId);
        return Observable.wrap(audioRoomEngine.leaveRoom());
    }

    /**
     * 当前用户在排麦队列中时，将其移出队列
     */
    public static void kickOutFromSeatQueue() {
        // The room and live ids come from RoomInfoHolder, while the apply id comes from the
        // LiveRoomManager view model.
        IMRoomInfoModel roomInfo = RoomInfoHolder.getRoomInfo();
        LiveRoomManager roomManager = LiveRoomManager.getInstance();
        String applyId = getSeatQueueApplyId(roomManager);
        // A null or empty apply id means the user is seated or not queued, so no request is made.
        // Otherwise the request is sent with false as its last argument and subscribed with a
        // default consumer, so the caller gets no result.
        if (!TextUtils.isEmpty(applyId)) {
            roomManager.getLiveRoomViewModel()
                    .takeUserKickOutSeatQueue(CLASS_TAG, roomInfo.getId(), roomInfo.getLiveId(), applyId,
                            false)
                    .compose(ProviderFactory.applySchedulers())
                    .subscribe(RxClickUtils.defaultConsumer());
        }
    }

    /**
     * 获取当前用户在排麦队列中的申请id，已在麦上或不在队列中时返回null
     */
    public static String getSeatQueueApplyId(LiveRoomManager roomManager) {
        // The lookup runs in two passes over the same seat list: first the seated users, then the
        // queue.
        IMSeatListModel seatList = roomManager.getLiveRoomViewModel().getRoomInformationLiveData().getSeatList();
        IMSendUserModel currentUser = roomManager.getLiveRoomViewModel().getCurrentUserLiveData();
        // 已在麦上
        if (seatList != null && seatList.getSitUserList() != null && currentUser != null) {
            for (IMOutSitModel model : seatList.getSitUserList()) {
                // The model's uid is the receiver of equals, so the comparison is made from each
                // list entry's side.
                if (model.getUid().equals(currentUser.getUid())) {
                    return null;
                }
            }
        }
        // The first queue entry whose uid matches supplies the result, and an empty apply id
        // becomes null. Callers therefore need only one emptiness check. For example, an entry
        // with applyId "" yields null, so no kick request is made.
        if (seatList != null && seatList.getList() != null && currentUser != null) {
            for (IMOutSitModel model : seatList.getList()) {
                if (model.getUid().equals(currentUser.getUid())) {
                    String applyId = model.getApplyId();
                    return TextUtils.isEmpty(applyId) ? null : applyId;
                }
            }
        }
        // Reached when the user is in neither list or when any required piece is null.
        return null;
    }

}
