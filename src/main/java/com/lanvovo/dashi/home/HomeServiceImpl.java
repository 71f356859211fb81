/*
 * Exposes the home module's features to other modules through the HomeService interface,
 * registered under an ARouter path. init stores the Context that later web, teacher-action and
 * service-control calls rely on, and registers a notification handler that acts on a tapped
 * notification directly or through the home screen. Routing methods put keys into a Bundle for the
 * "/home/home" route, and web methods build WebIntentParams from ConfigHolder values. Live state
 * sits in the LiveCurrentHolder singleton and is announced by broadcast. Network calls are bound
 * through LifecycleTransformers.bindUntilDestroy to the owner they are given.
 */
package com.lanvovo.dashi.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.lanvovo.dashi.home.association.ActionRouter;
import com.lanvovo.dashi.home.dialog.model.DispatchModel;
import com.lanvovo.dashi.home.support.CustomerServiceLauncher;
import com.lanvovo.dashi.home.livecurrent.LiveCurrentHolder;
import com.lanvovo.dashi.home.popup.UpdateChecker;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.main.services.LocalService;
import com.lanvovo.dashi.home.main.services.RemoteService;
import com.lanvovo.dashi.home.recomm.HomeRecommFragment;
import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.lanvovo.dashi.home.web.LingJiWebDialogActivity;
import com.lanvovo.dashi.home.web.LingJiWebFragment;
import com.lanvovo.dashi.service.UploadCallback;
import com.lanvovo.dashi.service.home.DispatchLiveSource;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeSubTypeEnum;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyManager;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotificationOperator;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.monitor.AppStateMonitor;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationOperation;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import io.reactivex.functions.Consumer;
import oms.mmc.web.WebIntentParams;

@Route(path = "/homes/main")
public class HomeServiceImpl implements HomeService {

    /**
     * Set only by init. Methods that read it before init see null, and callService is the only one
     * that checks for that.
     */
    private Context mContext;

    /**
     * Only stored and returned here; callers set it and read it through the two accessors below.
     */
    private boolean inMessagePage;

    @Override
    public void init(Context context) {
        this.mContext = context;
        // NotificationJumpHandler is a non-static inner class, so it holds this instance and calls
        // its msgHandle and routerHomeHandle, which use the mContext set just above.
        NotifyManager.getInstance().addNotificationOperator(new NotificationJumpHandler());
    }

    @Override
    public void msgHandle(String action, String content) {
        ActionRouter.handleMessage(mContext, action, content);
    }

    @Override
    public String getLiveFragment() {
        // Returns a class name rather than an instance, so the caller must create the fragment
        // itself.
        return HomeRecommFragment.class.getName();
    }

