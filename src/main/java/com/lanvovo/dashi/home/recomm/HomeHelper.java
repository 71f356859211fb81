/*
 * Runs the home screen's startup and sync work for a host fragment. The constructor takes the host
 * activity, attaches a floating entry view, registers a receiver for shake-down broadcasts and
 * requests the ingot-rate visitor flag. Callers then drive the rest: loginAndSync shows the
 * floating entry and, when loginService.login() returns true, reloads the user and chains IM
 * login, device-token registration, the coin balance and the ingot-rate settings; otherwise it
 * only refreshes user info. Results are written into shared stores (LoginStore, DashiBaseSettings,
 * ConfigHolder) rather than returned, each request is bound to the fragment's or activity's
 * lifecycle, and IM messages and broadcasts become popups on the activity at the top of
 * ActivityStack.
 */
package com.lanvovo.dashi.home.recomm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.dailyactivity.FloatingEntryView;
import com.lanvovo.dashi.dailyactivity.model.NewComerActivityModel;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.popup.HomePopupManager;
import com.lanvovo.dashi.home.popup2.PopupHandler;
import com.lanvovo.dashi.home.strategy.callback.PopupCallback;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.core.LtvIdModel;
import com.lanvovo.dashi.home.core.WelcomeAdCacheUtils;
import com.lanvovo.dashi.home.core.WelcomeAdModel;
import com.lanvovo.dashi.livestream.im.ImClient;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener;
import com.lanvovo.dashi.livestream.im.listener.SimpleImMessageListener;
import com.lanvovo.dashi.livestream.model.IMExpnoticeModel;
import com.lanvovo.dashi.livestream.model.IMLotteryModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMUserLevelUpModel;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRate;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>Description: Home页业务帮助类</p>
 *
 */
public class HomeHelper {

    private static final String TAG = "HomeHelper";

    /**
     * Taken from ServiceRouter and may be null, in which case loginAndSync only shows the floating
     * entry and starts no sync.
     */
    private LoginService loginService;

    /**
     * Obtained through ViewModelProviders with the host fragment as scope, so it is the fragment's
     * view model instance rather than one owned by this helper.
     */
    private UserViewModel userViewModel;

    /**
     * 弹窗管理器
     */
    private PopupHandler popupHandler;

    /**
     * Home Activity 上的悬浮窗控制者
     */
    private FloatingEntryView floatingEntryView;


    // Component area

    /**
     * 宿主 Fragment
     */
    private Fragment fragment;

    /**
     * 宿主 Activity
     */
    private FragmentActivity activity;

