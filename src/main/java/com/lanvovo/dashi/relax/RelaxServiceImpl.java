/*
 * Implements the relax module's RelaxService, registered with ARouter under "/relaxs/main", so
 * other modules can reach relax screens, checkers, dialogs and group sharing through one service.
 * The navigation methods pack the scene id, the source enum and the match source into a Bundle and
 * route to "/relax/detail" or "/relax/index". Sharing to a fans group runs as a chain:
 * showShareGroupDialog loads the groups, handleFansGroupResult checks the response,
 * internalShowShareGroupDialog builds the share parameters and dialog, dispatchShareAction routes
 * a picked group by share type, and sendShareGroupMsg reports to the server and then shares. Each
 * network call is bound to the caller's LifecycleOwner.
 */
package com.lanvovo.dashi.relax;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.association_enter.FansGroupApi;
import com.lanvovo.dashi.association_enter.FansGroupShowTypeEnum;
import com.lanvovo.dashi.association_enter.model.FansGroupItemModel;
import com.lanvovo.dashi.relax.detail.model.SceneRecordModel;
import com.lanvovo.dashi.relax.dialog.report.RelaxReportDialog;
import com.lanvovo.dashi.relax.dialog.share.RelaxShareDialog;
import com.lanvovo.dashi.relax.dialog.share.RelaxShareGroupDialog;
import com.lanvovo.dashi.relax.dialog.tools.RelaxToolsDialog;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.relax.GoRelaxSourceEnum;
import com.lanvovo.dashi.service.relax.RelaxReportModel;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import kotlin.Unit;

@Route(path = "/relaxs/main", name = "社区组件")
public class RelaxServiceImpl implements RelaxService {

    /**
     * Empty on purpose: the other methods need no setup from init.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void showShareGroupDialog(Activity activity, LifecycleOwner lifecycleOwner, JsonObject o) {
        // Requests groups of the ALL show type and passes the response to handleFansGroupResult.
        // Errors go to the shared RxClickUtils handler, so a failed load shows no dialog.
        FansGroupApi.getFansGroupItems(activity, null,
                FansGroupShowTypeEnum.ALL.getType(), null, 1, 20).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(model -> handleFansGroupResult(activity, lifecycleOwner, o, model),
                        RxClickUtils.getErrorHandler());
    }

    @Override
    public void goRelaxDetail(String sceneId, GoRelaxSourceEnum appSource, String machSource) {
        // Each service is looked up by route and may be null, so every use below is null-checked
        // and a missing module is skipped.
        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
        LiveService liveService = (LiveService) NavigationHelper.getService("/lives/main");
        FMService fmService = (FMService) NavigationHelper.getService("/fms/main");
        if (homeService != null) {
            LiveCurrentModel homeLiveModel = homeService.getCurrentLive();
            if (homeLiveModel != null) {
                // Only one playback is stopped: an FM live session is exited, while any other live
                // only has its notification closed.
                if (homeLiveModel instanceof FMLiveCurrentModel) {
                    if (fmService != null) {
                        fmService.exitFMLive(AppContextHolder.getInstance().getContext());
                    }
                } else {
                    if (liveService != null) {
                        liveService.closelLiveNotification();
                    }
                }
            }
        }
        // Posted even when no live was found, so any open live room is asked to close before the
        // detail screen opens.
        RxBus.getInstance().post("action_close_live_room", "");

        // Detail and index screens read the same keys: "appsource" holds the serializable enum and
        // "ext_data_1" the match source, while "ext_data" carries the scene id only for detail.
        Bundle bundle = new Bundle();
        bundle.putString("ext_data", sceneId);
        bundle.putString("ext_data_1", machSource);
        bundle.putSerializable("appsource", appSource);
        NavigationHelper.navigateWithBundle("/relax/detail", bundle);
    }

    @Override
    public void goRelaxIndex(GoRelaxSourceEnum appSource, String machSource) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("appsource", appSource);
        bundle.putString("ext_data_1", machSource);
        NavigationHelper.navigateWithBundle("/relax/index", bundle);
    }


    @Override
    public void playerChecker(FragmentActivity activity) {
        // Both checker calls delegate to RelaxChecker's companion with the given activity.
        RelaxChecker.Companion.check(activity);
    }

    @Override
    public void unBondChecker(FragmentActivity activity) {
        RelaxChecker.Companion.unBond(activity);
    }

    @Override
    public void showRelaxReportDialog(Context context, LifecycleOwner lifecycleOwner,
                                      ValueCallback2<RelaxReportModel> onResultListener) {
        new RelaxReportDialog(context, lifecycleOwner, onResultListener).show();
    }

    @Override
    public void showRelaxToolsDialog(Context context, LifecycleOwner lifecycleOwner,
                                     ValueCallback2<String> onResultListener) {
        new RelaxToolsDialog(context, lifecycleOwner, onResultListener).show();
    }


    @Override
    public void sendShareGroupMsg(Activity activity, LifecycleOwner lifecycleOwner, String shareId, String sceneId,
                                  String type, String source, String ident,
                                  ShareDialog.ShareParams shareParams) {
        // The server report must succeed before anything is shared. If the response fails
        // checkSuccess, nothing happens and no toast is shown; errors reach the shared error
        // handler.
        FansGroupApi.reportFansGroup(activity, shareId, sceneId,
                type, source, ident).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(model -> {
                            if (HttpErrorUtils.checkSuccess(model)) {
                                ShareHelper.share(shareParams);
                                ToastUtils2.showToast(activity, activity.getString(R.string.relax_send_success));
                            }
                        },
                        RxClickUtils.getErrorHandler());
    }

    /**
     * 发送场景记录到社团
     */
    private Unit shareSceneRecordToGroup(SceneRecordModel recordModel, Activity activity,
                                         LifecycleOwner lifecycleOwner, FansGroupItemModel fansGroupItemModel,
                                         String shareId, ShareDialog.ShareParams params,
                                         String s) {
        // The record is optional; its id, or null when no record is given, is passed as the source
        // argument of sendShareGroupMsg.
        String ida = null;
        if (recordModel != null) {
            ida = recordModel.getId();
        }
        sendShareGroupMsg(activity, lifecycleOwner, fansGroupItemModel.getId(), shareId, params.getType(),
                ida, s, params);

        // Declared as Unit and returns null so it can serve as the dialog's Kotlin function-type
        // callback.
        return null;
    }


