/*
 * Turns incoming action messages into navigation inside the app, and packs outgoing ask_question
 * messages for a separate teacher app. handleMessage switches on a numeric action code and parses
 * the JSON content with Gson: codes 102, 103 and 105 treat the global_type value as a link, 106
 * starts an APK download, and 110 reads global_type, func_type and an optional data object and
 * hands them to routeAction. routeAction picks a branch by global_type and then by func_type,
 * looks up a module service by path through NavigationHelper.navigate, and calls it with fields
 * read from data. The send methods build the same global_type/func_type/data envelope with
 * org.json and pass it to openTeacherApp, which tries a deep link, then explicit components, then
 * a download page in the browser. Everything is static and the class keeps no state of its own;
 * routing state lives in the looked-up services, ConfigHolder, LoginStore and DashiBaseSettings.
 */
package com.lanvovo.dashi.home.association;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvovo.dashi.association_enter.FansGroupEnter;
import com.lanvovo.dashi.association_enter.FansGroupTracker;
import com.lanvovo.dashi.comment.CommentRouter;
import com.lanvovo.dashi.consultservice.code.CoinRecordEnum;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.popup.UpdateChecker;
import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.lanvovo.dashi.home.web.LingJiWebDialogActivity;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.service.association.AssociationService;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeSubTypeEnum;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.message.InteractType;
import com.lanvovo.dashi.service.message.MessageService;
import com.lanvovo.dashi.service.pay.PayService;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.common.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.utils.VideoLauncher;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ContentActionHelper;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.download.DownloadApkUtils;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import oms.mmc.permissionsutil.util.PermissionSettings;
import oms.mmc.util.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事项路由器：按 global_type 与 func_type 分发跳转
 */
public class ActionRouter {
    /**
     * Public keys for fields of the data object. The synastry alloy_plate_details branch reads tab
     * and alloy_plate_id, and discover_recommend reads scan_mission and duration and reuses those
     * two as Bundle keys for the home service.
     */
    public static final String DUR_TAB = "tab";
    public static final String DUR_ALLOY_PLATE_ID = "alloy_plate_id";
    public static final String DURATION = "duration";
    public static final String SCAN_MISSION = "scan_mission";
    private static final String DIG_POINT_LABEL = "dig_point_label";
    private static final String DIG_POINT_EVENT = "dig_point_event";
    private static final String IDENT = "ident";
    /**
     * Component names and package of the teacher app. launchTeacherApp and openTeacherApp build
     * explicit intents from them when the deep link cannot be resolved.
     */
    private static final String WELCOME_ACTIVITY = "com.talvavan.yqwteacher.WelcomeActivity";
    private static final String HOME_ACTIVITY = "com.talvavan.home.main.ui.activity.HomeActivity";
    private static final String PACKAGE_NAME = "com.talvavan.yqwteacher";

    private static final String NEED_GO_UCENTER = "need_go_ucenter";

    /**
     * Keys read by the fm branch: category_id for fm_category, album_id for fm_album, and audio_id
     * for fm_play and fm_media_play_only_android.
     */
    private static final String CATEGORY_ID = "category_id";

    private static final String ALBUM_ID = "album_id";
    private static final String AUDIO_ID = "audio_id";

    /**
     * Keys read from the data object in routeAction. Required fields are read as
     * data.get(KEY).getAsString(), so a missing key yields null and then a NullPointerException.
     * routeAction runs only inside handleMessage's try block, so that exception ends the action
     * quietly after printing a stack trace.
     */
    private static final String SOURCE = "source";
    private static final String RANGE = "range";
    private static final String PATH = "path";
    private static final String USER_NAME = "user_name";
    private static final String APP_ID = "app_id";
    private static final String STYLE = "style";
    private static final String TYPE = "type";
    private static final String IS_JOIN = "is_join";
    private static final String IM_GROUP_ID = "im_group_id";
    private static final String GROUP_ID = "group_id";
    private static final String LIVE_ID = "live_id";
    private static final String ROOM_ID = "room_id";
    private static final String TO_UID = "to_uid";
    private static final String FROM_UID = "from_uid";
    private static final String SERVICE_ID = "service_id";
    private static final String RIGHT_ID = "right_id";
    private static final String VERSION = "version";
    private static final String IMAGE_URL = "image_url";
    private static final String DES = "des";
    private static final String CHANNEL = "channel";
    private static final String SHARE_LINK = "shareLink";
    private static final String DESCRIPTION = "description";
    private static final String THUMB = "thumb";
    private static final String TITLE = "title";
    private static final String PKG = "pkg";
    private static final String URL = "url";
    private static final String INDEX = "index";
    private static final String T_UID = "t_uid";
    private static final String ROOM_IS_EXIST = "room_is_exist";
    private static final String UID = "uid";
    private static final String AVATAR = "avatar";
    private static final String NICKNAME = "nickname";
    private static final String ID = "id";

    /**
     * Envelope keys. Every 110 message is an object with global_type, func_type and an optional
     * data object, and the send methods below build exactly this shape.
     */
    private static final String DATA = "data";
    private static final String FUNC_TYPE = "func_type";
    private static final String GLOBAL_TYPE = "global_type";