    /**
     * 广播
     */
    private BroadcastReceiver shakeDownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "ticket" extra falls back to 0, so the popup then reports zero tickets
            // instead of being skipped.
            if (intent != null) {
                int ticket = intent.getIntExtra("ticket", 0);
                IMLotteryModel mIMLotteryModel = new IMLotteryModel();
                mIMLotteryModel.setImageUrl("https://static.example/image/yqw/" +
                        "40eda66dc267e2-149x81.png");
                mIMLotteryModel.setPrizeType("shakedown_success");
                // The ticket count goes both into the formatted text and, as a string, into the
                // highlight list, so the popup can mark that number; for ticket 5 the highlight
                // list is ["5"].
                IMLotteryModel.DescBean descModel = new IMLotteryModel.DescBean();
                // getActivity() is the host activity captured in the constructor and is used here
                // only for string resources, while the popup itself is shown on ActivityStack's
                // current activity, which may be another screen.
                descModel.setContent(getActivity().getResources().getString
                        (R.string.home_shakedown_success_txt, ticket));
                List<String> list = new ArrayList<>();
                list.add("" + ticket);
                descModel.setHighlight(list);
                mIMLotteryModel.setDesc(descModel);
                HomePopupManager.getInstance().showLotteryPopup(ActivityStack.getInstance()
                        .getCurrentActivity(), mIMLotteryModel);

            }
        }
    };

    /**
     * 公共消息监听
     */
    private ImMessageListener imListener = new SimpleImMessageListener() {
        @Override
        public void onNewMessages(List<IMMessageInfoModel> result) {
            // Each message in the batch is checked on its own, so one batch can raise several
            // popups; message types other than the three below are ignored.
            for (IMMessageInfoModel info : result) {
                String msgType = info.getMsgType();
                String logMsg = "msgType = " + msgType + " currentActivity = " + ActivityStack.getInstance().getCurrentActivity();
                // Level-up and experience popups are suppressed while AppConfig reports a teacher
                // room, but vote-prize popups are shown regardless of that flag.
                if ("user_level_up".equals(msgType)) {
                    // 等级信息变化了
                    IMUserLevelUpModel levelUp = (IMUserLevelUpModel) info.getMsgInfo();
                    if (levelUp != null && !AppConfig.getInstance().isInTeacherRoom()) {
                        HomePopupManager.getInstance().showRankUpgradePopup(ActivityStack.getInstance().getCurrentActivity(), levelUp);
                    }
                } else if ("exp_notice".equals(msgType)) {
                    // 经验值通知
                    IMExpnoticeModel levelUp = (IMExpnoticeModel) info.getMsgInfo();
                    if (levelUp != null && !AppConfig.getInstance().isInTeacherRoom()) {
                        HomePopupManager.getInstance().showExpNotice(ActivityStack.getInstance().getCurrentActivity(), levelUp.getExp(), levelUp.getContent(), levelUp.getImg());
                    }
                } else if ("vote_prize".equals(msgType)) {
                    // 恭喜xxx，获得xxxxx
                    IMLotteryModel mIMLotteryModel = (IMLotteryModel) info.getMsgInfo();
                    if (mIMLotteryModel != null) {
                        HomePopupManager.getInstance().showLotteryPopup(ActivityStack.getInstance().getCurrentActivity(), mIMLotteryModel);
                    }
                }
            }
        }
    };

    /**
     * 构造方法
     *
     * @param fragment 所属主 Fragment
     */
    public HomeHelper(Fragment fragment) {
        this.fragment = fragment;
        // The activity is read once and kept in a field; every later getActivity() call returns
        // this stored value.
        this.activity = fragment.Mm();
        this.loginService = ServiceRouter.getLoginService();
        this.userViewModel = ViewModelProviders.of(fragment, UserViewModelFactory.getInstance())
                .get(UserViewModel.class);

        this.popupHandler = new PopupHandler();
        this.floatingEntryView = new FloatingEntryView();
        // Attaching needs the activity, so this has to follow the assignment above; the show and
        // hide methods below only act on the view attached here.
        this.floatingEntryView.attach(this.activity);

        // Registered through a BroadcastRegistry built with the fragment as lifecycle owner, so
        // the receiver is set up against the fragment, not the activity.
        registerShakeReceiver();

        loadIngotRateInfo();
    }

    /**
     * Uses the same ingot-rate request as loadIngotRateSettings but stores only the visitor-mode
     * flag; the rate, rebate count and verification flag are stored only by that later call.
     */
    private void loadIngotRateInfo() {
        PayApi.fetchIngotRate(this.getActivity(), "HomeHelper")
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(new Consumer<HttpModel<IngotRate>>() {
                    @Override
                    public void accept(HttpModel<IngotRate> ingotRateHttpModel) throws Exception {
                        IngotRate rate = ingotRateHttpModel.getData();
                        // A response without data leaves the stored visitor mode unchanged.
                        if (rate != null) {
                            LoginStore.setVisitorMode(rate.isVisitorMode());
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * The image is cached under the ad's file name in the welcome-ad cache directory, and the JSON
     * is saved only once that file exists, so a saved JSON always points at an image already on
     * disk.
     */
    private void cacheWelcomeAd(final JSONObject jsonObject, WelcomeAdModel welcomeAdModel) throws Exception {
        File imageCacheDir = WelcomeAdCacheUtils.getImageCacheDir(activity);
        final File targetFile = new File(imageCacheDir, welcomeAdModel.getFileName());
        // The download runs only when the target file is missing; if the image is already cached,
        // the JSON is saved right away.
        if (!targetFile.isFile() || !targetFile.exists()) {
            // The request is tagged "HomeHelper" so it can be grouped with the other requests this
            // class tags the same way.
            OkGo.<File>get(welcomeAdModel.getCover())
                    .tag("HomeHelper")
                    .execute(new FileCallback(imageCacheDir.getAbsolutePath(), welcomeAdModel.getFileName()) {
                        @Override
                        public void onSuccess(Response<File> response) {
                            // If the download reports success but the file is still missing,
                            // nothing is saved and the previously stored string stays as it was.
                            if (targetFile.isFile() && targetFile.exists()) {
                                DashiBaseSettings.saveString(jsonObject.toString());
                            }

                        }
                    });
        } else {
            DashiBaseSettings.saveString(jsonObject.toString());
        }
    }

    private void registerShakeReceiver() {
        BroadcastRegistry registry = new BroadcastRegistry(this.getLifecycleOwner());
        // Listens for the "shakeDownSuccess" action; each broadcast builds a fresh lottery model
        // and shows one popup.
        registry.registerReceiver(shakeDownReceiver, "shakeDownSuccess");
    }

    /**
     * 触发 IM 登录
     *
     * @param user 用户账户信息
     */
    private void loginIm(User user) {
        // The cloud id and sign come from the user just loaded in loginAndSync; the result goes to
        // onImLoginResult, and errors go to the shared error consumer.
        ImClient.login(user.getCloudId(), user.getCloudSign())
                .as(LifecycleTransformers.bindToLifecycle(this.getActivity()))
                .subscribe(this::onImLoginResult, RxClickUtils.errorConsumer());
    }

    private void onImLoginResult(IMResultModel result) throws Exception {
        // The message listener is added only after a successful login, so a failed or null result
        // means no IM popups until the next login attempt succeeds.
        if (result != null && result.isSuccess()) {
            ImClient.addListener(imListener);
        }
    }

    /**
     * Requests that should stop with the fragment bind to this owner, while the IM login and
     * ingot-rate requests bind to the activity instead.
     */
    private LifecycleOwner getLifecycleOwner() {
        return fragment;
    }

    private void registerDeviceToken() {
        String deviceToken = AppConfig.getInstance().getDeviceToken();
        String logMsg = "当前设备，友盟DeviceToken -> " + deviceToken;
        // With no device token yet (null or empty) no push registration is sent; the next
        // loginAndSync tries again.
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        HomeApiClient.pushRegister(this.getActivity(), "HomeHelper", deviceToken)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(resp -> {
                    if (resp != null) {
                        resp.success();
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * 请求开屏广告接口
     */
    public void loadWelcomeAd() {
        // Requests the splash-page ad and keeps at most one: the first entry of the data array.
        HomeApiClient.fetchAdByType(this.getActivity(), "HomeHelper", AdSourceEnum.SPLASH_PAGE)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        try {
                            JSONObject object = new JSONObject(result);
                            int code = object.getInt("code");
                            // Both 200 and 1 count as success codes; any other code drops through
                            // to clearing the stored ad.
                            if (code == 200 || code == 1) {
                                JSONArray jsonArray = object.getJSONArray("data");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    WelcomeAdModel welcomeAdModel = WelcomeAdModel.strToWelcomeAdModel(jsonObject);
                                    // Only a model that passes dataValid() is cached; an invalid
                                    // first entry clears the stored ad even if later entries
                                    // exist.
                                    if (welcomeAdModel.dataValid()) {
                                        cacheWelcomeAd(jsonObject, welcomeAdModel);
                                        // Returning here skips the overwrite below. For a valid
                                        // ad, the JSON is saved by cacheWelcomeAd once the image
                                        // is on disk, not at this point.
                                        return;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // ignore
                        }
                        // Reached for a non-success code, an empty or missing array, an invalid
                        // model, or any exception while parsing or starting the cache, including
                        // one thrown by cacheWelcomeAd; e.g. code 500 stores "" here.
                        DashiBaseSettings.saveString("");
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * 触发 IM 登录 并 同步用户资料
     */
    public void loginAndSync() {
        // The floating entry is shown before and regardless of the login check.
        this.floatingEntryView.show();

        if (this.loginService != null) {
            // The true flag passed to loadUser and the four follow-up calls apply only on this
            // branch; on the other branch only loadUserInfo runs and its result is discarded by
            // the empty consumer.
            if (this.loginService.login()) {
                // 同步用户资料
                userViewModel.loadUser("HomeHelper", true)
                        .compose(ProviderFactory.create())
                        .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                        .subscribe(new Consumer<User>() {
                            @Override
                            public void accept(User user) throws Exception {

                                // 即时IM登录
                                loginIm(user);
                                // IM PUSH 设备注册
                                registerDeviceToken();
                                //用户学币
                                loadUserCoin();
                                //兑换魔法值 以及提现规则
                                loadIngotRateSettings();
                            }
                        }, RxClickUtils.errorConsumer());
            } else {
                // 同步用户信息，变更登录状态
                userViewModel.loadUserInfo("HomeHelper")
                        .compose(ProviderFactory.create())
                        .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                        .subscribe(RxClickUtils.emptyConsumer(), RxClickUtils.errorConsumer());
            }
        }
    }

    /**
     * 兑换魔法值 以及提现规则
     */
    void loadIngotRateSettings() {
        PayApi.fetchIngotRate(this.getActivity(), "HomeHelper")
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getActivity()))
                .subscribe(new Consumer<HttpModel<IngotRate>>() {
                    @Override
                    public void accept(HttpModel<IngotRate> ingotRateHttpModel) throws Exception {
                        IngotRate rate = ingotRateHttpModel.getData();
                        // With no data, the stored rate, rebate count and verified flag keep their
                        // previous values.
                        if (rate != null) {
                            LoginStore.setIngotRate(rate.getCoinFxrate());
                            LoginStore.setRebateCount(rate.getFirstOrderReturn());
                            LoginStore.setVerified(rate.isChannelVersionVerify());
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * 更新用户金额
     */
    public void loadUserCoin() {
        String uid = LoginStore.getUid();
        // Without a stored uid (null or empty) the balance request is not sent and the stored
        // ingot count is untouched.
        if (!TextUtils.isEmpty(uid)) {
            PayApi.fetchUserCoin(this.getActivity(), "HomeHelper", uid)
                    .map(new HttpModelCheckFunction<>())
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel<UserCoinModel>>() {
                        @Override
                        public void accept(HttpModel<UserCoinModel> userCoinModelHttpModel) throws Exception {
                            UserCoinModel coinModel = userCoinModelHttpModel.getData();
                            if (coinModel != null) {
                                LoginStore.setIngot(coinModel.getCoinNum());
                            }
                        }
                    }, RxClickUtils.errorConsumer());
        }
    }

    /**
     * 隐藏浮窗
     */
    public void hideFloatingEntry() {
        // Reads the field into a local before the null check; the constructor always sets it, so
        // the check only matters if the field is later cleared.
        FloatingEntryView entryView = this.floatingEntryView;
        if (entryView != null) {
            entryView.hide();
        }
    }

    /**
     * 显示浮窗
     */
    public void showFloatingEntry() {
        FloatingEntryView entryView = this.floatingEntryView;
        if (entryView != null) {
            entryView.show();
        }
    }

    /**
     * Returns the activity captured in the constructor, which the helper also uses as a lifecycle
     * owner and as context for requests.
     */
    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * 获取Ltv有效用户标记
     */
    public void loadLtvId() {
        HomeApiClient.getLtvIdG3(this.getActivity(), "HomeHelper")
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<LtvIdModel>>() {
                    @Override
                    public void accept(HttpModel<LtvIdModel> ltvIdModelHttpModel) throws Exception {
                        // dataSuccess is checked before getData(), so the LTV id is read and saved
                        // in ConfigHolder only from a response that passed that check.
                        if (HttpModel.dataSuccess(ltvIdModelHttpModel)) {
                            String ltvId = ltvIdModelHttpModel.getData().getLtvId();
                            ConfigHolder.getInstance().saveLtvId(ltvId);
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * 设置好界面上悬浮窗等组件的展示策略
     */
    public void setupHomePopups() {
        // The callback is attached with the host activity; PopupHandler calls it when it decides a
        // suspension banner or newcomer bag should appear.
        this.popupHandler.attachCallback(this.getActivity(), new PopupCallback() {
            @Override
            public boolean showSuspensionBanner(BannerModel.Banner banner) {
                // Returning false for a null banner reports it as not shown; a non-null banner
                // goes to the floating entry view and true is returned.
                if (banner == null) {
                    return false;
                }
                HomeHelper.this.floatingEntryView.showSuspensionBanner(banner);
                return true;
            }

            @Override
            public boolean showNewComerBag(NewComerActivityModel bundle) {
                return true;
            }
        });
    }
}