    /**
     * 社团列表加载成功后显示分享弹窗
     */
    private void handleFansGroupResult(Activity activity, LifecycleOwner lifecycleOwner,
                                       JsonObject o, HttpModel model) throws Exception {

        if (HttpErrorUtils.checkSuccess(model)) {
            // The data is cast unchecked to a list of FansGroupItemModel. An unsuccessful response
            // shows no dialog at all.
            internalShowShareGroupDialog(activity, lifecycleOwner, (HttpListModel<FansGroupItemModel>) model.getData(), o);
        }
    }

    /**
     * 根据分享类型处理选中的社团
     */
    private Unit dispatchShareAction(ShareDialog.ShareParams shareParams, String type, Activity activity, LifecycleOwner lifecycleOwner, String shareId, JsonObject o, String param, FansGroupItemModel t) {
        // The picked group's id is written into the shared params, so a later platform share from
        // the same dialog carries the most recently picked group.
        shareParams.setId(t.getId());
        switch (type) {
            case "warm_heart":
                showShareGroupMsgDialog(activity, lifecycleOwner, shareId, t, null, shareParams);
                break;
            // For a value such as "rank_week", the text after the first underscore becomes the
            // range, giving "week"; without an underscore the range stays "day".
            case "warm_heart_rank": {
                String rangeType = "day";
                if (shareId.contains("_")) {
                    rangeType = shareId.split("_")[1];
                }
                sendShareGroupMsg(activity, lifecycleOwner, t.getId(), shareId, rangeType, null, null, shareParams);
            }
            break;
            case "warm_heart_report": {
                // A missing "id" becomes an empty string, which is still sent as the sub id and as
                // the scene id.
                String id = o.get("id") == null ? "" : o.get("id").getAsString();
                shareParams.setSubId(id);
                shareParams.setIdent(param);
                sendShareGroupMsg(activity, lifecycleOwner, t.getId(), shareId, param, id, null, shareParams);
            }
            break;
            default:
                break;
        }
        return null;
    }

    /**
     * "tool" takes precedence, so "tool_report" gives warm_heart. Otherwise "report" is checked
     * before "rank", so "report_rank" gives warm_heart_report; any other value falls back to
     * warm_heart.
     */
    private String getShareType(@NonNull String type) {
        String shareType = "warm_heart";
        if (!type.contains("tool")) {
            if (type.contains("report")) {
                shareType = "warm_heart_report";
            } else if (type.contains("rank")) {
                shareType = "warm_heart_rank";
            }
        }
        return shareType;
    }

    /**
     * 显示分享到社团的弹窗
     */
    private void internalShowShareGroupDialog(Activity activity, LifecycleOwner
            lifecycleOwner, HttpListModel<FansGroupItemModel> model, JsonObject o) {
        // Missing keys fall back to "tool" for the type and "concentration" for the ident. With
        // both defaults, the share type resolves to warm_heart.
        JsonElement typeElement = o.get("type");
        String type = typeElement != null ? typeElement.getAsString() : "tool";
        JsonElement identElement = o.get("ident");
        String shareId = identElement != null ? identElement.getAsString() : "concentration";
        ShareDialog.ShareParams params = new ShareDialog.ShareParams();
        String shareType = getShareType(type);
        params.setType(shareType);
        params.setIdent(shareId);
        // The lambda passes the raw type into dispatchShareAction's shareId parameter and the
        // ident into its param parameter, while the mapped shareType picks the branch. A platform
        // share uses the prepared params, not the empty object given to showShare.
        RelaxShareDialog relaxShareDialog = new RelaxShareDialog(activity,
                lifecycleOwner, t -> dispatchShareAction(params, shareType, activity, lifecycleOwner, type, o, shareId, t));
        //更新分组
        relaxShareDialog.updateGroupList(model);
        //分享弹窗
        relaxShareDialog.showShare(new ShareDialog.ShareParams()).as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(shareItem -> RelaxShareHelper.Companion.share(activity, shareItem.getPlatform(), params), RxClickUtils.getErrorHandler());
    }

    /**
     * @param activity       activity
     * @param fansGroupModel 社团信息
     * @param sceneRecord    场景记录
     * @param params         参数
     */
    private void showShareGroupMsgDialog(Activity activity, LifecycleOwner lifecycleOwner,
                                         String shareId, FansGroupItemModel fansGroupModel,
                                         SceneRecordModel sceneRecord, ShareDialog.ShareParams params) {
        // The dialog's callback string is forwarded as the ident when the scene record is sent to
        // the chosen group.
        RelaxShareGroupDialog relaxShareGroupDialog = new RelaxShareGroupDialog(activity);
        relaxShareGroupDialog.initData(fansGroupModel, sceneRecord, s -> shareSceneRecordToGroup(sceneRecord,
                activity, lifecycleOwner,
                fansGroupModel, shareId, params, s));
        relaxShareGroupDialog.show();
    }
}
