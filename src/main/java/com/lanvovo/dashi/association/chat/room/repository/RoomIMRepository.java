/*
 * Builds what a chat room screen needs to open. It requests the room info and, in parallel, loads
 * the logged-in or visitor user, adds their frame and bubble images, and logs into IM with the
 * room's group id, signing again once if IM asks for it. The two results are zipped into one
 * LoginFlowModel. The room data and the IM sender model are then pushed into the caller's
 * LiveData, the loading flag is set, and the IM group is joined. The class also wraps the plain
 * HTTP calls used by the room: room info, group user, mute duration and user status.
 */
package com.lanvovo.dashi.association.chat.room.repository;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.association.chat.info.model.bean.ResponseStatusModel;
import com.lanvovo.dashi.association.chat.room.im.excaption.RoomInitFailException;
import com.lanvovo.dashi.association.chat.room.sender.ImMessageSender;
import com.lanvovo.dashi.livestream.model.GroupUser;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.LoginFlowModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.login.persistence.UserRepository;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.talvavan.lingjidashi.base.lib.common.ApiUrls;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.scene.base.BaseRepository;
import com.talvavan.lingjidashi.base.lib.utils.DateFormatter;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtils;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;

/**
 * 房间加载仓库
 */
public class RoomIMRepository extends BaseRepository {
    /**
     * Used as the request tag for every HTTP call and user load made here.
     */
    private static final String TAG = "RoomIMRepository";

    /**
     * Does the IM login for entering the room, including the retry after a re-sign, and joins the
     * group once loading succeeds.
     */
    ImMessageSender imMessageSender;
    private Context context;
    private LoginService loginService;
    private UserViewModel userViewModel;

    public RoomIMRepository(ImMessageSender mHelper, Context mContext) {
        super();
        this.imMessageSender = mHelper;
        this.context = mContext;
        // Each later branch between a logged-in user and a visitor reads loginService.login() at
        // call time, not once in this constructor.
        loginService = (LoginService) RouterNavigator.navigateTo("/logins/main");
        userViewModel = new UserViewModel(new UserRepository());
    }

    /**
     * 填充游客用户信息
     *
     * @param user          用户
     * @param sendUserModel 模型
     */
    private IMSendUserModel fillVisitor(User user, IMSendUserModel sendUserModel) {
        // Mutates and returns the same instance. The uid, sign and nickname all come from the
        // cloud identity, so a visitor's nickname is their cloud id.
        sendUserModel.setSign(user.getCloudSign());
        sendUserModel.setUid(user.getCloudId());
        sendUserModel.setNickname(user.getCloudId());
        sendUserModel.setRole("visitor");
        return sendUserModel;
    }

