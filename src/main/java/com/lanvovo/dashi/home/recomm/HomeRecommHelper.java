/*
 * Runs start-up work for a home screen, built from a fragment whose lifecycle and activity every
 * request and receiver here is tied to. Construction attaches a daily-activity dialog helper,
 * registers two broadcast receivers and may fetch the ingot rate. Callers then trigger autoLogin,
 * loadWelcomeAd, loadBanners, loadLtvId, showDialogs and onResume as needed. A successful login
 * fans out to IM login, push-token upload, coin and SVIP loading and a newcomer guide. A
 * successful IM login attaches a listener that turns incoming messages into dialogs or a room
 * logout. Results go to UserStore, SplashAdCache, broadcasts and dialogs rather than being
 * returned.
 */
package com.lanvovo.dashi.home.recomm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.dailyactivity.DailyActivityHelper;
import com.lanvovo.dashi.dailyactivity.model.NewComerActivityModel;
import com.lanvovo.dashi.home.NewComerGuilder;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.core.HomeCoverCacheHelper;
import com.lanvovo.dashi.home.core.HomeRequestApi;
import com.lanvovo.dashi.home.core.LtvIdModel;
import com.lanvovo.dashi.home.core.WelcomeAdModel;
import com.lanvovo.dashi.home.dialog.SVIPRightsDialog;
import com.lanvovo.dashi.home.event.ActivityEventCallbacks;
import com.lanvovo.dashi.home.eventstep.ActivityEventDispatcher;
import com.lanvovo.dashi.home.im.ImNoticeDialogs;
import com.lanvovo.dashi.home.main.HomeActivity;
import com.lanvovo.dashi.live.LiveRequestApi;
import com.lanvovo.dashi.live.room.enums.TeacherConnTypeEnum;
import com.lanvovo.dashi.livestream.im.ImClient;
import com.lanvovo.dashi.livestream.im.ImListeners;
import com.lanvovo.dashi.livestream.model.IMExpnoticeModel;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnEndModel;
import com.lanvovo.dashi.livestream.model.IMLotteryModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMSVipNotificationModel;
import com.lanvovo.dashi.livestream.model.IMUserLevelUpModel;
import com.lanvovo.dashi.pay.internal.PayRequestApi;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRate;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.base.SplashAdCache;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelConverter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.manager.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.store.AppSettings;
import com.talvavan.lingjidashi.base.lib.store.UserStore;
import com.talvavan.lingjidashi.base.lib.store.event.EventNotifier;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastSender;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import im.zego.zegoexpress.ZegoExpressEngine;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeRecommHelper {
    private static final String TAG = "HomeHelper";

    /**
     * Fires on the "shakeDownSuccess" broadcast registered in the constructor and shows a lottery
     * dialog built locally rather than received from IM.
     */
    private BroadcastReceiver shakeDownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // A missing extra gives 0, so the dialog still shows and reports zero tickets.
            int ticket = intent.getIntExtra("ticket", 0);
            IMLotteryModel model = new IMLotteryModel();
            model.setImageUrl("https://img.example/image/yqw/40eda66dc267e2-149x81.png");
            model.setPrizeType("shakedown_success");
            IMLotteryModel.DescBean descBean = new IMLotteryModel.DescBean();
            // The text comes from the helper's own activity resources, but the dialog is shown on
            // whichever activity is on top of the stack.
            descBean.setContent(HomeRecommHelper.this.getActivity().getResources().getString(
                    R.string.home_shakedown_success_txt, ticket));
            // The ticket count is added as text to the highlight list, e.g. ticket 5 gives ["5"],
            // so the same number formatted into the content can be marked.
            List<String> hl = new ArrayList<String>();
            hl.add("" + ticket);
            descBean.setHighlight(hl);
            model.setDesc(descBean);
            ImNoticeDialogs.getInstance().showLotteryDialog(ActivityStackManager.getInstance().getCurrentActivity(), model);
        }
    };
    private Fragment fragment;
    private FragmentActivity activity;
    /**
     * Used only by loadBanners to fetch banners and hand them back through callbacks.
     */
    private ActivityEventDispatcher bannerManager;
    /**
     * Attached to the activity in the constructor; autoLogin and onResume refresh it, showDialogs
     * shows what it holds, and loadBanners queues banners into it.
     */
    private DailyActivityHelper dialogHelper;
    private LoginService loginService;
    private UserViewModel userViewModel;
    /**
     * Added to ImClient only after a successful IM login, in handleImLoginResult.
     */
    private ImListeners.MessageListener imMessageListener = new ImListeners.SimpleMessageListener() {
        @Override
        public void onNewMessages(List<IMMessageInfoModel> msgs) {
            // Each message is handled on its own; a type that matches no branch below is ignored,
            // and a skipped message does not stop the rest of the batch.
            for (IMMessageInfoModel msgInfo : msgs) {
                String msgType = msgInfo.getMsgType();
                // Looked up per message so each dialog targets the activity on top at the time it
                // is handled.
                Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
                String msgTag = "msgType = " + msgType + " currentActivity = " + currentActivity;
                if ("user_level_up".equals(msgType)) {
                    // The cast assumes getMsgInfo holds the model matching msgType; a different
                    // type there throws ClassCastException inside the listener.
                    IMUserLevelUpModel infoModel = (IMUserLevelUpModel) msgInfo.getMsgInfo();
                    // Guests get no level-up dialog, and a message with no info is skipped.
                    if (infoModel == null || AppSettings.getInstance().isGuest()) {
                        continue;
                    }
                    ImNoticeDialogs.getInstance().showLevelUpDialog(ActivityStackManager.getInstance().getCurrentActivity(), infoModel);
                } else if ("exp_notice".equals(msgType)) {
                    IMExpnoticeModel expnoticeModel = (IMExpnoticeModel) msgInfo.getMsgInfo();
                    // As with level-up, guests and empty notices are skipped.
                    if (expnoticeModel == null || AppSettings.getInstance().isGuest()) {
                        continue;
                    }
                    ImNoticeDialogs.getInstance().showExpNoticeDialog(ActivityStackManager.getInstance().getCurrentActivity(), expnoticeModel.getExp(), expnoticeModel.getContent(), expnoticeModel.getImg());
                } else if ("vote_prize".equals(msgType)) {
                    IMLotteryModel model = (IMLotteryModel) msgInfo.getMsgInfo();
                    // Lottery dialogs are shown for guests too; only a missing model skips them.
                    if (model == null) {
                        continue;
                    }
                    ImNoticeDialogs.getInstance().showLotteryDialog(ActivityStackManager.getInstance().getCurrentActivity(), model);
                } else if ("svip_pay_notification".equals(msgType)) {
                    // Both broadcasts go out even when the model is null; "SVIP_INFO_REFRESH"
                    // reaches the receiver from registerSvipRefreshReceiver, which calls
                    // loadSvipInfo.
                    BroadcastSender.send("action_refresh_teacher_info");
                    BroadcastSender.send("SVIP_INFO_REFRESH");
                    IMSVipNotificationModel model = (IMSVipNotificationModel) msgInfo.getMsgInfo();
                    if (model != null) {
                        SVIPRightsDialog.show(ActivityStackManager.getInstance().getCurrentActivity(), model);
                    }
                } else if ("live_teacher_conn_end".equals(msgType)) {
                    IMLiveTeacherConnEndModel model = (IMLiveTeacherConnEndModel) msgInfo.getMsgInfo();
                    Activity topActivity = ActivityStackManager.getInstance().getCurrentActivity();
                    // Only the default connection type is acted on, and only while the home screen
                    // is on top; a message of this type with no info is skipped.
                    if (model != null && TeacherConnTypeEnum.DEFAULT.getType().equals(model.getType()) && topActivity instanceof HomeActivity) {
                        String exitRoomId = model.getExitRoomId();
                        // Logs the shared Zego engine out of the room named by the message.
                        ZegoExpressEngine.getEngine().logoutRoom(exitRoomId);
                    }
                }

            }
        }
    };

    /**
     * Setup order matters: the dialog helper is attached before anything can refresh it, and the
     * receivers are registered before any login work starts.
     */
    public HomeRecommHelper(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.e();
        loginService = ServiceRouter.getLoginService();
        // The view model is scoped to the fragment, so it lives as long as that fragment's
        // view-model store.
        userViewModel = ViewModelProviders
                .of(fragment, UserViewModelFactory.getInstance())
                .get(UserViewModel.class);
        bannerManager = new ActivityEventDispatcher();
        dialogHelper = new DailyActivityHelper();
        dialogHelper.attach(activity);
        registerShakeDownReceiver();
        registerSvipRefreshReceiver();
        // Because of the OR, the ingot rate is skipped only when isReviewing is true and the user
        // is a guest; any other combination loads it.
        if (!AppSettings.getInstance().isReviewing()
                || !AppSettings.getInstance().isGuest()) {
            loadIngotRate();
        }
    }

    /**
     * Downloads the splash cover into the cover cache dir under the model's file name; if that
     * file is already present it returns at once and saves nothing to SplashAdCache.
     */
    private void downloadWelcomeAd(final JSONObject jsonObject, WelcomeAdModel model) throws Exception {
        final File file = HomeCoverCacheHelper.getCoverCacheDir(activity);
        final File cacheFile = new File(file, model.getFileName());
        if (cacheFile.isFile() && cacheFile.exists()) {
            return;
        }
        OkGo.<File>get(model.getCover())
                .tag(TAG)
                .execute(new FileCallback(file.getAbsolutePath(), model.getFileName()) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The ad JSON is saved only after the callback reports success and the
                        // file is found on disk, so the saved entry refers to a cover that is
                        // present.
                        if (cacheFile.isFile() && cacheFile.exists()) {
                            SplashAdCache.save(jsonObject.toString());
                        }
                    }
                });
    }

    /**
     * The receiver is anonymous and only reloads SVIP info; it is registered against the fragment
     * as lifecycle owner.
     */
    private void registerSvipRefreshReceiver() {
        new BroadcastRegistry(getLifecycleOwner()).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                HomeRecommHelper.this.loadSvipInfo();
            }
        }, "SVIP_INFO_REFRESH");
    }

    private void registerShakeDownReceiver() {
        new BroadcastRegistry(getLifecycleOwner()).register(shakeDownReceiver, "shakeDownSuccess");
    }

    /**
     * Uses the cloud id and signature from the loaded user; errors go to the shared error consumer
     * and leave the message listener unattached.
     */
    private void loginIm(User user) {
        ImClient.login(user.getCloudId(), user.getCloudSign())
                .as(RxTimingUtils.autoDispose(getActivity()))
                .subscribe(model -> handleImLoginResult(model), RxClickUtils.errorConsumer());
    }

    private void handleImLoginResult(IMResultModel resultModel) throws Exception {
        // Only a non-null, successful result attaches the listener, so failed logins deliver no IM
        // notices.
        if (resultModel != null && resultModel.isSuccess()) {
            ImClient.addMessageListener(imMessageListener);
        }
    }

    private LifecycleOwner getLifecycleOwner() {
        return fragment;
    }

    private void uploadDeviceToken() {
        String token = AppSettings.getInstance().getDeviceToken();
        String tokenMessage = "当前设备，友盟DeviceToken -> " + token;
        // Nothing is sent when no device token has been stored yet.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        HomeRequestApi.registerPushToken(getActivity(), TAG, token)
                .compose(RxSchedulerUtils.ioToMain())
                .as(RxTimingUtils.autoDispose(getLifecycleOwner()))
                .subscribe(model -> {
                    if (model != null) {
                        model.success();
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * Requests the splash-page ad, starts a cover download for the first valid entry, and
     * otherwise saves an empty string to SplashAdCache.
     */
    public void loadWelcomeAd() {
        HomeRequestApi.getHomeRecommendAd(getActivity(), TAG, AdSourceEnum.SPLASH_PAGE)
                .compose(RxSchedulerUtils.ioToMain())
                .as(RxTimingUtils.autoDispose(getLifecycleOwner()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            // Both 200 and 1 count as success.
                            if (code == 200 || code == 1) {
                                JSONArray array = jsonObject.getJSONArray("data");
                                if (array != null && array.length() > 0) {
                                    // Only the first element of the data array is used; later
                                    // entries are ignored.
                                    JSONObject dataObj = array.getJSONObject(0);
                                    WelcomeAdModel welcomeAdModel = WelcomeAdModel.strToWelcomeAdModel(dataObj);
                                    if (welcomeAdModel.dataValid()) {
                                        downloadWelcomeAd(dataObj, welcomeAdModel);
                                        // Returning here skips the save below, so the download
                                        // path leaves SplashAdCache to the download callback.
                                        return;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                        // Reached on a non-success code, an empty or missing array, an invalid
                        // model or any parse error, all of which the catch above swallows.
                        SplashAdCache.save("");
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * 自动登录
     */
    public void autoLogin() {
        // The dialog helper is refreshed before the login check, so it runs even when loginService
        // is null.
        dialogHelper.refresh();

        // 自动登录
        if (loginService != null) {
            // A true result loads the full user; false falls back to a visitor login whose result
            // is discarded.
            boolean isLogin = loginService.login();
            if (isLogin) {
                userViewModel.loadUser(TAG, true)
                        .compose(RxSchedulerUtils.ioToMain())
                        .as(RxTimingUtils.autoDispose(getLifecycleOwner()))
                        .subscribe(new Consumer<User>() {
                            @Override
                            public void accept(User user) throws Exception {
                                // These run in order on each loaded user: IM login, push-token
                                // upload, then coins, which also starts the SVIP load.
                                loginIm(user);
                                uploadDeviceToken();
                                loadUserCoin();
                                // Only new users get the guide, built on the helper's activity.
                                if (user.isNewUser()) {
                                    new NewComerGuilder(HomeRecommHelper.this.activity).showGuide();
                                }
                            }
                        }, RxClickUtils.errorConsumer());
            } else {
                userViewModel.loginAsVisitor(TAG)
                        .compose(RxSchedulerUtils.ioToMain())
                        .as(RxTimingUtils.autoDispose(getLifecycleOwner()))
                        .subscribe(RxClickUtils.emptyObserver());
            }
        }
    }

    /**
     * Stores the rate, first-order return and two mode flags in UserStore; a response with null
     * data leaves the stored values unchanged.
     */
    public void loadIngotRate() {
        PayRequestApi.getIngotRate(getActivity(), TAG)
                .map(new HttpModelConverter<>())
                .compose(RxSchedulerUtils.ioToMain())
                .as(RxTimingUtils.autoDispose(getActivity()))
                .subscribe(new Consumer<HttpModel<IngotRate>>() {
                    @Override
                    public void accept(HttpModel<IngotRate> model) throws Exception {
                        IngotRate ingotRate = model.getData();
                        if (ingotRate != null) {
                            UserStore.setCoinFxrate(ingotRate.getCoinFxrate());
                            UserStore.setFirstOrderReturn(ingotRate.getFirstOrderReturn());
                            UserStore.setChannelVersionVerify(ingotRate.isChannelVersionVerify());
                            UserStore.setVisitorMode(ingotRate.isVisitorMode());
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    public void loadUserCoin() {
        // SVIP info is requested first and regardless of user id; the coin request below needs a
        // non-empty stored user id.
        loadSvipInfo();
        String userId = UserStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            PayRequestApi.getUserCoin(getActivity(), TAG, userId)
                    .map(new HttpModelConverter<>())
                    .compose(RxSchedulerUtils.ioToMain())
                    .as(RxTimingUtils.autoDispose(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel<UserCoinModel>>() {
                        @Override
                        public void accept(HttpModel<UserCoinModel> userCoinModelHttpModel) throws Exception {
                            UserCoinModel userCoinModel = userCoinModelHttpModel.getData();
                            // Null data leaves the stored coin count unchanged.
                            if (userCoinModel != null) {
                                UserStore.setCoinNum(userCoinModel.getCoinNum());
                            }
                        }
                    }, RxClickUtils.errorConsumer());
        }
    }

    /**
     * Shows pending dialogs unless popups are disabled in settings.
     */
    public void showDialogs() {
        if (dialogHelper == null) {
            return;
        }
        if (AppSettings.getInstance().isPopupDisabled()) {
            return;
        }
        dialogHelper.showPendingDialogs();
    }

    /**
     * Refreshes the dialog helper so it is current before showDialogs is next called.
     */
    public void onResume() {
        if (dialogHelper != null) {
            dialogHelper.refresh();
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void loadSvipInfo() {
        // Guests never request SVIP info, so their stored flag is not updated here.
        if (AppSettings.getInstance().isGuest()) {
            return;
        }
        // The request tag is the class name, not TAG.
        LiveRequestApi.getSvipInfo(getActivity(), getClass()
                .getName())
                .compose(RxSchedulerUtils.ioToMain())
                .as(RxTimingUtils.autoDispose(getActivity()))
                .subscribe(model -> {
                    // The flag is stored before "ACTION_OPEN_SVIP" is posted, so listeners can
                    // read the new value from UserStore.
                    if (model.success() && model.getData() != null) {
                        UserStore.setSvipOpen(model.getData().isOpen());
                        EventNotifier.getInstance().post("ACTION_OPEN_SVIP", "");
                    }
                }, e -> {
                });
    }

    public void loadLtvId() {
        HomeRequestApi.getLtvId(getActivity(), TAG)
                .compose(RxSchedulerUtils.ioToMain())
                .as(RxTimingUtils.autoDispose(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<LtvIdModel>>() {
                    @Override
                    public void accept(HttpModel<LtvIdModel> model) throws Exception {
                        // The id is read and passed on only when dataSuccess holds for the
                        // response.
                        if (HttpModel.dataSuccess(model)) {
                            String id = model.getData().getLtvId();
                            com.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2.Wwwwwwwwwwwwwwwwwwwwwwwww()
                                    .Wwwwwwwwwwwwwwww(id);
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    public void loadBanners() {
        bannerManager.load(getActivity(), new ActivityEventCallbacks.EventCallback() {
            @Override
            public boolean onBanner(BannerModel.Banner banner) {
                // A null banner, or popups being disabled, returns false and queues nothing.
                if (banner == null || AppSettings.getInstance().isPopupDisabled()) {
                    return false;
                }
                // Banners become dialogs shown later by showDialogs, not at once.
                dialogHelper.addBannerDialog(banner);
                return true;
            }

            @Override
            public boolean onNewComerActivity(NewComerActivityModel newcomerActivity) {
                // Returns true without using the newcomer model.
                return true;
            }
        });
    }
}
