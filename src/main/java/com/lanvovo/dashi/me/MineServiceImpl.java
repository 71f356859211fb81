/*
 * Implements the "mine" module service that other modules obtain through the router path on the
 * class. It covers logout cleanup, the name of the fragment class, follow-status requests, and
 * navigation to the member and follow-list screens. forceLogout reports the logout when a uid is
 * stored and logs out of chat. It then either stops the current FM live or closes the live
 * notification through the home service, and clears login state last. reqFollow passes the
 * follow-status reply to the caller first. When asked, and when the reply holds data, it checks
 * whether the first teacher is live and shows a notice whose click returns to or enters that room.
 */
package com.lanvovo.dashi.me;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.livestream.im.ChatApi;
import com.lanvovo.dashi.me.core.MeApi;
import com.lanvovo.dashi.me.main.MeFragment;
import com.lanvovo.dashi.service.router.RoomActivityChecker;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ListUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.BaseAppNotifyView;

import io.reactivex.Observable;

import java.util.List;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 我的模块服务
 */
@Route(path = "/mines/main", name = "我的模块服务")
public class MineServiceImpl implements MineService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void forceLogout(Context context, String source, boolean openLogin) {
        String uid = AppConfig.getStore().getUid();
        // The report is sent only for a stored uid, with source as the tag and the uid as the
        // token; with an empty uid it is skipped.
        if (!TextUtils.isEmpty(uid)) {
            MeApi.submitReport(context, source, uid).subscribe(RxUtil.defaultSubscriber());
        }
        // Runs whether or not a uid exists; this and the report are fire-and-forget subscriptions
        // that are not awaited before login state is cleared.
        ChatApi.logout2().subscribe(RxUtil.defaultSubscriber());
        HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        if (homeService != null) {
            // Only an FM live leads to exitFM; any other current live, including null, takes the
            // else branch and closes the live notification.
            if (homeService.getCurrentLive() instanceof FMLiveCurrentModel) {
                FMService fmService = (FMService) NavigationHelper.navigate("/fms/main");
                if (fmService != null) {
                    fmService.exitFMLive(context);
                }
            } else {
                LiveService liveService = (LiveService) NavigationHelper.navigate("/lives/main");
                if (liveService != null) {
                    liveService.closelLiveNotification();
                }
            }
        }
        // Clearing login state is the final step, after the report and chat logout have been
        // issued; openLogin is passed straight through.
        LoginStore.logout(openLogin);
    }

    @Override
    public String getMineFragment() {
        // Returns a class name rather than an instance, so the caller builds the fragment itself.
        return MeFragment.class.getName();
    }

    @Override
    public void reqFollow(final FragmentActivity activity, String source, List<String> teacherIds,
                          boolean isCheckLive,
                          final HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>> callback) {
        MeApi.requestFollowStatus(activity, source, teacherIds, new HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
            @Override
            public void onSuccess(HttpModel<List<FollowTeaRrequestModel>> t) {
                // The caller gets every reply, failed or empty ones included, before any live
                // check runs.
                callback.onSuccess(t);
                // Both a successful data flag and a non-empty list are required, and only the
                // first teacher in the list is checked for a live room.
                boolean checkLive = HttpModel.dataSuccess(t) && !ListUtil.isEmpty(t.getData());
                if (checkLive && isCheckLive) {
                    checkLiveStatus(activity, t.getData().get(0));
                }
            }
        });
    }

    @Override
    public Observable<HttpModel<List<FollowTeaRrequestModel>>> requestFollowInObservable(Context context, String source, List<String> teacherIds) {
        return MeApi.fetchFollowStatus(context, source, teacherIds);
    }

    @Override
    public void routerMember() {
        MeNavigator.openNewUserVip();
    }

    @Override
    public void routerUserFollow(boolean isFan, String text, String uid) {
        MeNavigator.openLikeList(isFan, text, uid);
    }

    @Override
    public void routerUserFollow(boolean isTeacher, String token, String text, boolean isEnd) {
        MeNavigator.openLikeListTeacherOnly(true, token, text, isEnd);
    }

    /**
     * 检测是否直播中,若是直播中需要进入直播
     *
     * @param followTea 关注的老师信息
     */
    private void checkLiveStatus(Activity activity, FollowTeaRrequestModel followTea) {
        // Only the live status shows the notice; for any other status the method does nothing.
        if (followTea.getStatus() == LiveStatusEnum.LIVE_ING.getCode()) {
            FollowTeaRrequestModel.TeacherModel teacher = followTea.getTeacher();
            final FollowTeaRrequestModel.RoomInfoModel roomInfo = followTea.getRoomInfo();
            String name = teacher.getNickname();
            BaseAppNotifyView.show(activity, activity.getString(R.string.me_tea_live_tip,name), teacher.getAvatar(), new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    String liveRoomActivityName = RoomActivityChecker.audioLiveRoomActivityClass;
                    try {
                        // If the audio live room is already on the activity stack, the activities
                        // above it are finished to bring it back instead of opening a second room.
                        if (ActivityStack.getInstance().findActivity(Class.forName(liveRoomActivityName)) != null) {
                            ActivityStack.getInstance().finishActivitiesAbove(Class.forName(liveRoomActivityName));
                        } else {
                            routeLiveService(roomInfo);
                        }
                    } catch (ClassNotFoundException e) {
                        // If the configured class name cannot be loaded, the click only prints the
                        // stack trace and navigates nowhere.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void routeLiveService(FollowTeaRrequestModel.RoomInfoModel roomInfo) {
        // Does nothing when the live service cannot be resolved; otherwise it copies the group,
        // live and room ids into a new LiveInfoModel for routing.
        LiveService service = (LiveService) NavigationHelper.navigate("/lives/main");
        if (service != null) {
            LiveInfoModel liveInfoModel = new LiveInfoModel();
            liveInfoModel.setImGroupId(roomInfo.getImGroupId());
            liveInfoModel.setLiveId(roomInfo.getLiveId());
            liveInfoModel.setId(roomInfo.getId());
            service.routerLiveRoom(liveInfoModel);
        }
    }
}