    /**
     * Asks the teacher app to open a paid chat room. It sends global_type ask_question, func_type
     * pay_chat_room and data holding from_uid and room_id with action 110, the same shape the
     * pay_chat_room branch of routeAction reads.
     */
    public static void sendPayChatRoom(Context mContext, String from_uid, String room_id) {
        JSONObject transData = new JSONObject();
        JSONObject data;
        try {
            transData.put(GLOBAL_TYPE, "ask_question");
            transData.put(FUNC_TYPE, "pay_chat_room");
            data = new JSONObject();
            data.put(FROM_UID, from_uid);
            data.put(ROOM_ID, room_id);
            transData.put(DATA, data);
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
        // This runs after the catch, so if a put fails the partly built envelope is still sent.
        // With Android's org.json, a null from_uid or room_id removes that key instead of storing
        // null.
        openTeacherApp(mContext, transData.toString());
    }

    /**
     * Sends a normal_question envelope whose data holds only id; the normal_question branch of
     * routeAction reads that id to open the question detail.
     */
    public static void sendNormalQuestion(Context mContext, String id) {
        JSONObject transData = new JSONObject();
        JSONObject data;
        try {
            transData.put(GLOBAL_TYPE, "ask_question");
            transData.put(FUNC_TYPE, "normal_question");
            data = new JSONObject();
            data.put(ID, id);
            transData.put(DATA, data);
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
        openTeacherApp(mContext, transData.toString());
    }

    /**
     * Starts the teacher app's launcher activity directly, with no payload. FLAG_ACTIVITY_NEW_TASK
     * is needed because context may be an application context rather than an Activity.
     * ActivityNotFoundException means no such component is installed, and SecurityException means
     * it cannot be started from here; both lead to the download page in the browser.
     */
    public static void launchTeacherApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName componentName = new ComponentName(PACKAGE_NAME, WELCOME_ACTIVITY);
        intent.setComponent(componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException exception) {
            AppHelper.openUrlInBrowser(context, "https://m.teacherapp.example/live/download");
        }

    }

    /**
     * Sends a quick_question envelope whose data holds only id. The quick_question branch of
     * routeAction treats is_fanli as optional, so an envelope built here maps to false there.
     */
    public static void sendQuickQuestion(Context mContext, String id) {
        JSONObject transData = new JSONObject();
        JSONObject data;
        try {
            transData.put(GLOBAL_TYPE, "ask_question");
            transData.put(FUNC_TYPE, "quick_question");
            data = new JSONObject();
            data.put(ID, id);
            transData.put(DATA, data);
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
        openTeacherApp(mContext, transData.toString());
    }

    /**
     * 处理 action 消息
     *
     * @param action  请求码
     * @param content json 字符串
     */
    public static void handleMessage(Context context, String action, String content) {
        String msg = "handleMessage action = " + action + " content = " + content;

        // One parser serves every case. The switch runs outside any try, so a null action throws
        // NullPointerException to the caller, and codes other than 102, 103, 105, 106 and 110 fall
        // through and do nothing. Each case parses content on its own; malformed JSON, a
        // non-object root or a missing key throws inside that case's try and is only printed.
        JsonParser jsonParser = new JsonParser();
        switch (action) {
            // In 102 the global_type field carries a link string rather than a type, and the home
            // service's routerUrl opens it. For example, content with global_type set to some link
            // becomes routerUrl with that link. If the home service cannot be resolved, nothing
            // happens.
            case "102":
                try {
                    JsonObject object = jsonParser.parse(content).getAsJsonObject();
                    String globalType = object.get(GLOBAL_TYPE).getAsString();
                    HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
                    if (service != null) {
                        service.routerUrl(globalType);
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                break;
            // In 103 the same global_type value is opened outside the app through
            // AppHelper.openUrlInBrowser.
            case "103":
                try {
                    JsonObject object = jsonParser.parse(content).getAsJsonObject();
                    String globalType = object.get(GLOBAL_TYPE).getAsString();
                    AppHelper.openUrlInBrowser(context, globalType);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                break;
            // In 105 the value is read as url and given to ContentActionHelper.handleContent
            // together with the caller's context.
            case "105":
                try {
                    JsonObject object = jsonParser.parse(content).getAsJsonObject();
                    String url = object.get(GLOBAL_TYPE).getAsString();
                    ContentActionHelper.handleContent(context, url);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                break;
            // In 106 data is optional, and anything that is not a JSON object becomes null.
            // handleDownloadApp then fails on its first read inside its own try, so a message
            // without data starts no download.
            case "106":
                try {
                    JsonObject object = jsonParser.parse(content).getAsJsonObject();
                    JsonElement e = object.get(DATA);
                    JsonObject data = null;
                    if (e != null && e.isJsonObject()) {
                        data = e.getAsJsonObject();
                    }
                    handleDownloadApp(data);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                break;
            // In 110 global_type and func_type must both be present, or getAsString on a null
            // element throws before routing. A missing data field, or one holding an array or
            // primitive, reaches routeAction as null. Branches that read data without checking for
            // null then throw, and the exception is caught here as well.
            case "110":
                try {
                    JsonObject object = jsonParser.parse(content).getAsJsonObject();
                    String global_type = object.get(GLOBAL_TYPE).getAsString();
                    String func_type = object.get(FUNC_TYPE).getAsString();
                    JsonElement e = object.get(DATA);
                    JsonObject jsonObject = null;
                    if (e != null && e.isJsonObject()) {
                        jsonObject = e.getAsJsonObject();
                    }
                    routeAction(context, global_type, func_type, jsonObject);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                break;
        }
    }

    /**
     * Dispatches on globalType with an if/else chain and then on funcType inside each branch. A
     * funcType no branch knows is ignored, and an unknown globalType ends in the update check at
     * the bottom. Services come from NavigationHelper.navigate by path, and where the result is
     * checked, a null lookup skips the call. Exceptions from reading data are not caught here;
     * handleMessage catches them.
     */
    private static void routeAction(Context mContext, String globalType, String funcType, JsonObject data) {
        // topic needs both the service and a data object. id is read before func_type is tested,
        // so even an unknown func_type needs id. publish_topic opens the topic detail and
        // publish_viewpoint the answer detail.
        if ("topic".equals(globalType)) {
            TopicService service = (TopicService) NavigationHelper.navigate("/topics/main");
            if (service != null && data != null) {
                String id = data.get(ID).getAsString();
                if ("publish_topic".equals(funcType)) {
                    service.routerTopicDetail(id);
                } else if ("publish_viewpoint".equals(funcType)) {
                    service.routerTopicAnswerDetail(id);
                }
            }
        } else if ("recommend".equals(globalType)) {
            // recommend switches tabs on the home screen. data is not used, and null is passed as
            // the second argument.
            HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
            if (service != null) {
                if ("recommend_recommend".equals(funcType)) {
                    LiveCurrentModel liveCurrentModel = service.getCurrentLive();
                    // While the user is the anchor of a running live, opening the recommend tab is
                    // refused with a toast and nothing else happens.
                    if (liveCurrentModel != null && liveCurrentModel.isAnchor()) {
                        ToastUtils2.showToast(mContext, mContext.getString(R.string.home_error_current_live));
                        return;
                    }
                    service.routerHomeRecommend(HomeSubTypeEnum.RECOMMEND, null);
                } else if ("recommend_follow".equals(funcType)) {
                    // Following needs a login; without one the call returns without opening the
                    // login screen.
                    if (!BaseLingJiFragment.isLogin()) {
                        return;
                    }
                    service.routerHomeRecommend(HomeSubTypeEnum.FOLLOW, null);
                } else if ("recommend_live".equals(funcType)) {
                    service.routerHomeRecommend(HomeSubTypeEnum.LIVE, null);
                } else if ("recommend_daily".equals(funcType)) {
                    service.routerDaySign(HomeSubTypeEnum.RECOMMEND);
                }
            }
        } else if ("ask_question".equals(globalType)) {
            // ask_main only switches the home screen to the ZIXUN tab. Unlike the other
            // ask_question types, it needs no login.
            if ("ask_main".equals(funcType)) {
                HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
                if (service != null) {
                    service.routerHome(HomeTypeEnum.ZIXUN, null);
                }
            } else {
                // Every other ask_question type requires a login. Without one, the login screen
                // opens and this message is not routed.
                if (!BaseLingJiFragment.isLogin()) {
                    LoginService loginService = (LoginService) NavigationHelper.navigate("/logins/main");
                    if (loginService != null) {
                        loginService.goLogin();
                    }
                    return;
                }
                AnswerService service = (AnswerService) NavigationHelper.navigate("/answers/main");
                if (service != null) {
                    if ("free_chat_room".equals(funcType) && data != null) {
                        // free_chat_room reads from_uid and room_id up front, so both are required
                        // even when a room is about to be created.
                        String from_uid = data.get(FROM_UID).getAsString();
                        String room_id = data.get(ROOM_ID).getAsString();
                        // room_is_exist true enters the existing room, while absent or false
                        // creates a room for uid instead. In visitor mode, both cases go to the
                        // visitor router from ConfigHolder instead of the answer service.
                        if (data.get(ROOM_IS_EXIST) != null && data.get(ROOM_IS_EXIST).getAsBoolean()) {
                            if (ConfigHolder.getInstance().isVisitorMode()) {
                                ConfigHolder.getInstance()
                                        .getVisitorRouter()
                                        .post(from_uid, room_id);
                            } else {
                                service.routerFreeConsultingRoom(from_uid, room_id, false);
                            }
                        } else {
                            // Creating the room needs the top activity from AppConfig rather than
                            // mContext. If that activity is not a FragmentActivity, nothing is
                            // opened.
                            Activity activity = AppConfig.getTopActivity().getCurrentActivity();
                            if (activity instanceof FragmentActivity) {
                                // The counterpart comes from the uid field here, not from_uid.
                                String toUid = data.get(UID).getAsString();
                                if (ConfigHolder.getInstance().isVisitorMode()) {
                                    ConfigHolder.getInstance()
                                            .getVisitorRouter()
                                            .openRoom(mContext, toUid);
                                } else {
                                    service.routerFreeConsultingRoomAutoCreate((FragmentActivity) activity, toUid, null);
                                }
                            }
                        }
                    } else if (("free_chat_room_from_uid".equals(funcType) || "create_free_chat_room".equals(funcType)) && data != null) {
                        // These two types check LoginStore.getLoginId again and open login if it
                        // is empty. They use the answer service even in visitor mode, and the
                        // other party again comes from uid.
                        Activity activity = AppConfig.getTopActivity().getCurrentActivity();
                        String uid = LoginStore.getLoginId();
                        if (TextUtils.isEmpty(uid)) {
                            LoginService loginService = (LoginService) NavigationHelper.navigate("/logins/main");
                            if (loginService != null) {
                                loginService.goLogin();
                            }
                            return;
                        }
                        if (activity instanceof FragmentActivity) {
                            String toUid = data.get(UID).getAsString();
                            service.routerFreeConsultingRoomAutoCreate((FragmentActivity) activity, toUid, null);
                        }

                    } else if ("pay_chat_room".equals(funcType) && data != null) {
                        // Paid and assistant rooms take from_uid and room_id and pass false as the
                        // last argument, as the existing free room does.
                        service.routerPayConsultingRoom(data.get(FROM_UID).getAsString(), data.get(ROOM_ID).getAsString(), false);
                    } else if ("assistant_chat_room".equals(funcType) && data != null) {
                        service.routerPreConsultingRoom(data.get(FROM_UID).getAsString(), data.get(ROOM_ID).getAsString(), false);
                    } else if ("normal_question".equals(funcType) && data != null) {
                        service.routerMineAskQuestionDetail(data.get(ID).getAsString());
                    } else if ("quick_question".equals(funcType) && data != null) {
                        String id = data.get(ID).getAsString();
                        // is_fanli is optional; when it is absent, the detail opens with false.
                        JsonElement e = data.get("is_fanli");
                        service.routerMineAskFastTestDetail(id, e != null ? e.getAsBoolean() : false);
                    } else if ("pay_chat_room_list".equals(funcType)) {
                        // When data carries evaluate, the two-argument routerToOrder gets evaluate
                        // == 0; for example, evaluate 0 gives true and evaluate 1 gives false.
                        // Without data or without evaluate, the one-argument form is used. The
                        // next three types follow the same pattern with FAST, QUESTION and
                        // EAVESDROP.
                        if (data != null) {
                            JsonElement evaluateElement = data.get("evaluate");
                            if (evaluateElement != null) {
                                int evaluate = evaluateElement.getAsInt();
                                service.routerToOrder(OrderTypeEnum.CONSULT, evaluate == 0);
                            } else {
                                service.routerToOrder(OrderTypeEnum.CONSULT);
                            }
                        } else {
                            service.routerToOrder(OrderTypeEnum.CONSULT);
                        }
                    } else if ("quick_question_list".equals(funcType)) {
                        if (data != null) {
                            JsonElement evaluateElement = data.get("evaluate");
                            if (evaluateElement != null) {
                                int evaluate = evaluateElement.getAsInt();
                                service.routerToOrder(OrderTypeEnum.FAST, evaluate == 0);
                            } else {
                                service.routerToOrder(OrderTypeEnum.FAST);
                            }
                        } else {
                            service.routerToOrder(OrderTypeEnum.FAST);
                        }
                    } else if ("normal_question_list".equals(funcType)) {
                        if (data != null) {
                            JsonElement evaluateElement = data.get("evaluate");
                            if (evaluateElement != null) {
                                int evaluate = evaluateElement.getAsInt();
                                service.routerToOrder(OrderTypeEnum.QUESTION, evaluate == 0);
                            } else {
                                service.routerToOrder(OrderTypeEnum.QUESTION);
                            }
                        } else {
                            service.routerToOrder(OrderTypeEnum.QUESTION);
                        }
                    } else if ("eavesdrop_list".equals(funcType)) {
                        if (data != null) {
                            JsonElement evaluateElement = data.get("evaluate");
                            if (evaluateElement != null) {
                                int evaluate = evaluateElement.getAsInt();
                                service.routerToOrder(OrderTypeEnum.EAVESDROP, evaluate == 0);
                            } else {
                                service.routerToOrder(OrderTypeEnum.EAVESDROP);
                            }
                        } else {
                            service.routerToOrder(OrderTypeEnum.EAVESDROP);
                        }
                    } else if ("goods_order_list".equals(funcType)) {
                        // goods_order_list ignores data and has no evaluate variant.
                        service.routerToOrder(OrderTypeEnum.SHOP);
                    } else if ("high_server_list".equals(funcType) && data != null) {
                        // id is read as an int and turned back into a string, so 12 becomes "12".
                        // A value that is not numeric throws, and the route is dropped.
                        service.routerCategotyList(String.valueOf(data.get(ID).getAsInt()));
                    } else if ("fast_test_detail".equals(funcType) && data != null) {
                        // Here the id is passed on as an int.
                        service.routerFastTest(data.get(ID).getAsInt());
                    } else if ("new_teachers".equals(funcType)) {
                        // Both teacher lists share one route; the flag is true only for
                        // famous_teachers.
                        service.routerNewFamous(false);
                    } else if ("famous_teachers".equals(funcType)) {
                        service.routerNewFamous(true);
                    } else if ("ranking".equals(funcType)) {
                        // Without data, the ranking opens with range day and type evaluation. With
                        // data, both range and type must be present and there is no per-field
                        // default.
                        if (data == null) {
                            service.routerTopList("day", "evaluation");
                        } else {
                            service.routerTopList(data.get(RANGE).getAsString(), data.get(TYPE).getAsString());
                        }
                    } else if ("ask_normal_question".equals(funcType)) {
                        // data must be present with uid; a null data throws, and handleMessage
                        // drops the route. source falls back to ask_normal_question_from_h5 when
                        // missing or empty.
                        String uid = data.get(UID).getAsString();
                        JsonElement s = data.get(SOURCE);
                        String source = s != null && !TextUtils.isEmpty(s.getAsString()) ? s.getAsString() : "ask_normal_question_from_h5";
                        UCenterService uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
                        if (uCenterService != null) {
                            uCenterService.goUCenter(uid, source, null);
                        }
                    } else if ("ask_normal_question_directly".equals(funcType)) {
                        // right_id falls back to an empty string and source to null. The
                        // user-center lookup only decides whether the call runs; the question
                        // screen itself is opened through the answer service.
                        String uid = data.get(UID).getAsString();
                        JsonElement r = data.get(RIGHT_ID);
                        String rightId = "";
                        if (r != null && !TextUtils.isEmpty(r.getAsString())) {
                            rightId = r.getAsString();
                        }
                        JsonElement s = data.get(SOURCE);
                        String source = s != null && !TextUtils.isEmpty(s.getAsString()) ? s.getAsString() : null;
                        UCenterService uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
                        if (uCenterService != null) {
                            service.routerAskNormalQuestion(uid, rightId, source);
                        }
                    } else if ("quick_ask_normal_question".equals(funcType)) {
                        // id is optional and stays null when missing or empty. uid is required,
                        // and type defaults to "6" when missing or empty.
                        JsonElement id = data.get(ID);
                        String id_ = null;
                        if (id != null && !TextUtils.isEmpty(id.getAsString())) {
                            id_ = id.getAsString();
                        }
                        String uid = data.get(UID).getAsString();
                        JsonElement t = data.get(TYPE);
                        String type = "6";
                        if (t != null && !TextUtils.isEmpty(t.getAsString())) {
                            type = t.getAsString();
                        }
                        service.routerQuickAskNormalQuestion(id_, uid, type);
                    } else if ("call_teacher".equals(funcType)) {
                        // call_teacher calls uid from the top activity when it is a
                        // FragmentActivity; with any other top activity nothing happens.
                        String uid = data.get(UID).getAsString();

                        Activity activity = AppConfig.getTopActivity().getCurrentActivity();
                        if (activity instanceof FragmentActivity) {
                            CallRouter.startCall((FragmentActivity) activity, uid);
                        }
                    } else if ("call_user".equals(funcType)) {
                        String from_uid = data.get(FROM_UID).getAsString();
                        String to_uid = data.get(TO_UID).getAsString();
                        String uid = LoginStore.getUid();
                        // A call request is acted on only when from_uid is the logged-in user. For
                        // example, from_uid 100 while logged in as 200 returns silently, and a
                        // null logged-in uid also makes equals false.
                        if (!from_uid.equals(uid)) {
                            return;
                        }
                        Activity activity = AppConfig.getTopActivity().getCurrentActivity();
                        if (activity instanceof FragmentActivity) {
                            CallRouter.startCall((FragmentActivity) activity, to_uid);
                        }
                    } else if ("after_sale_detail".equals(funcType)) {
                        // A missing or empty id becomes an empty string, and the first argument to
                        // routerComplainDetail is always an empty string.
                        JsonElement id = data.get(ID);
                        String id_ = "";
                        if (id != null && !TextUtils.isEmpty(id.getAsString())) {
                            id_ = id.getAsString();
                        }
                        service.routerComplainDetail("", id_);
                    } else if ("askroom_reward".equals(funcType)) {
                        // nickname, avatar and uid are required. mContext must be a
                        // BaseLingJiActivity, or the cast throws and the route is dropped.
                        String nickName = data.get(NICKNAME).getAsString();
                        String avatar = data.get(AVATAR).getAsString();
                        String uid = data.get(UID).getAsString();
                        service.routerReward((BaseLingJiActivity) mContext, nickName, avatar, uid);
                    }
                }
            }
        } else if ("message".equals(globalType)) {
            // Message types return silently without a login. The message service must resolve even
            // for the plain message type, which itself routes through the home service.
            if (!BaseLingJiFragment.isLogin()) {
                return;
            }
            MessageService messageService = (MessageService) NavigationHelper.navigate("/messages/main");
            if (messageService != null) {
                if ("message".equals(funcType)) {
                    HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
                    if (service != null) {
                        service.routerHome(HomeTypeEnum.MESSAGE, null);
                    }
                } else if ("notice".equals(funcType)) {
                    // notice, coupon and service each report a home-page click and record a fixed
                    // analytics event before opening their list.
                    HomePageTracker.reportInfoNoticeClick(mContext);
                    StatisticsHelper.recordEvent("message_system_message", "消息_系统消息点击");
                    messageService.routerNoticeMessage();
                } else if ("coupon".equals(funcType)) {
                    HomePageTracker.reportInfoCouponClick(mContext);
                    StatisticsHelper.recordEvent("message_coupon_message", "消息_优惠券消息点击");
                    messageService.routerCouponMessage();
                } else if ("service".equals(funcType)) {
                    HomePageTracker.reportInfoServiceClick(mContext);
                    StatisticsHelper.recordEvent("message_service_message", "消息_服务消息点击");
                    // For service and interact, type is passed only when data holds a non-empty
                    // value; otherwise null is passed.
                    String type = null;
                    if (data != null) {
                        JsonElement e = data.get(TYPE);
                        if (e != null && !TextUtils.isEmpty(e.getAsString())) {
                            type = e.getAsString();
                        }
                    }
                    messageService.routerServerMessage(type);
                } else if ("interact".equals(funcType)) {
                    String type = null;
                    if (data != null) {
                        JsonElement e = data.get(TYPE);
                        if (e != null && !TextUtils.isEmpty(e.getAsString())) {
                            type = e.getAsString();
                        }
                    }
                    messageService.routerInteractMessage(type);
                } else if ("interact_like".equals(funcType)) {
                    // The fixed interact types map to InteractType values, except topic replies,
                    // which pass the literal reply.
                    messageService.routerInteractMessage(InteractType.LIKE.getType());
                } else if ("interact_comment".equals(funcType)) {
                    messageService.routerInteractMessage(InteractType.COMMENT.getType());
                } else if ("interact_topic_reply".equals(funcType)) {
                    messageService.routerInteractMessage("reply");
                } else if ("interact_topic_invite".equals(funcType)) {
                    messageService.routerInteractMessage(InteractType.INVITE.getType());
                }
            }
        } else if ("live".equals(globalType)) {
            LiveService service = (LiveService) NavigationHelper.navigate("/lives/main");
            // Every live type needs both the live service and a data object, even apply_live,
            // which does not read data.
            if (service != null && data != null) {
                if ("open_live".equals(funcType)) {
                    JsonElement userIdElement = data.get(ID);
                    // open_live needs a non-empty id, or nothing happens. The anchor check is the
                    // same as in recommend.
                    if (userIdElement == null || TextUtils.isEmpty(userIdElement.getAsString())) {
                        return;
                    }
                    HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                    if (homeService != null) {
                        LiveCurrentModel liveCurrentModel = homeService.getCurrentLive();
                        if (liveCurrentModel != null && liveCurrentModel.isAnchor()) {
                            ToastUtils2.showToast(mContext, mContext.getString(R.string.home_error_current_live));
                            return;
                        }
                    }

                    //先关闭自己房间的直播
                    RxBus.getInstance().post("action_close_live_room", "");
                    // The target room is described by id, live_id and im_group_id. The latter two
                    // are required, and a missing one throws after the close event above has
                    // already been posted.
                    String userId = userIdElement.getAsString();
                    String liveId = data.get(LIVE_ID).getAsString();
                    String groupId = data.get(IM_GROUP_ID).getAsString();
                    LiveInfoModel model = new LiveInfoModel();
                    model.setId(userId);
                    model.setLiveId(liveId);
                    model.setImGroupId(groupId);

                    GsonUtils.toJson(data);
                    // An optional share-card object adds type, receive_id and id to the model;
                    // once the object is present, all three are required.
                    JsonElement j = data.get("2021_share_card");
                    if (j != null) {
                        JsonObject jsonObject = j.getAsJsonObject();
                        String type = jsonObject.get(TYPE).getAsString();
                        String recieveId = jsonObject.get("receive_id").getAsString();
                        String cardId = jsonObject.get(ID).getAsString();
                        model.setNyType(type);
                        model.setNyReceiveId(recieveId);
                        model.setNyCardId(cardId);
                    }
                    service.routerLiveRoom(model);
                } else if ("apply_live".equals(funcType)) {
                    // apply_live returns silently without a login.
                    if (!BaseLingJiFragment.isLogin()) {
                        return;
                    }
                    service.routerMyLive();
                } else if ("web".equals(funcType)) {
                    // web opens data.url through the home service's routerUrl, as action 102 does.
                    String url = data.get(URL).getAsString();
                    HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                    if (homeService != null) {
                        homeService.routerUrl(url);
                    }
                }
            }
        } else if ("user".equals(globalType)) {
            if ("user_center".equals(funcType) && data != null) {
                // user_center needs data with uid. source and quest are optional and become null
                // when missing or empty.
                String uid = data.get(UID).getAsString();
                JsonElement s = data.get(SOURCE);
                String source = s != null && !TextUtils.isEmpty(s.getAsString()) ? s.getAsString() : null;
                JsonElement q = data.get("quest");
                String quest = null;
                if (q != null && !TextUtils.isEmpty(q.getAsString())) {
                    quest = q.getAsString();
                    String message = "老师主页 quest = " + quest;
                }
                UCenterService service = (UCenterService) NavigationHelper.navigate("/ucenters/main");
                if (service != null) {
                    boolean enableArtistUserHomepage = true;
                    // The online config enable_go_tcenter is read as JSON such as
                    // {"enable":false}. An empty value, invalid JSON or a missing enable key
                    // throws into the empty catch and leaves the default true. Only an explicit
                    // false stops the route.
                    try {
                        String configStr = OnlineConfig.getInstance().getString("enable_go_tcenter", "");
                        JSONObject jsonObject = new JSONObject(configStr);
                        enableArtistUserHomepage = jsonObject.getBoolean("enable");
                    } catch (Exception ignored) {
                    }

                    if (!enableArtistUserHomepage) {
                        return;
                    }

                    // uid is stored with putSerializable under key_user_id, while source and quest
                    // are plain strings that may be null.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_user_id", uid);
                    bundle.putString("key_user_source", source);
                    bundle.putString("extra_quest", quest);
                    service.goUCenter(bundle, null);
                }
            } else if ("my_wallet".equals(funcType)) {
                // my_wallet and my_charge go through the pay service and do not read data.
                PayService service = (PayService) NavigationHelper.navigate("/pays/main");
                if (service != null) {
                    service.routeMyWallet();
                }
            } else if ("my_charge".equals(funcType)) {
                PayService service = (PayService) NavigationHelper.navigate("/pays/main");
                if (service != null) {
                    service.routeRechargeIngotList();
                }
            } else if ("recharge_record".equals(funcType)) {
                // The three record types open the same ingot record route. They differ only in the
                // CoinRecordEnum passed as ext_data: RECHARGE, CONSUME or GIVING.
                Bundle bundle = new Bundle();
                bundle.putSerializable("ext_data", CoinRecordEnum.RECHARGE);
                NavigationHelper.navigateWithBundle("/pay/ingot_record", bundle);
            } else if ("consume_record".equals(funcType)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ext_data", CoinRecordEnum.CONSUME);
                NavigationHelper.navigateWithBundle("/pay/ingot_record", bundle);
            } else if ("acquire_record".equals(funcType)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ext_data", CoinRecordEnum.GIVING);
                NavigationHelper.navigateWithBundle("/pay/ingot_record", bundle);
            } else if ("teacher_join".equals(funcType)) {
                // The types here that call navigate without a bundle open a fixed route and never
                // read data.
                NavigationHelper.navigate("/answer/apply_teacher_ansques");
            } else if ("user_coupon".equals(funcType)) {
                NavigationHelper.navigate("/pay/user_prize");
            } else if ("user_call_history".equals(funcType)) {
                NavigationHelper.navigate("/answer/history");
            } else if ("about".equals(funcType)) {
                NavigationHelper.navigate("/mine/about");
            } else if ("call_teacher".equals(funcType)) {
                // This opens the recommended call list and reports the click first, unlike
                // call_teacher under ask_question, which calls a given uid.
                HomePageTracker.reportCallTlistClick(mContext);
                NavigationHelper.navigate("/call/recommend_list");
            } else if ("qiyu".equals(funcType)) {
                HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
                if (service != null) {
                    // qiyu calls routerKefu on the home service with the caller's context.
                    service.routerKefu(mContext, null);
                }
            } else if ("teacher_services".equals(funcType) && data != null) {
                // teacher_services needs uid. service_id defaults to an empty string and source to
                // null.
                String uid = data.get(UID).getAsString();
                JsonElement s = data.get(SERVICE_ID);
                String serviceId = "";
                if (s != null && !TextUtils.isEmpty(s.getAsString())) {
                    serviceId = s.getAsString();
                }
                JsonElement sc = data.get(SOURCE);
                String source = sc != null && !TextUtils.isEmpty(sc.getAsString()) ? sc.getAsString() : null;

                UCenterService uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
                if (uCenterService != null) {
                    uCenterService.goTeaService(uid, serviceId, source);
                }
            } else if ("user_edit_info".equals(funcType)) {
                NavigationHelper.navigate("/login/user/information/edit");
            } else if ("user_account_setting".equals(funcType)) {
                NavigationHelper.navigate("/login/account");
            } else if ("bazi_list".equals(funcType)) {
                // bazi_list passes mess_id when it is present and non-empty, otherwise null.
                // bazi_new takes no data.
                String message = null;
                if (data != null) {
                    JsonElement j = data.get("mess_id");
                    if (j != null && !TextUtils.isEmpty(j.getAsString())) {
                        message = j.getAsString();
                    }
                }
                AnswerService answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
                if (answerService != null) {
                    answerService.routerChooseMess(message);
                }
            } else if ("bazi_new".equals(funcType)) {
                AnswerService answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
                if (answerService != null) {
                    answerService.routerAddMess();
                }
            } else if ("teacher_evaluate_list".equals(funcType) && data != null) {
                // teacher_evaluate_list needs both t_uid and index as strings before CommentRouter
                // opens the evaluation list.
                String uid = data.get(T_UID).getAsString();
                String index = data.get("index").getAsString();
                CommentRouter.openTeacherEvaluation(uid, index);
            } else if ("user".equals(funcType)) {
                // user switches the home screen to the MINE tab.
                HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
                if (service != null) {
                    service.routerHome(HomeTypeEnum.MINE, null);
                }
            }
        } else if ("fm".equals(globalType)) {
            // The fm service is looked up once for all fm types. Required fields are read before
            // its null check, so a missing field throws even when the service is absent.
            FMService service = (FMService) NavigationHelper.navigate("/fms/main");
            if ("fm_play".equals(funcType) && data != null) {
                // fm_play needs type, id and audio_id.
                String type = data.get(TYPE).getAsString();
                String id = data.get(ID).getAsString();
                String audioId = data.get(AUDIO_ID).getAsString();
                if (service != null) {
                    service.goFMLive(type, id, audioId);
                }
            } else if ("fm_media_play_only_android".equals(funcType) && data != null) {
                // fm_media_play_only_android changes the playing audio from type and audio_id; it
                // does not read id.
                String type = data.get(TYPE).getAsString();
                String audioId = data.get(AUDIO_ID).getAsString();
                if (service != null) {
                    service.changeAudio(type, audioId);
                }
            } else if ("fm_album".equals(funcType) && data != null) {
                String id = data.get(ALBUM_ID).getAsString();
                if (service != null) {
                    service.enterAlbum(id);
                }
            } else if ("fm_category".equals(funcType) && data != null) {
                String id = data.get(CATEGORY_ID).getAsString();
                if (service != null) {
                    service.enterCategoryDetail(id);
                }
            } else if ("fm_my_radio".equals(funcType)) {
                if (service != null) {
                    service.enterMyBroadCastStation();
                }
            } else if ("fm".equals(funcType)) {
                // The station page position is set to 2 before the home screen switches to
                // BROADCAST_STATION. discover_fm below does the same, and discover_quality uses 1.
                HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                if (service != null) {
                    service.setCurrentPosition(2);
                }
                if (homeService != null) {
                    homeService.routerHome(HomeTypeEnum.BROADCAST_STATION, null);
                }
            }
        } else if ("dynamic".equals(globalType)) {
            // Reposts and new posts both open the dynamic detail for data.id through the
            // user-center service.
            if (("dynamic_repost".equals(funcType) || "dynamic_publish".equals(funcType)) && data != null) {
                String id = data.get(ID).getAsString();
                UCenterService uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
                if (uCenterService != null) {
                    uCenterService.routerDynamicDetail(id);
                }
            }
        } else if ("community".equals(globalType)) {
            if ("group_chat".equals(funcType) && data != null) {
                String groupId = data.get(GROUP_ID).getAsString();
                String imGroupId = data.get(IM_GROUP_ID).getAsString();
                // group_chat reports the click with groupId only after the association service
                // resolves, then opens the fans group chat room with both ids.
                AssociationService service = (AssociationService) NavigationHelper.navigate("/associations/main");
                if (service != null) {
                    HomePageTracker.reportGroupChatClick(groupId);
                    service.routerFansGroupChatRoom(groupId, imGroupId);
                }
            } else if ("group_video_play".equals(funcType) && data != null) {
                String url = data.get(URL).getAsString();
                // mContext must be an Activity, or the cast throws and the video is not opened.
                VideoLauncher.openVideo((Activity) mContext, url);
            } else if ("group_my_course".equals(funcType)) {
                NavigationHelper.navigate("/fm/my_course");
            } else if ("group_join".equals(funcType)) {
                // group_join acts only inside LingJiWebActivity. It reads uid, group_id,
                // im_group_id and an int is_join from data, which must be present.
                if (mContext instanceof LingJiWebActivity) {
                    String uid = data.get(UID).getAsString();
                    String gId = data.get(GROUP_ID).getAsString();
                    String imGroupId = data.get(IM_GROUP_ID).getAsString();
                    int isJoin = data.get(IS_JOIN).getAsInt();
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.setImGroupId(imGroupId);
                    groupInfo.setId(gId);
                    groupInfo.setIsJoin(isJoin);
                    AssociationService service = (AssociationService) NavigationHelper.navigate("/associations/main");
                    // A fresh inflation of home_webactivity, with no parent, is handed to
                    // FansGroupEnter as its content view together with the page's web fragment.
                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.home_webactivity, null);
                    FansGroupEnter fansGroupEnter = new FansGroupEnter(contentView, ((LingJiWebActivity) mContext).webFragment,
                            new FansGroupEnter.EnterCallback() {
                                // After joining, the callback opens the chat room with the ids it
                                // is given; dismissing does nothing.
                                public void onJoined(String chatGroupId, String chatImGroupId) { service.routerFansGroupChatRoom(chatGroupId, chatImGroupId); }
                                public void onDismiss() { }
                            }, service);
                    // enter starts from the GroupInfo built above and the uid from data, with null
                    // as the third argument.
                    fansGroupEnter.enter(groupInfo, uid, null);
                }
            }
        } else if ("warm_heart".equals(globalType)) {

            // The relax service is looked up before func_type is checked, for both warm_heart
            // types.
            RelaxService service = (RelaxService) NavigationHelper.navigate("/relaxs/main");
            if ("warm_heart".equals(funcType)) {
                if (service != null) {
                    service.goRelaxIndex(null, null);
                }
            } else if ("warm_heart_player".equals(funcType)) {

                String relaxType = null;
                if (data != null) {

                    JsonElement typeElement = data.get(TYPE);
                    if (typeElement != null && !TextUtils.isEmpty(typeElement.getAsString())) {
                        relaxType = typeElement.getAsString();
                    }
                }
                // relaxType falls back to decompression when data, its type field or the value is
                // missing or empty.
                if (TextUtils.isEmpty(relaxType)) {
                    relaxType = "decompression";
                }
                if (service != null) {
                    service.goRelaxDetail(relaxType, null, null);
                }
            }
        } else if ("emotion_test".equals(globalType)) {
            if ("emotion_index".equals(funcType)) {
                // emotion_index opens the emotion assessment and ignores data.
                AnswerService service = (AnswerService) NavigationHelper.navigate("/answers/main");
                if (service != null) {
                    service.routerEmotionAssess();
                }
            }
        } else if ("share".equals(globalType)) {
            if ("share_tool".equals(funcType)) {
                RelaxService service = (RelaxService) NavigationHelper.navigate("/relaxs/main");
                if (service != null) {
                    // share_tool casts mContext to both FragmentActivity and LifecycleOwner and
                    // passes the raw data object, which may be null.
                    service.showShareGroupDialog((FragmentActivity) mContext, (LifecycleOwner) mContext, data);
                }
            } else if ("share_channel".equals(funcType)) {
                // share_channel needs title, thumb, description, shareLink and channel. The share
                // runs only for a non-empty channel from inside LingJiWebActivity.
                String title = data.get(TITLE).getAsString();
                String thumb = data.get(THUMB).getAsString();
                String des = data.get(DESCRIPTION).getAsString();
                String shareLink = data.get(SHARE_LINK).getAsString();
                String channel = data.get(CHANNEL).getAsString();
                if (!TextUtils.isEmpty(channel)) {
                    if (mContext instanceof LingJiWebActivity) {
                        ((LingJiWebActivity) mContext).shareToPlatform(shareLink, thumb, title, des, channel);
                    }
                }
            }
        } else if ("web".equals(globalType)) {
            if ("web_screenshot".equals(funcType)) {

                // In LingJiWebDialogActivity, the screenshot is saved and handed to the live
                // service's shareEmotionResult. This check runs before the LingJiWebActivity one;
                // a LingJiWebActivity captures and shares on its own.
                if (mContext instanceof LingJiWebDialogActivity) {
                    LiveService service = (LiveService) NavigationHelper.navigate("/lives/main");
                    if (service != null) {
                        ((LingJiWebDialogActivity) mContext).saveScreenshot(service::shareEmotionResult);
                    }

                } else if (mContext instanceof LingJiWebActivity) {
                    ((LingJiWebActivity) mContext).captureAndShare();
                }
            } else if ("set_transparent_titlebar".equals(funcType)) {

                // set_transparent_titlebar only shows the close button of a LingJiWebActivity.
                if (mContext instanceof LingJiWebActivity) {
                    ((LingJiWebActivity) mContext).showCloseButton();
                }
            } else if ("statusBarStyle".equals(funcType)) {

                if (mContext instanceof LingJiWebActivity) {
                    String styleStr = data.get(STYLE).getAsString();
                    // Style 1 selects light text and any other value selects dark text, so "1"
                    // gives isDarkFont false and "0" gives true. style must be present.
                    boolean isDarkFont = !"1".equals(styleStr);
                    ((LingJiWebActivity) mContext).applyStatusBarStyle(isDarkFont);
                }
            }

        } else if ("mini_program".equals(globalType)) {
            if ("launch".equals(funcType)) {
                // launch needs user_name and path. An empty user_name skips the launch, while an
                // empty path is passed on as is.
                String userName = data.get(USER_NAME).getAsString();
                String path = data.get(PATH).getAsString();
                if (!TextUtils.isEmpty(userName)) {
                    launchMiniProgram(mContext, userName, path);
                }
            } else if ("share".equals(funcType)) {
                // share reads six fields: url goes to the imageUrl argument, image_url to
                // titleUrl, title to info and des to infoDesc. mContext must be an Activity.
                String userName = data.get(USER_NAME).getAsString();
                String path = data.get(PATH).getAsString();
                String imageUrl = data.get(URL).getAsString();
                String info = data.get(TITLE).getAsString();
                String infoDesc = data.get(DES).getAsString();
                String titleUrl = data.get(IMAGE_URL).getAsString();
                if (!TextUtils.isEmpty(userName)) {
                    ShareHelper.shareMiniProgramWithBitmap((Activity) mContext, userName, path, imageUrl, info, infoDesc, titleUrl);
                }
            }
        } else if ("article".equals(globalType)) {
            if ("publish_article".equals(funcType)) {
                // publish_article needs data with a non-empty id and opens it as a topic answer
                // detail.
                JsonElement iE = data.get(ID);
                if (iE != null && !TextUtils.isEmpty(iE.getAsString())) {
                    TopicService topicService = (TopicService) NavigationHelper.navigate("/topics/main");
                    topicService.routerTopicAnswerDetail(iE.getAsString());
                }
            }
        } else if ("discover".equals(globalType)) {
            // The fm service is looked up once for all discover types. The three checks below are
            // separate ifs, but their func_type values differ, so at most one runs.
            FMService service = (FMService) NavigationHelper.navigate("/fms/main");
            if ("discover_recommend".equals(funcType)) {
                // scan_mission and duration are required and are read before anything is stored,
                // so a missing one leaves the saved browse task unchanged.
                boolean missionFlag = data.get(SCAN_MISSION).getAsBoolean();
                int duration = data.get(DURATION).getAsInt();

                // The whole data object is saved as a string through DashiBaseSettings before
                // routing, even if the home service then fails to resolve.
                DashiBaseSettings.setDiscoveryBrowseTask(data.toString());
                String message = "data = " + data;
                HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                if (homeService != null) {
                    // The discover page index flag is cleared, and the home screen opens on the
                    // BROADCAST_STATION code with scan_mission and duration passed along in the
                    // bundle.
                    DashiBaseSettings.setDiscoverPageIndex(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_home_type", HomeTypeEnum.BROADCAST_STATION.getCode());
                    bundle.putBoolean(SCAN_MISSION, missionFlag);
                    bundle.putInt(DURATION, duration);
                    homeService.routerHomeDiscovery(bundle, null);
                }
            }
            if ("discover_quality".equals(funcType)) {
                HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                // discover_quality sets the station position to 1 before switching tabs.
                if (service != null) {
                    service.setCurrentPosition(1);
                }
                if (homeService != null) {
                    homeService.routerHome(HomeTypeEnum.BROADCAST_STATION, null);
                }
            }
            if ("discover_fm".equals(funcType)) {
                HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                if (service != null) {
                    service.setCurrentPosition(2);
                }
                if (homeService != null) {
                    homeService.routerHome(HomeTypeEnum.BROADCAST_STATION, null);
                }
            }
        } else if ("system".equals(globalType)) {
            if ("setting".equals(funcType)) {
                // setting opens the system settings page through PermissionSettings with the
                // caller's context.
                PermissionSettings.openSettings(mContext);
            }
        } else if ("synastry".equals(globalType)) {
            // Every synastry type requires a login and opens the login screen otherwise.
            if (!BaseLingJiFragment.isLogin()) {
                LoginService loginService = (LoginService) NavigationHelper.navigate("/logins/main");
                if (loginService != null) {
                    loginService.goLogin();
                }
                return;
            }
            if ("alloy_plate".equals(funcType)) {
                NavigationHelper.navigate("/home/composition_tool");


            } else if ("choose_friend".equals(funcType)) {
                NavigationHelper.navigate("/home/composition/friend_list");


            } else if ("alloy_plate_details".equals(funcType)) {
                // alloy_plate_details needs tab and alloy_plate_id. The id is forwarded under the
                // key alloyPlateId rather than the incoming name.
                String tab = data.get(DUR_TAB).getAsString();
                String alloyPlateId = data.get(DUR_ALLOY_PLATE_ID).getAsString();
                Bundle bundle = new Bundle();
                bundle.putString(DUR_TAB, tab);
                bundle.putString("alloyPlateId", alloyPlateId);
                NavigationHelper.navigateWithBundle("/home/composition/detail", bundle);

            }
        } else {
            // Any unrecognised global_type triggers an update check, but only when mContext is a
            // FragmentActivity. That activity is passed as both arguments, with false as the
            // third.
            if (!(mContext instanceof FragmentActivity)) {
                return;
            }
            UpdateChecker.INSTANCE.checkUpdate(((FragmentActivity) mContext), (FragmentActivity) mContext, false);
        }
    }

    /**
     * Reads url and pkg, each defaulting to an empty string when missing or empty, and version,
     * defaulting to 0. It then lets DownloadApkUtils check and download on the top
     * FragmentActivity. A null data throws on the first read and is caught here, as is a
     * non-numeric version.
     */
    private static void handleDownloadApp(JsonObject data) {
        try {
            JsonElement u = data.get(URL);
            String url = u != null && !TextUtils.isEmpty(u.getAsString()) ? u.getAsString() : "";
            JsonElement p = data.get(PKG);
            String pkg = p != null && !TextUtils.isEmpty(p.getAsString()) ? p.getAsString() : "";
            JsonElement v = data.get(VERSION);
            int version = 0;
            if (v != null) {
                version = v.getAsInt();
            }

            // The top activity from AppConfig is used, not any caller context; if it is not a
            // FragmentActivity, the download is skipped.
            Activity activity = AppConfig.getTopActivity().getCurrentActivity();
            if (activity instanceof FragmentActivity) {
                DownloadApkUtils.checkAndDownload((FragmentActivity) activity, url, pkg, version);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Delivers an envelope to the teacher app through up to four attempts, each made only when the
     * previous startActivity throws. The order is deep link, explicit home activity, launcher
     * activity, then the browser download page.
     */
    private static void openTeacherApp(Context context, String transData) {
        // Uri.encode escapes the JSON so it travels as one query value; for example, {"a":1}
        // becomes %7B%22a%22%3A1%7D. The action is always 110, the code that handleMessage routes
        // through routeAction.
        String encode = Uri.encode(transData);
        String camUrl = "comxyllaoshiban://app?action=" + "110" + "&actioncontent=" + encode;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(camUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // This attempt targets the home activity by component and carries the same action and
            // the unencoded JSON as the extras key_action and key_content.
            intent = new Intent();
            ComponentName componentName = new ComponentName(PACKAGE_NAME, HOME_ACTIVITY);
            intent.setComponent(componentName);
            intent.putExtra("key_action", "110");
            intent.putExtra("key_content", transData);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException | SecurityException exceptions) {
                // If that also fails, the launcher activity is started without any payload, so the
                // message itself is not delivered.
                intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName componentNames = new ComponentName(PACKAGE_NAME, WELCOME_ACTIVITY);
                intent.setComponent(componentNames);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException | SecurityException exception1) {
                    // This is the last attempt, used when the teacher app cannot be started at
                    // all.
                    AppHelper.openUrlInBrowser(context, "https://m.teacherapp.example/live/download");
                }
            }
        }
    }

    /**
     * Called only from the mini_program launch branch, with a non-empty userName. It builds the
     * WeChat API object for the app id, fills a launch request for the release build of the given
     * mini program and page path, and sends it without checking the result.
     */
    private static void launchMiniProgram(Context context, String userName, String path) {

        //生成IWXAPI对象，第二个参数是微信开放平台的appid
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        //new一个WXLaunchMiniProgram.Req对象
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        //传入要打开的小程序的原始id
        req.userName = userName;
        //传入要打开的小程序页面的path
        req.path = path;
        //可选打开 开发版，体验版和正式版，这里打开正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

        //发送请求，打开小程序
        api.sendReq(req);
    }
}