    @Override
    public Fragment getWebFragment(String url) {
        WebIntentParams params = getDefaultParams();
        params.setUrl(url);
        Bundle bundle = new Bundle();
        // The params travel as a Parcelable under this key, and the fragment has to read the same
        // key to get the URL and defaults.
        bundle.putParcelable("com_velviria_web_intent_params", params);
        Fragment fragment = new LingJiWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void routerHomeRecommend(HomeSubTypeEnum type, NavigationCallback callback) {
        Bundle bundle = new Bundle();
        // routerDaySign writes these same two keys and then adds a day-sign key, so both open the
        // recommend tab with the caller's sub type.
        bundle.putInt("key_home_type", HomeTypeEnum.RECOMMEND.getCode());
        bundle.putInt("key_home_sub_type", type.getCode());
        NavigationHelper.navigateWithBundle("/home/home", bundle, callback);
    }

    @Override
    public void routerDaySign(HomeSubTypeEnum type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_home_type", HomeTypeEnum.RECOMMEND.getCode());
        bundle.putInt("key_home_sub_type", type.getCode());
        // The day-sign key always holds the DAY_SIGN code, whatever type the caller passes for the
        // sub type. No callback is given, so the caller gets no navigation result.
        bundle.putInt("key_home_day_sign", HomeSubTypeEnum.DAY_SIGN.getCode());
        NavigationHelper.navigateWithBundle("/home/home", bundle, null);
    }

    @Override
    public void routerHomeHandle(String action, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("key_action", action);
        bundle.putString("key_content", content);
        // These key names match the extras that NotificationJumpHandler reads, so a background
        // notification reaches the home screen with its action and content unchanged.
        NavigationHelper.navigateTo("/home/home", bundle);
    }

    @Override
    public void routerHome(HomeTypeEnum type, NavigationCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_home_type", type.getCode());
        // This is the only home route here that passes enter and exit animations.
        NavigationHelper.navigate("/home/home", R.anim.base_enter_alpha, R.anim.base_exit_alpha, bundle, callback);
    }

    @Override
    public void routerHomeDiscovery(Bundle bundle, NavigationCallback callback) {
        // The bundle is forwarded unchanged, so the caller must supply every key the home screen
        // needs.
        NavigationHelper.navigateWithBundle("/home/home", bundle, callback);
    }

    @Override
    public void routerUrl(String url) {
        WebIntentParams params = getDefaultParams();
        params.setUrl(url);
        // Started with the Context stored by init, not with a caller's Activity.
        LingJiWebActivity.start(mContext, params);
    }

    @Override
    public void routerUrlDialogActivity(String url) {
        WebIntentParams params = getDefaultParams();
        params.setUrl(url);
        LingJiWebDialogActivity.start(mContext, params);
    }

    @Override
    public void routerKefu(Context context, User user) {
        // Unlike the other routing methods, this one uses the Context passed in, not the stored
        // one.
        CustomerServiceLauncher.openCustomerService(context, user);
    }

    @Override
    public boolean inMessagePage() {
        return inMessagePage;
    }

    @Override
    public void setInMessagePage(boolean inMessagePage) {
        this.inMessagePage = inMessagePage;
    }

    private class NotificationJumpHandler implements NotificationOperator {

        @Override
        public boolean isSupported(NotificationOperation operation) {
            // Only JUMP operations reach handle.
            return NotificationOperation.JUMP == operation;
        }

        @Override
        public void handle(Intent intent) {
            String action = intent.getStringExtra("key_action");
            String content = intent.getStringExtra("key_content");
            // Example: a tap while the app is in the foreground goes straight to ActionRouter. A
            // tap while it is in the background opens /home/home, carrying key_action and
            // key_content as extras.
            if (AppStateMonitor.getInstance().isForeground()) {
                msgHandle(action, content);
            } else {
                routerHomeHandle(action, content);
            }
        }
    }

    @Override
    public void routerTeacherFastQues(String action) {
        ActionRouter.sendQuickQuestion(mContext, action);
    }

    @Override
    public void routerTeacherNormalQues(String action) {
        ActionRouter.sendNormalQuestion(mContext, action);
    }

    @Override
    public void routerTeacherHome() {
        ActionRouter.launchTeacherApp(mContext);
    }

    @Override
    public void routerTeacherPayChatRoom(String action, String conversationId) {
        ActionRouter.sendPayChatRoom(mContext, action, conversationId);
    }

    @Override
    public void callService(boolean callService) {
        // Nothing is started or stopped before init has stored a Context.
        if (mContext == null) {
            return;
        }
        if (callService) {
            // Both services are always started together and stopped together.
            mContext.startService(new Intent(mContext, LocalService.class));
            mContext.startService(new Intent(mContext, RemoteService.class));
        } else {
            mContext.stopService(new Intent(mContext, LocalService.class));
            mContext.stopService(new Intent(mContext, RemoteService.class));
        }
    }

    /**
     * Gets default params.
     *
     * @return the default params
     */
    private WebIntentParams getDefaultParams() {
        WebIntentParams params = new WebIntentParams();
        // Only the app spell depends on the mode. The version, product and channel values below
        // are the same in both modes.
        if (ConfigHolder.getInstance().isYdkMode()) {
            params.setAppSpell("ydk");
        } else {
            params.setAppSpell("ljds");
        }
        params.setOnlinePayVersion(ConfigHolder.getInstance().getOnlinePayVersion());
        params.setNwVersion("200");
        params.setProductId("100");
        // The channel code is obtained from the request-header helper, so it matches what HTTP
        // requests send.
        String source = HttpRequestHeaders.getChannelCode(mContext);
        params.setChannel(source);
        params.setHomeUrl(ConfigHolder.getInstance().getHomeUrl());

        return params;
    }

    ///////////////////////////////////////////////////////////////////////////
    // LiveCurrentModel
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void currentLive(LiveCurrentModel model) {
        LiveCurrentHolder.getInstance().setCurrentModel(model);
    }

    @Override
    public void dispatchLive(Activity activity, String type, LifecycleOwner owner, DispatchLiveSource source) {
        // Fetches the banner for the given type. On a data success, it records the source and
        // routes the banner's action. Errors go to an empty consumer, so a failed request has no
        // visible effect.
        HomeApiClient.getActionBanner(activity, type)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindUntilDestroy(owner))
                .subscribe(new Consumer<HttpModel<ActionModel>>() {
                    @Override
                    public void accept(HttpModel<ActionModel> httpModel) throws Exception {
                        if (HttpModel.dataSuccess(httpModel)){
                            // Recorded on every data success, even when the action turns out to be
                            // empty and nothing is routed.
                            HomePageTracker.reportDispatchLive(source.getSource());
                            ActionModel model = httpModel.getData();
                            // A null or empty action skips routing. Otherwise the action content
                            // is passed on as its toString form.
                            if (!TextUtils.isEmpty(model.getAction())) {
                                ActionRouter.handleMessage(activity, model.getAction(), model.getActionContent().toString());
                            }
                        }
                    }
                }, RxClickUtils.emptyErrorConsumer());
    }

