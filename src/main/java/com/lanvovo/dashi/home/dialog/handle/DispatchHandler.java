/*
 * Chooses and shows one home-page pop-up from a dispatch payload, which comes from a cached copy
 * in HomeStorage or from HomeApiClient. handle() is the entry point: it returns early if the
 * activity is unavailable or any of its four dialogs is showing, otherwise it captures the
 * clipboard service and calls requestDispatch. A successful payload goes to dispatchByType, which
 * picks a dialog or page by its type string. Failed payloads fall back to the new-comer gift and
 * action dialogs and to handleNext. The last parsed payload is kept in the dispatchModel field,
 * and the new-comer and action-dialog paths read it from there.
 */
package com.lanvovo.dashi.home.dialog.handle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.dailyactivity.DailyActivityApi;
import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.HomeStorage;
import com.lanvovo.dashi.home.association.ActionRouter;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.dialog.ImageDialog;
import com.lanvovo.dashi.home.dialog.OneYuanGiftDialog;
import com.lanvovo.dashi.home.dialog.RedeemCodeDialog;
import com.lanvovo.dashi.home.dialog.TagDialog;
import com.lanvovo.dashi.home.dialog.model.DispatchModel;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import com.lanvovo.dashi.service.home.DispatchLiveSource;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * Description:通知栏拉起弹窗
 */
public class DispatchHandler extends BaseDialogHandler {
    /**
     * 用于打率
     */
    private static final String TAG2 = "NewDispatcherChecker";

    /**
     * 课程、
     */
    private static final String TYPE_COURSE = "course";
    /**
     * 塔罗合集 免费
     */
    private static final String TYPE_TAROT = "tarot";
    /**
     * 塔罗 免费
     */
    private static final String TYPE_TAROT_FREE = "tarot_free";
    /**
     * 返利塔罗
     */
    private static final String TYPE_TAROT_FANLI = "tarot_fanli";
    /**
     * 新人礼
     */
    private static final String TYPE_NEWCOMER_GIFT = "newcomer_gift";
    /**
     * 推送的关注
     */
    private static final String TYPE_XIFEN = "xifen";
    /**
     * 推送标签
     */
    private static final String TYPE_TAGS = "tags";
    /**
     * 兑换码
     */
    private static final String TYPE_CODE_USER = "code_user";
    /**
     * 新版活动H5
     */
    private static final String TYPE_ACTIVITY = "activity";
    /**
     * 新版活动H5
     */
    private static final String TYPE_ACTIVITY2 = "activity_2";
    /**
     * 课程、塔罗弹窗
     */
    private ImageDialog imageDialog;
    /**
     * 标签选择弹窗
     */
    private TagDialog tagDialog;
    /**
     * 兑换码
     */
    private RedeemCodeDialog redeemCodeDialog;
    /**
     * 系统剪贴板
     */
    private ClipboardManager clipboardManager;
    /**
     * 返利塔罗弹窗
     */
    private OneYuanGiftDialog oneYuanGiftDialog;
    /**
     * 数据
     */
    private DispatchModel dispatchModel;
    /**
     * 新人礼检测查
     */
    private NewComerDialogCheck newComerDialogCheck;