    /**
     * 绑定房间信息
     * 同时请求房间信息和登录IM，之后加入IM群组
     *
     * @param observable      房间接口
     * @param roomInfoModel   房间数据
     * @param sendUserModel   登录IM的用户信息
     * @param sceneLoadingEnd 加载结束标记
     */
    private void bindRoomInfo(Observable<HttpModel<IMRoomInfoModel>> observable,
                              MutableLiveData<IMRoomInfoModel> roomInfoModel,
                              MutableLiveData<IMSendUserModel> sendUserModel,
                              MutableLiveData<Boolean> sceneLoadingEnd) {

        //这里是使用RXJava操作符，合并了多个请求的结果
        IMRoomInfoModel model = roomInfoModel.getValue();

        // Zip emits only when both sources have emitted, and an error from either one fails the
        // whole flow. The room model passed to enterRoomFlow is the LiveData value read before
        // this request, so IM login uses the group id already held. The callback pairs the fresh
        // room response with the loaded user.
        Observable<LoginFlowModel> roomAndUserFlow = Observable.zip(toLoginFlow(observable), enterRoomFlow(model), new BiFunction<LoginFlowModel, LoginFlowModel, LoginFlowModel>() {

            @Override
            public LoginFlowModel apply(LoginFlowModel flowModel, LoginFlowModel model) throws Exception {
                LoginFlowModel entity = new LoginFlowModel();
                entity.roomInfo = flowModel.roomInfo;
                entity.user = model.user;
                entity.imRsult = model.imRsult;
                // userInfo is rebuilt from the fresh room data, so group nickname, role and fan
                // title replace the visitor-seeded model. The two bubble fields are copied across
                // because buildSendUser does not set them.
                entity.userInfo = buildSendUser(model.user, flowModel.roomInfo.getData());
                entity.userInfo.setBubblesImageAndroid(model.userInfo.getBubblesImageAndroid());
                entity.userInfo.setBubblesDecoratived(model.userInfo.getBubblesDecoratived());
                return entity;
            }
        });

        addSubscribe(roomAndUserFlow.compose(RxUtils.applySchedulers()).subscribe(new Consumer<LoginFlowModel>() {
            @Override
            public void accept(LoginFlowModel loginFlowModel) throws Exception {
                if (loginFlowModel != null) {

                    // Room data is written before joinGroup because joinGroup reads the group id
                    // back from this LiveData value.
                    roomInfoModel.setValue(loginFlowModel.roomInfo.getData());
                    sendUserModel.setValue(loginFlowModel.userInfo);
                    // Loading is reported as finished before the group join is started, and the
                    // join's outcome is not waited on.
                    sceneLoadingEnd.setValue(true);
                    imMessageSender.joinGroup(roomInfoModel.getValue().getImGroupId());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure on either side of the zip ends here with false, and the cause is
                // dropped. This covers a failed room response, a null user and a rejected IM code.
                sceneLoadingEnd.setValue(false);
            }
        }, new Action() {
            // Completion needs no handling; the result is delivered in onNext.
            @Override
            public void run() throws Exception {

            }
        }));
    }

    /**
     * Wraps the value in a one-item Observable. It is used so the second flatMap in toLoginFlow
     * passes the model through unchanged.
     */
    private ObservableSource<LoginFlowModel> justFlow(LoginFlowModel loginFlowModel) {
        return Observable.just(loginFlowModel);
    }

    /**
     * 请求进入房间
     *
     * @param model 模型
     */
    private Observable<LoginFlowModel> enterRoomFlow(IMRoomInfoModel model) {
        // model can be null when the LiveData had no value. refreshRoom, the only caller path
        // shown, returns early in that case.
        return loadUserFlow().flatMap(new EnterRoomFunction(this, model));
    }

    /**
     * 加载气泡框
     */
    public static Observable<HttpModel<UserFrameImageModel>> fetchUserFrameImage(final Context context, final String tag) {
        // The TypeToken keeps the full generic type so the response parses into
        // HttpModel<UserFrameImageModel>. The GET request is sent with no parameters.
        final Type type = new TypeToken<HttpModel<UserFrameImageModel>>() {
        }.getType();
        final String angelCardUrl = ApiUrls.FRAME_IMAGE_URL;
        final HttpParams params = new HttpParams();
        return HttpRequestUtils.request(context, tag, HttpMethod.GET, angelCardUrl, type, params);
    }

    /**
     * Produces a LoginFlowModel that has only roomInfo set. A null or unsuccessful response
     * becomes RoomInitFailException with error404, which fails the zip in bindRoomInfo.
     */
    private Observable<LoginFlowModel> toLoginFlow(Observable<HttpModel<IMRoomInfoModel>> observable) {
        return observable.flatMap(new Function<HttpModel<IMRoomInfoModel>, Observable<LoginFlowModel>>() {
            @Override
            public Observable<LoginFlowModel> apply(HttpModel<IMRoomInfoModel> model) throws Exception {
                if (model != null && model.success()) {
                    LoginFlowModel flowModel = new LoginFlowModel();
                    flowModel.roomInfo = model;
                    return Observable.just(flowModel);
                } else {
                    return Observable.error(new RoomInitFailException(RoomInitFailException.error404));
                }
            }
        }).flatMap(new Function<LoginFlowModel, ObservableSource<LoginFlowModel>>() {
            @Override
            public ObservableSource<LoginFlowModel> apply(LoginFlowModel loginFlowModel) throws Exception {
                return justFlow(loginFlowModel);
            }
        });
    }

    /**
     * 创建用户登录信息
     *
     * @param user 用户登录信息
     * @param body 房间信息
     */
    public IMSendUserModel buildSendUser(User user, IMRoomInfoModel body) {
        // Merges account fields with the user's membership in this room. Group membership can
        // override nickname and role and supplies level and fan title. A visitor then has their
        // identity fields overwritten at the end.
        IMSendUserModel model = new IMSendUserModel();
        model.setUid(user.getId());
        model.setSex(user.getSex());

        if (!TextUtils.isEmpty(user.getBirthday())) {
            // Converts the birthday to Unix seconds. For example, a parse result of 631152000000
            // ms is stored as 631152000.
            long index = DateFormatter.parseToMillis("yyyy-MM-dd HH:mm", user.getBirthday()) / 1000;
            model.setBirthday(index);
        }
        model.setDefaultAvatar(user.isDefaultAvatar());
        // The role stays "normal" only when the room response has no group user info.
        String role = "normal";
        GroupUser groupUserInfo = body.getGroupUserInfo();
        String nickname = user.getNickname();
        if (groupUserInfo != null) {
            // A non-empty group nickname replaces the account nickname unless isMysteryCard is 1.
            // For example, a value of 1 keeps the account nickname even when a group nickname
            // exists.
            if (!TextUtils.isEmpty(groupUserInfo.getGroupNickName()) && user.getIsMysteryCard() != 1) {
                nickname = groupUserInfo.getGroupNickName();
            }
            role = groupUserInfo.getIdentity();
            model.setLevel(groupUserInfo.getLevel());
            model.setLevelImage(groupUserInfo.getLevelImage());

            String title = groupUserInfo.getFanTitle();
            String level = String.valueOf(groupUserInfo.getLevel());
            String colour = groupUserInfo.getFanTitleColor();
            String image = groupUserInfo.getFrameImage();
            // Empty or null fan-title fields are sent as "" so the IM model never carries null for
            // them.
            model.setFanTitle(TextUtils.isEmpty(title) ? "" : title);
            model.setFanTitleLevel(TextUtils.isEmpty(level) ? "" : level);
            model.setFanTitleColor(TextUtils.isEmpty(colour) ? "" : colour);
            model.setFrameImage(TextUtils.isEmpty(image) ? "" : image);
        }
        model.setNickname(nickname);
        model.setAvatar(user.getAvatar());
        model.setSign(user.getCloudSign());
        model.setUserType(user.getUserType());
        model.setRole(role);
        model.setLid(body.getId());


        model.setUserIsFirstConsume(user.isUserIsFirstConsume());
        // A user status of 0 is sent as frozen; any other status is not.
        model.setFreeze(user.getStatus() == 0);
        model.setIsMysteryCard(user.getIsMysteryCard());
        // This runs last, so for a visitor it overrides the uid, nickname and role set above with
        // the cloud id and "visitor".
        if (!loginService.login()) {
            fillVisitor(user, model);
        }
        return model;
    }

    /**
     * Does nothing until a room model is present, because the room id for the new request comes
     * from it. loadMock receives the true or false loading result.
     */
    public void refreshRoom(MutableLiveData<IMRoomInfoModel> roomInfoModel, MutableLiveData<IMSendUserModel> userModel, MutableLiveData<Boolean> loadMock) {
        if (roomInfoModel.getValue() == null) {
            return;
        }
        bindRoomInfo(fetchRoomInfo(context, roomInfoModel.getValue().getId()), roomInfoModel, userModel, loadMock);
    }

    /**
     * Logs into IM once the user has been loaded. It holds the room model so both the first login
     * and the re-sign retry target the same group id.
     */
    class EnterRoomFunction implements Function<LoginFlowModel, ObservableSource<LoginFlowModel>> {
        private final RoomIMRepository roomIMRepository;
        private final IMRoomInfoModel model;

        EnterRoomFunction(RoomIMRepository repository, IMRoomInfoModel model) {
            this.roomIMRepository = repository;
            this.model = model;
        }

        @Override
        public ObservableSource<LoginFlowModel> apply(LoginFlowModel flowModel) throws Exception {
            // userInfo here is the visitor-seeded model from loadUserFlow. The result is checked
            // first, then resolved by checkImResult.
            return roomIMRepository.imMessageSender.loginIm(flowModel.userInfo, model.getImGroupId()).flatMap(new ImResultCheck(flowModel)).flatMap(new GroupSyncFunction());
        }

        class ImResultCheck implements Function<IMResultModel, Observable<LoginFlowModel>> {
            private final LoginFlowModel flowModel;

            ImResultCheck(LoginFlowModel flowModel) {
                this.flowModel = flowModel;
            }

            @Override
            public Observable<LoginFlowModel> apply(IMResultModel imResultModel) throws Exception {
                // A disbanded group or a need-resign result lets the flow go on instead of
                // failing with the IM code. checkImResult handles the re-sign.
                if (imResultModel.isSuccess() || imResultModel.isGroupDisband() || imResultModel.isNeedResign()) {
                    // The raw result is kept so checkImResult can tell success, disband and
                    // need-resign apart.
                    flowModel.imRsult = imResultModel;
                    return Observable.just(flowModel);
                } else {
                    // Any other IM code fails the flow and carries that code in the exception.
                    return Observable.error(new RoomInitFailException(imResultModel.getCode()));
                }
            }
        }

        class GroupSyncFunction implements Function<LoginFlowModel, ObservableSource<LoginFlowModel>> {

            @Override
            public ObservableSource<LoginFlowModel> apply(LoginFlowModel model) throws Exception {
                // The lambda parameter named model is the flow model. The group id comes from the
                // enclosing EnterRoomFunction's room model.
                return roomIMRepository.checkImResult(model, EnterRoomFunction.this.model.getImGroupId());
            }
        }
    }

    /**
     * Sends a POST with the room id, the target uid and the duration exactly as given.
     */
    public Observable<HttpModel<ResponseStatusModel>> setUserMuteDuration(final Context context, final String lid, final String uid, final long duration) {
        final Type type = new TypeToken<HttpModel<ResponseStatusModel>>() {
        }.getType();

        final String roomIMUserUrl = ApiUrls.MUTE_USER_URL;
        final HttpParams params = new HttpParams();
        params.put("id", lid);
        params.put("uid", uid);
        params.put("duration", duration);
        return HttpRequestUtils.request(context, TAG, HttpMethod.POST, roomIMUserUrl, type, params);
    }

    /**
     * Sends a POST with the status as "1" when isFreeze is true and "0" otherwise.
     */
    public Observable<HttpModel<ResponseStatusModel>> setUserStatus(final Context context, final String lid, final String uid, final boolean isFreeze) {
        final Type type = new TypeToken<HttpModel<ResponseStatusModel>>() {
        }.getType();
        final String roomIMUserStatusUrl = ApiUrls.USER_STATUS_URL;
        final HttpParams params = new HttpParams();
        params.put("id", lid);
        params.put("uid", uid);
        params.put("status", isFreeze ? "1" : "0");
        return HttpRequestUtils.request(context, TAG, HttpMethod.POST, roomIMUserStatusUrl, type, params);
    }

    /**
     * 加载用户数据
     */
    public Observable<LoginFlowModel> loadUserFlow() {
        // Logged-in users load their account and visitors load a visitor identity. Either way the
        // result feeds the same pipeline.
        Observable<User> userFlow = loginService.login() ? userViewModel.loadUser(TAG, false) : userViewModel.loadVisitor(TAG);
        return userFlow.flatMap(new Function<User, Observable<LoginFlowModel>>() {
            @Override
            public Observable<LoginFlowModel> apply(final User user) throws Exception {
                if (user != null) {
                    final LoginFlowModel flowModel = new LoginFlowModel();
                    final IMSendUserModel model = new IMSendUserModel();
                    flowModel.user = user;
                    // userInfo starts as the visitor-shaped model so IM login always has a cloud
                    // uid and sign. bindRoomInfo later replaces it with the full model.
                    flowModel.userInfo = fillVisitor(user, model);
                    return fetchUserFrameImage(context, TAG).flatMap(new Function<HttpModel<UserFrameImageModel>, Observable<LoginFlowModel>>() {
                        @Override
                        public Observable<LoginFlowModel> apply(@NonNull HttpModel<UserFrameImageModel> body) throws Exception {
                            // The frame-image data updates the shared user and model in place, but
                            // only when the response succeeds and has data.
                            if (body.success()) {
                                if (body.getData() != null) {
                                    UserFrameImageModel data = body.getData();
                                    user.setAvatar(data.getAvatar());
                                    user.setNickname(data.getNickname());
                                    user.setIsMysteryCard(data.getIsMysteryCard());
                                    model.setBubblesDecoratived(data.getBubblesDecoratived());
                                    model.setBubblesImageAndroid(data.getAndroidBubblesImage());
                                }
                            }
                            return Observable.just(flowModel);
                        }
                    }).onErrorResumeNext(Observable.just(flowModel));
                } else {
                    // A null user fails the flow with the same error404 code as a bad room
                    // response.
                    return Observable.error(new RoomInitFailException(RoomInitFailException.error404));
                }
            }
        });
    }

    /**
     * 获取房间信息
     */
    public Observable<HttpModel<IMRoomInfoModel>> fetchRoomInfo(Context context, String lid) {
        // Sends a GET with the room id and enter_popup set to 1.
        final Type type = new TypeToken<HttpModel<IMRoomInfoModel>>() {
        }.getType();

        final String roomInfoApi = ApiUrls.ROOM_INFO_URL;
        final HttpParams params = new HttpParams();
        params.put("id", lid);
        params.put("enter_popup", 1);
        return HttpRequestUtils.request(context, TAG, HttpMethod.GET, roomInfoApi, type, params);
    }

    /**
     * Sends a GET for one user's membership record in the given room.
     */
    public Observable<HttpModel<GroupUser>> fetchGroupUser(Context context, String lid, String uid) {
        final Type type = new TypeToken<HttpModel<GroupUser>>() {
        }.getType();

        final String roomInfoApi = ApiUrls.GROUP_USER_URL;
        final HttpParams params = new HttpParams();
        params.put("id", lid);
        params.put("uid", uid);
        return HttpRequestUtils.request(context, TAG, HttpMethod.GET, roomInfoApi, type, params);
    }

    /**
     * Success or a disbanded group passes through as is. Need-resign gets a new signature and
     * exactly one more IM login attempt. Any other code fails with that code.
     */
    public Observable<LoginFlowModel> checkImResult(LoginFlowModel flowModel, final String lid) {
        final IMResultModel imResultModel = flowModel.imRsult;
        if (imResultModel.isSuccess() || imResultModel.isGroupDisband()) {
            return Observable.just(flowModel);
        }
        if (imResultModel.isNeedResign()) {
            // A logged-in user is re-signed from the current user, while a visitor gets a new
            // visitor identity.
            final Observable<User> userFlow = loginService.login() ? userViewModel.resignUser(TAG, flowModel.user) : userViewModel.resignVisitor(TAG);
            return userFlow.flatMap(new Function<User, ObservableSource<LoginFlowModel>>() {
                @Override
                public ObservableSource<LoginFlowModel> apply(User user) throws Exception {
                    // The user is replaced and its visitor fields are written into userInfo
                    // again, so the retried loginIm sends the new cloud signature.
                    flowModel.user = user;
                    fillVisitor(user, flowModel.userInfo);
                    return Observable.just(flowModel);
                }
            }).flatMap(new Function<LoginFlowModel, ObservableSource<LoginFlowModel>>() {
                @Override
                public ObservableSource<LoginFlowModel> apply(LoginFlowModel model) throws Exception {
                    // lid is the IM group id passed in by GroupSyncFunction, despite its name.
                    return imMessageSender.loginIm(flowModel.userInfo, lid).flatMap(new Function<IMResultModel, ObservableSource<LoginFlowModel>>() {
                        @Override
                        public ObservableSource<LoginFlowModel> apply(IMResultModel imResultModel) throws Exception {
                            // The retry must succeed outright. A disband or a second need-resign
                            // here fails with its code rather than looping.
                            if (imResultModel.isSuccess()) {
                                return Observable.just(flowModel);
                            } else {
                                return Observable.error(new RoomInitFailException(imResultModel.getCode()));
                            }
                        }
                    });
                }
            });
        } else {
            return Observable.error(new RoomInitFailException(imResultModel.getCode()));
        }
    }
}