    @Override
    public void minimizeLive(LiveCurrentModel model) {
        // Stores the model before broadcasting, so a receiver of action_live_status with
        // key_minimize_live true can read it through getCurrentLive.
        LiveCurrentHolder.getInstance().setCurrentModel(model);

        Intent intent = new Intent();
        intent.putExtra("key_minimize_live", true);
        BroadcastUtils.sendBroadcast4("action_live_status", intent);
    }

    @Override
    public void stopLive() {
        // Clearing the holder first means getCurrentLive returns null once receivers see
        // key_minimize_live false.
        LiveCurrentHolder.getInstance().setCurrentModel(null);

        Intent intent = new Intent();
        intent.putExtra("key_minimize_live", false);
        BroadcastUtils.sendBroadcast4("action_live_status", intent);
    }

    @Override
    public LiveCurrentModel getCurrentLive() {
        return LiveCurrentHolder.getInstance().getCurrentModel();
    }

    @Override
    public void pickConsultCard(FragmentActivity activity, String familyId) {
        // An empty string is passed as the second argument. Errors are passed to an empty
        // consumer, so a failed request is ignored here.
        HomeApiClient.pickConsultCard(activity, "", familyId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindUntilDestroy(activity))
                .subscribe(apiResponse -> {
                    // Runs only when the response reports success.
                    if (apiResponse.success()) {
                        // The home data is synced first, then the upload flag is set to 1.
                        HomeStorage.syncHomeData();
                        HomeStorage.setUploadActiveData(1);
                    }
                }, RxClickUtils.emptyErrorConsumer());
    }

    @Override
    public void getDispatcherData(FragmentActivity activity, String familyId, UploadCallback callback) {
        // The request uses the stored Context, while the subscription is bound to the activity's
        // lifecycle. "TAG" is passed as the type argument.
        HomeApiClient.getDispatchByType(mContext, "TAG", familyId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindUntilDestroy(activity))
                .subscribe(apiDispatchModelResponse -> {
                    // The callback fires before the response is checked, so it reports success for
                    // every delivered response, whatever it holds.
                    callback.onSuccess();
                    if (HttpModel.dataSuccess(apiDispatchModelResponse)) {
                        DispatchModel dispatchModel = apiDispatchModelResponse.getData();
                        // A "xifen" type stores only the inner data's string form. Any other type
                        // stores the whole response serialized to JSON.
                        if (dispatchModel.getType().equals("xifen")) {
                            HomeStorage.setDispatcherAllData(dispatchModel.getData().toString());
                        } else {
                            HomeStorage.setDispatcherData(GsonUtils.toJson(apiDispatchModelResponse));
                        }
                    }
                }, throwable -> {
                    // A request error also calls onSuccess, so the caller only learns that the
                    // request finished.
                    callback.onSuccess();
                });
    }


    @Override
    public void checkAppUpdate(Activity activity, LifecycleOwner owner) {
        // Delegates to the UpdateChecker singleton, passing the activity and lifecycle owner
        // along.
        UpdateChecker.INSTANCE.checkUpdate(activity, owner, true);
    }
}