    /**
     * Uses a cached payload first. Only when none is stored does it ask the server for a dispatch.
     */
    public void requestDispatch(final FragmentActivity activity) {
        String dispatcherAllData = HomeStorage.getDispatcherAllData();
        if (!TextUtils.isEmpty(dispatcherAllData)) {
            String tmp = HomeStorage.getDispatcherAllData();
            // Clearing the stored copy makes the cached payload be used once. The next call with
            // nothing stored goes to the network.
            HomeStorage.setDispatcherAllData("");
            HttpModel<DispatchModel> httpModel = GsonUtils.fromJson(tmp, new TypeToken<HttpModel<DispatchModel>>() {
            }.getType());
            boolean dataSuccess = HttpModel.dataSuccess(httpModel);
            // The field is set before the success check so that the failure branch can still read
            // the payload's data in showNewComerGift and loadActionDialog.
            dispatchModel = httpModel.getData();
            if (dataSuccess) {
                dispatchByType(activity, httpModel.getData());
            } else {
                // On an unsuccessful payload the order is: new-comer gift check, then the action
                // dialog, then handleNext.
                showNewComerGift(activity);
                loadActionDialog(activity);
                handleNext(activity);
            }
            return;
        }

        // The request is bound to the activity's lifecycle and tagged with TAG2.
        HomeApiClient.getDispatchByType(activity, TAG2, "")
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(new Consumer<HttpModel<DispatchModel>>() {
                    @Override
                    public void accept(HttpModel<DispatchModel> httpModel) throws Exception {
                        dispatchModel = httpModel.getData();
                        if (HttpModel.dataSuccess(httpModel)) {
                            dispatchByType(activity, httpModel.getData());
                        } else {
                            showNewComerGift(activity);
                            loadActionDialog(activity);
                            handleNext(activity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error skips both fallback dialogs and only calls handleNext.
                        handleNext(activity);
                    }
                });
    }

    private void showNewComerGift(FragmentActivity activity) {
        // The check object is built once per handler. The token and payload test below therefore
        // runs only on the first call, and later calls only reach handle().
        if (newComerDialogCheck == null) {
            newComerDialogCheck = new NewComerDialogCheck(() -> fallbackUnit(activity));
            // 如果未登录，判断新人礼的数据是否存在
            if (TextUtils.isEmpty(LoginStore.getToken()) && dispatchModel != null && dispatchModel.getData() != null) {
                // Reads the field set by requestDispatch, so that method must run first; a null
                // model or null data skips loading.
                NewComerModel newComerModel = GsonUtils.fromJson(dispatchModel.getData().toString(), NewComerModel.class);
                // The dialog is fed only when the parsed model has a non-empty data list. The same
                // model is then posted on RxBus under "NEW_COMER_GIFT_DATA".
                if (newComerModel != null && !ListUtils.isEmpty(newComerModel.getDataList())) {
                    newComerDialogCheck.showNewComerData(activity, newComerModel);
                    RxBus.getDefault().post("NEW_COMER_GIFT_DATA", newComerModel);
                }
            }
        }
        newComerDialogCheck.handle(activity);
    }

    /**
     * Adapts handleNext to the Kotlin callback that NewComerDialogCheck takes, so finishing that
     * check calls handleNext.
     */
    private Unit fallbackUnit(FragmentActivity activity) {
        handleNext(activity);
        return null;
    }

    private void dispatchByType(FragmentActivity activity, DispatchModel dispatchModel) {
        String type = dispatchModel.getType();
        // Routes on the payload's type string. For example, "tarot" reports a tarot event and then
        // opens the image dialog, "course" opens the same dialog without the report, and "tags"
        // opens the tag picker. Any unlisted type goes straight to handleNext.
        switch (type) {
            case TYPE_TAROT_FREE:
            case TYPE_TAROT_FANLI:
                //返利塔罗，返利免费塔罗
                showOneYuanGiftDialog(activity, dispatchModel);
                break;
            case TYPE_XIFEN:
                // This branch navigates to the like page and does not call handleNext here.
                openLike(dispatchModel);
                break;
            case TYPE_TAGS:
                showTagDialog(activity, dispatchModel);
                break;
            case TYPE_CODE_USER:
                HomePageTracker.reportDispatchCode();
                showRedeemCodeDialog(activity, dispatchModel);
                break;
            case TYPE_COURSE:
                showCourseDialog(activity, dispatchModel);
                break;
            case TYPE_TAROT:
                HomePageTracker.reportDispatchTarot();
                showCourseDialog(activity, dispatchModel);
                break;
            case TYPE_ACTIVITY:
            case TYPE_ACTIVITY2:
                // Both activity types set the new-comer gift flag before running the new-comer
                // check.
                DashiBaseSettings.setNewComerGift(true);
                showNewComerGift(activity);
                break;
            case TYPE_NEWCOMER_GIFT:
                loadActionDialog(activity);
                break;
            default:
                handleNext(activity);
                break;
        }
    }

    private void showRedeemCodeDialog(FragmentActivity activity, DispatchModel dispatchModel) {
        // Returns while a redeem dialog from an earlier dispatch is still showing, so a second one
        // is never stacked.
        if (isDialogShowing(redeemCodeDialog)) {
            return;
        }
        // A payload without a code shows nothing and moves on with handleNext.
        if (!dispatchModel.isCode()) {
            handleNext(activity);
            return;
        }
        //弹窗
        redeemCodeDialog = new RedeemCodeDialog(activity, activity);
        redeemCodeDialog.setCode(dispatchModel.getCode(), new StatusListener() {
            @Override
            public void onStatusChanged(int status) {
                // Status 1 copies the code and then redeems it. Any other status opens the live
                // room through HomeService, using the EXIT_CODE source.
                if (status == 1) {
                    // 复制兑换码并且兑换
                    ClipData clipData = ClipData.newPlainText("兑换码", dispatchModel.getCode());
                    // clipboardManager is set in handle(). When it is null the copy and toast are
                    // skipped, and clipboard exceptions are caught. In every case the action is
                    // still routed below.
                    if (null != clipboardManager) {
                        try {
                            clipboardManager.setPrimaryClip(clipData);
                            ToastUtils2.showToast(activity, "已经帮您复制到剪贴板.");
                        } catch (Exception e) {
                            // 忽略剪贴板异常
                        }
                    }
                    // The redeem action is routed whether or not the copy succeeded.
                    ActionRouter.handleMessage(activity, dispatchModel.getAction(), dispatchModel.getActionContent().toString());
                } else {
                    //进入直播间
                    HomeService mainService = (HomeService) NavigationHelper.navigate("/homes/main");
                    if (mainService != null) {
                        mainService.dispatchLive(activity, TAG2, activity, DispatchLiveSource.EXIT_CODE);
                    }
                }
            }
        });
        redeemCodeDialog.show();
    }

    /**
     * 返利塔罗弹窗
     *
     * @param activity     当前activity
     * @param dispatchModel 核心数据
     */
    private void showOneYuanGiftDialog(FragmentActivity activity, DispatchModel dispatchModel) {
        if (isDialogShowing(oneYuanGiftDialog)) {
            return;
        }
        JsonElement jsonElement = dispatchModel.getData();
        // The payload data must be a JSON object. Anything else moves on with handleNext.
        if (jsonElement == null || !jsonElement.isJsonObject()) {
            handleNext(activity);
            return;
        }
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // Reads the target url, the image and the minute count from the object. Only image and
        // minute go to the dialog; url is kept for the click callback.
        String url = jsonObject.get("url").getAsString();
        String image = jsonObject.get("image").getAsString();
        int minute = jsonObject.get("minute").getAsInt();
        oneYuanGiftDialog = new OneYuanGiftDialog(activity, activity);
        oneYuanGiftDialog.setData(image, minute, new VoidCallback() {
            @Override
            public void invoke() {
                HomeService mainService = (HomeService) NavigationHelper.navigate("/homes/main");
                if (mainService != null) {
                    // The in-new-dispatch flag is set just before the url is routed, and only when
                    // the HomeService lookup returns a service.
                    DashiBaseSettings.setInNewDispatch(true);
                    mainService.routerUrl(url);
                }
            }
        });
        oneYuanGiftDialog.show();
    }

    /**
     * 选择标签弹窗
     *
     * @param activity     当前activity
     * @param dispatchModel 核心数据
     */
    private void showTagDialog(FragmentActivity activity, DispatchModel dispatchModel) {
        if (isDialogShowing(tagDialog)) {
            return;
        }
        JsonElement jsonElement = dispatchModel.getData();
        List<String> tags = new ArrayList<>();
        // Only a JSON array is accepted, and each element is read as a string. For example,
        // ["a","b"] becomes the list a, b. Any other data moves on with handleNext.
        if (jsonElement != null && jsonElement.isJsonArray()) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            for (JsonElement jsonTag : jsonArray) {
                tags.add(jsonTag.getAsString());
            }
        } else {
            handleNext(activity);
            return;
        }
        tagDialog = new TagDialog(activity, activity);
        // The picked tags go to a TagListConsumer bound to this handler. It requests the matching
        // action, and its error path calls back into handleNext.
        tagDialog.setTags(tags, new TagListConsumer(this, activity));
        tagDialog.show();
    }

    /**
     * 课程、塔罗弹窗
     *
     * @param activity     当前activity
     * @param dispatchModel 核心数据
     */
    private void showCourseDialog(FragmentActivity activity, DispatchModel dispatchModel) {
        if (isDialogShowing(imageDialog)) {
            return;
        }
        // A click routes the payload's action and records a statistics event only for the course
        // type. It then runs the new-comer check, which chains the next step after this dialog.
        imageDialog = new ImageDialog(activity, new VoidCallback() {
            @Override
            public void invoke() {
                ActionRouter.handleMessage(activity, dispatchModel.getAction(), dispatchModel.getActionContent().toString());
                if (dispatchModel.getType().equals(TYPE_COURSE)) {
                    StatisticsHelper.onEvent("homepage_reply_course_windows_check", "课程订单引导弹窗_立即查看");
                }
                showNewComerGift(activity);
            }
        });
        imageDialog.setImage(dispatchModel.getImage());
        imageDialog.show();
    }

    private void loadActionDialog(final FragmentActivity activity) {
        // 未登录时显示接口中的数据
        if (TextUtils.isEmpty(LoginStore.getToken())) {
            if (this.dispatchModel == null || this.dispatchModel.getData() == null) {
                // With no stored payload or no data, nothing is shown and this method does not
                // call handleNext.
                return;
            }
            ActionModel dispatchModel = GsonUtils.fromJson(this.dispatchModel.getData().toString(), ActionModel.class);
            ImageDialog popupDialog = new ImageDialog(activity, () -> ActionRouter.handleMessage(activity, dispatchModel.getAction(), dispatchModel.getActionContent().toString()));
            popupDialog.setImage(dispatchModel.getImage());
            popupDialog.show();
            return;
        }
        // When logged in, the action is fetched from the server, bound to the activity's
        // lifecycle.
        HomeApiClient.getDispatchAction(activity, TAG2)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe((model) -> {
                    // A failed or empty response shows nothing, and an error shows nothing; in
                    // both cases handleNext is called here.
                    if (model.success() && model.getData() != null) {
                        ActionModel dispatchModel = model.getData();
                        ImageDialog popupDialog = new ImageDialog(activity, () -> ActionRouter.handleMessage(activity, dispatchModel.getAction(), dispatchModel.getActionContent().toString()));
                        popupDialog.setImage(dispatchModel.getImage());
                        popupDialog.show();
                    } else {
                        handleNext(activity);
                    }
                }, throwable -> handleNext(activity));
    }

    private void requestActivityData(FragmentActivity activity) {
        DailyActivityApi.requestState(activity, TAG2)
                .compose(ProviderFactory.create())
                .subscribe(RxClickUtils.emptyConsumer());
    }

    @Override
    public void handle(FragmentActivity activity) {
        // The availability and dialog checks stop a repeated call from stacking a second pop-up or
        // starting a new request while one is shown.
        if (isActivityUnavailable(activity)) {
            return;
        }
        if (isDialogShowing(imageDialog)) {
            return;
        }
        if (isDialogShowing(tagDialog)) {
            return;
        }
        if (isDialogShowing(redeemCodeDialog)) {
            return;
        }
        if (isDialogShowing(oneYuanGiftDialog)) {
            return;
        }
        // The clipboard service is captured before requestDispatch because the redeem-code
        // callback reads this field.
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        requestDispatch(activity);
    }

    private void openLike(DispatchModel dispatchModel) {
        Bundle dispatchBundle = new Bundle();
        // The raw JSON text of the payload data is passed to the like page under
        // "key_dispatcher_data".
        dispatchBundle.putString("key_dispatcher_data", dispatchModel.getData().toString());
        NavigationHelper.navigateWithBundle("/home/like", dispatchBundle);
    }
}
