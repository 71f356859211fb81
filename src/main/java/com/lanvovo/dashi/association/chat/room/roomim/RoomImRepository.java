/*
 * Loads a chat room, joins its IM group and publishes the outcome into LiveData that the caller
 * owns; it also wraps several room HTTP requests. loadRoom sends the room-info request and the
 * user-plus-IM-login chain into subscribeRoom. subscribeRoom zips the two so that the room data,
 * the user built by buildSendUser and the ready flag are set together, and then it enters the
 * group. getCurrentUserFlow resolves a user and decorates it with frame-image data. enterRoom logs
 * that user into IM, and handleImResult refreshes the sign and retries once when the result asks
 * for it. Subscriptions are registered through the base repository's addDisposable.
 */
package com.lanvovo.dashi.association.chat.room.roomim;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.association.chat.info.model.bean.ResponseStatusModel;
import com.lanvovo.dashi.association.chat.room.im.excaption.RoomInitFailException;
import com.lanvovo.dashi.association.chat.room.message.ChatRoomMessageSender;
import com.lanvovo.dashi.livestream.model.GroupUser;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.LoginFlowModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.login.persistence.LoginUserRepository;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.talvavan.lingjidashi.base.lib.api.ApiUrls;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.scene.base.BaseRepository;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RequestHelper;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;

public class RoomImRepository extends BaseRepository {
    /**
     * Request tag for getRoomInfo, getGroupUser, reportDuration and updateStatus, and for the user
     * loads; getUserFrameImage takes its tag from the caller, and getCurrentUserFlow passes this
     * one.
     */
    private static final String logTag = "RoomIMRepository";
    /**
     * IM client: enterRoom and handleImResult call its login, and subscribeRoom calls its
     * enterGroup once the room is ready.
     */
    ChatRoomMessageSender imManager;
    private Context context;
    private LoginService loginService;
    private UserViewModel userViewModel;

    public RoomImRepository(ChatRoomMessageSender imManager, Context context) {
        this.imManager = imManager;
        this.context = context;
        // Resolved once through the router path. buildSendUser, getCurrentUserFlow and
        // handleImResult each call its login() when they run, so a change in login state between
        // calls switches the branch they take.
        this.loginService = (LoginService) NavigationHelper.navigate("/logins/main");
        userViewModel = new UserViewModel(new LoginUserRepository());
    }

    /**
     * Overwrites the identity fields of the given model in place: uid and nickname both become the
     * cloud id, sign becomes the cloud sign and role becomes "visitor". Fields such as bubbles,
     * level or avatar are left as they were, and the same instance is returned.
     */
    private IMSendUserModel fillVisitorModel(User user, IMSendUserModel userModel) {
        userModel.setSign(user.getCloudSign());
        userModel.setUid(user.getCloudId());
        userModel.setNickname(user.getCloudId());
        userModel.setRole("visitor");
        return userModel;
    }

    /**
     * Runs the room request and the user/IM-login chain side by side and writes roomInfo,
     * userInfoData and isRoomReady only when both succeed. Those three LiveData objects are the
     * caller's, and they are written from the subscription callbacks.
     */
    private void subscribeRoom(Observable<HttpModel<IMRoomInfoModel>> observable, final MutableLiveData<IMRoomInfoModel> roomInfo,
                               final MutableLiveData<IMSendUserModel> userInfoData, final MutableLiveData<Boolean> isRoomReady) {
        // Read before the request runs, so the IM login in enterRoom uses the group id of the room
        // the caller already holds, not the one in the fresh response.
        IMRoomInfoModel preRoom = roomInfo.getValue();
        Observable<LoginFlowModel> roomObservable = checkRoomInfo(observable);
        Observable<LoginFlowModel> userObservable = enterRoom(preRoom);
        // zip emits only after both the room request and the IM join have each emitted. An error
        // from either side ends the whole chain; the error consumer then sets isRoomReady to
        // false and leaves the other LiveData values as they were.
        addDisposable(Observable.zip(roomObservable, userObservable, new BiFunction<LoginFlowModel, LoginFlowModel, LoginFlowModel>() {
            @Override
            public LoginFlowModel apply(LoginFlowModel roomFlow, LoginFlowModel userFlow) throws Exception {
                LoginFlowModel flowModel = new LoginFlowModel();
                flowModel.roomInfo = roomFlow.roomInfo;
                flowModel.user = userFlow.user;
                flowModel.imRsult = userFlow.imRsult;
                // The room data from the response decides the group nickname, role, level and room
                // id. The user is the one getCurrentUserFlow may have patched with frame-image
                // avatar, nickname and mystery-card values. buildSendUser starts from a new model,
                // so the bubble fields have to be copied over from userFlow afterwards or they
                // would be lost.
                flowModel.userInfo = buildSendUser(userFlow.user, roomFlow.roomInfo.getData());
                flowModel.userInfo.setBubblesImageAndroid(userFlow.userInfo.getBubblesImageAndroid());
                flowModel.userInfo.setBubblesDecoratived(userFlow.userInfo.getBubblesDecoratived());
                //刷新用户个性化数据

                return flowModel;
            }
        }).compose(ProviderFactory.create())
                .subscribe(new Consumer<LoginFlowModel>() {
                    @Override
                    public void accept(LoginFlowModel loginFlowModel) throws Exception {
                        if (loginFlowModel != null) {
                            // roomInfo is replaced before enterGroup reads the group id back from
                            // it, so the group entered comes from the new response.
                            roomInfo.setValue(loginFlowModel.roomInfo.getData());
                            userInfoData.setValue(loginFlowModel.userInfo);
                            isRoomReady.setValue(true);
                            imManager.enterGroup(roomInfo.getValue().getImGroupId());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        isRoomReady.setValue(false);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }));
    }


    /**
     * Wraps an already built flow in a single-item Observable; checkRoomInfo's second flatMap uses
     * it, so each flow passes through unchanged.
     */
    private ObservableSource<LoginFlowModel> toObservable(LoginFlowModel roomFlow) {
        return Observable.just(roomFlow);
    }

    private Observable<LoginFlowModel> checkRoomInfo(Observable<HttpModel<IMRoomInfoModel>> observable) {
        return observable.flatMap(new Function<HttpModel<IMRoomInfoModel>, Observable<LoginFlowModel>>() {
            @Override
            public Observable<LoginFlowModel> apply(HttpModel<IMRoomInfoModel> httpModel) throws Exception {
                // A null response, or one whose success() is false, becomes a
                // RoomInitFailException with error404; that fails the zip in subscribeRoom and
                // sets isRoomReady to false.
                if (httpModel != null && httpModel.success()) {
                    LoginFlowModel loginFlowModel = new LoginFlowModel();
                    loginFlowModel.roomInfo = httpModel;
                    return Observable.just(loginFlowModel);
                }
                return Observable.error(new RoomInitFailException(RoomInitFailException.error404));
            }
        }).flatMap(new Function<LoginFlowModel, ObservableSource<LoginFlowModel>>() {
            @Override
            public ObservableSource<LoginFlowModel> apply(LoginFlowModel loginFlowModel) throws Exception {
                return toObservable(loginFlowModel);
            }
        });
    }

    /**
     * Joins the IM group for the current user. A successful, group-disbanded or need-resign result
     * continues to handleImResult. Any other code becomes a RoomInitFailException carrying that code.
     */
    private Observable<LoginFlowModel> enterRoom(IMRoomInfoModel roomModel) {
        return getCurrentUserFlow().flatMap(new Function<LoginFlowModel, ObservableSource<LoginFlowModel>>() {
            @Override
            public ObservableSource<LoginFlowModel> apply(LoginFlowModel loginFlowModel) throws Exception {
                // userInfo here is always the visitor-style model from getCurrentUserFlow, with
                // the cloud id as uid and nickname and the cloud sign, so the IM login uses the
                // cloud credentials.
                return imManager.login(loginFlowModel.userInfo, roomModel.getImGroupId()).toObservable()
                        .flatMap(new Function<IMResultModel, Observable<LoginFlowModel>>() {
                            @Override
                            public Observable<LoginFlowModel> apply(IMResultModel imResult) throws Exception {
                                if (imResult.isSuccess() || imResult.isGroupDisband() || imResult.isNeedResign()) {
                                    loginFlowModel.imRsult = imResult;
                                    return Observable.just(loginFlowModel);
                                }
                                return Observable.error(new RoomInitFailException(imResult.getCode()));
                            }
                        }).flatMap(new Function<LoginFlowModel, ObservableSource<LoginFlowModel>>() {
                            @Override
                            public ObservableSource<LoginFlowModel> apply(LoginFlowModel result) throws Exception {
                                return handleImResult(result, roomModel.getImGroupId());
                            }
                        });
            }
        });
    }

    /**
     * 用户个性化客户端装扮信息
     */
    public static Observable<HttpModel<UserFrameImageModel>> getUserFrameImage(Context context, String tag) {
        // A GET with no query parameters, labelled with the caller's tag. getCurrentUserFlow
        // treats any failure of it as non-fatal.
        Type type = new TypeToken<HttpModel<UserFrameImageModel>>() {
        }.getType();
        final String url = ApiUrls.USER_FRAME_IMAGE;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        return RequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * Builds the user model sent with room messages. It merges account fields from the user with
     * group-member fields from the room (nickname override, role, level, fan title, frame image)
     * and the room id as lid. Visitors then get their identity fields replaced by
     * fillVisitorModel.
     */
    public IMSendUserModel buildSendUser(User user, IMRoomInfoModel roomInfoModel) {
        IMSendUserModel sendUserModel = new IMSendUserModel();
        sendUserModel.setUid(user.getId());
        sendUserModel.setSex(user.getSex());
        if (!TextUtils.isEmpty(user.getBirthday())) {
            // The birthday is parsed with the pattern yyyy-MM-dd HH:mm and divided by 1000, so the
            // model holds seconds; for example, a parse result of 1,500,000 ms becomes 1500. An
            // empty or null birthday leaves the field unset.
            sendUserModel.setBirthday(TimeFormatter.parseDateToMillis(
                    "yyyy-MM-dd HH:mm",
                    user.getBirthday()) / 1000);
        }
        sendUserModel.setDefaultAvatar(user.isDefaultAvatar());
        GroupUser groupUser = roomInfoModel.getGroupUserInfo();
        String nickname = user.getNickname();
        String role = "normal";
        if (groupUser != null) {
            // The group nickname replaces the account nickname only when it is non-empty and
            // getIsMysteryCard() is not 1; with the flag at 1 the account nickname is kept.
            if (!TextUtils.isEmpty(groupUser.getGroupNickName()) && !(user.getIsMysteryCard() == 1 ? true : false)) {
                nickname = groupUser.getGroupNickName();
            }
            // Without group info, role stays "normal" and level, fan title and frame image are not
            // set at all. With group info, each of those strings falls back to "" when empty.
            role = groupUser.getIdentity();
            sendUserModel.setLevel(groupUser.getLevel());
            sendUserModel.setLevelImage(groupUser.getLevelImage());

            String fanTitle = groupUser.getFanTitle();
            // The level number is turned into text; for example, level 3 gives "3".
            String fanTitleLevel = groupUser.getLevel() +"";
            String fanTitleColor = groupUser.getFanTitleColor();
            String frameImage = groupUser.getFrameImage();

            sendUserModel.setFanTitle(TextUtils.isEmpty(fanTitle) ? "" : fanTitle);
            sendUserModel.setFanTitleLevel(TextUtils.isEmpty(fanTitleLevel) ? "" : fanTitleLevel);
            sendUserModel.setFanTitleColor(TextUtils.isEmpty(fanTitleColor) ? "" : fanTitleColor);
            sendUserModel.setFrameImage(TextUtils.isEmpty(frameImage) ? "" : frameImage);
        }
        sendUserModel.setNickname(nickname);
        sendUserModel.setAvatar(user.getAvatar());
        sendUserModel.setSign(user.getCloudSign());
        sendUserModel.setUserType(user.getUserType());
        sendUserModel.setRole(role);
        sendUserModel.setLid(roomInfoModel.getId());
        sendUserModel.setUserIsFirstConsume(user.isUserIsFirstConsume());
        // Status 0 sets freeze to true, and any other status sets it to false.
        sendUserModel.setFreeze(user.getStatus() != 0 ? false : true);
        sendUserModel.setIsMysteryCard(user.getIsMysteryCard());
        // For a user who is not logged in, fillVisitorModel overwrites uid, nickname, sign and
        // role on the finished model and keeps everything else.
        if (!loginService.login()) {
            return fillVisitorModel(user, sendUserModel);
        }
        return sendUserModel;
    }

    /**
     * Does nothing, and leaves isRoomReady untouched, when roomInfo holds no value. The caller
     * must first put a room carrying its id there.
     */
    public void loadRoom(MutableLiveData<IMRoomInfoModel> roomInfo, MutableLiveData<IMSendUserModel> userInfo, MutableLiveData<Boolean> isRoomReady) {
        if (roomInfo.getValue() == null) {
            return;
        }
        // Uses the context field given to the constructor, not a context passed by the caller.
        subscribeRoom(getRoomInfo(context, roomInfo.getValue().getId()), roomInfo, userInfo, isRoomReady);
    }

    /**
     * POSTs the room id, user id and duration as given. The Observable is returned without
     * subscribing, so the caller owns the subscription.
     */
    public Observable<HttpModel<ResponseStatusModel>> reportDuration(Context context, String id, String uid, long duration) {
        Type type = new TypeToken<HttpModel<ResponseStatusModel>>() {
        }.getType();
        final String url = ApiUrls.ROOM_DURATION_REPORT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("uid", uid);
        params.put("duration", duration);
        return RequestHelper.request(context, logTag, method, url, type, params);
    }

    public Observable<HttpModel<ResponseStatusModel>> updateStatus(Context context, String id, String uid, boolean status) {
        Type type = new TypeToken<HttpModel<ResponseStatusModel>>() {
        }.getType();
        final String url = ApiUrls.ROOM_STATUS_UPDATE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("uid", uid);
        // The flag is sent as the string "1" for true and "0" for false.
        params.put("status", (status ? 1 : 0) + "");
        return RequestHelper.request(context, logTag, method, url, type, params);
    }

    /**
     * Emits a flow with user set and userInfo built by fillVisitorModel, decorated from the
     * frame-image request when that request succeeds. A null user ends the chain with error404.
     */
    public Observable<LoginFlowModel> getCurrentUserFlow() {
        if (loginService.login()) {
            // When logged in, loadUser is called with false as its second argument. Past this
            // point the two branches are identical.
            return userViewModel.loadUser(logTag, false)
                    .flatMapObservable(new Function<User, Observable<LoginFlowModel>>() {
                        @Override
                        public Observable<LoginFlowModel> apply(final User visitor) throws Exception {
                            if (visitor != null) {
                                final LoginFlowModel loginFlowModel = new LoginFlowModel();
                                final IMSendUserModel userModel = new IMSendUserModel();
                                loginFlowModel.user = visitor;
                                loginFlowModel.userInfo = fillVisitorModel(visitor, userModel);
                                return getUserFrameImage(context, logTag)
                                        .flatMap(new Function<HttpModel<UserFrameImageModel>, Observable<LoginFlowModel>>() {
                                            @Override
                                            public Observable<LoginFlowModel> apply(@NonNull HttpModel<UserFrameImageModel> model) throws Exception {
                                                // A successful response with data patches the user's
                                                // avatar, nickname and mystery-card flag, which
                                                // buildSendUser reads later. It also puts the bubble
                                                // fields on the IM model, and subscribeRoom copies
                                                // them into the final model.
                                                if (model.success() && model.getData() != null) {
                                                    UserFrameImageModel userFrameImageModel = model.getData();
                                                    visitor.setAvatar(userFrameImageModel.getAvatar());
                                                    visitor.setNickname(userFrameImageModel.getNickname());
                                                    visitor.setIsMysteryCard(userFrameImageModel.getIsMysteryCard());
                                                    userModel.setBubblesDecoratived(userFrameImageModel.getBubblesDecoratived());
                                                    userModel.setBubblesImageAndroid(userFrameImageModel.getAndroidBubblesImage());
                                                }
                                                return Observable.just(loginFlowModel);
                                            }
                                        }).onErrorResumeNext(Observable.just(loginFlowModel));
                            }
                            return Observable.error(new RoomInitFailException(RoomInitFailException.error404));
                        }
                    });
        }
        // Not logged in: the cached user is used, with the same decoration and the same error
        // handling as the branch above.
        return userViewModel.loadCachedUser(logTag)
                .flatMapObservable(new Function<User, Observable<LoginFlowModel>>() {
                    @Override
                    public Observable<LoginFlowModel> apply(final User visitor) throws Exception {
                        if (visitor != null) {
                            final LoginFlowModel loginFlowModel = new LoginFlowModel();
                            final IMSendUserModel userModel = new IMSendUserModel();
                            loginFlowModel.user = visitor;
                            loginFlowModel.userInfo = fillVisitorModel(visitor, userModel);
                            return getUserFrameImage(context, logTag)
                                    .flatMap(new Function<HttpModel<UserFrameImageModel>, Observable<LoginFlowModel>>() {
                                        @Override
                                        public Observable<LoginFlowModel> apply(@NonNull HttpModel<UserFrameImageModel> model) throws Exception {
                                            if (model.success() && model.getData() != null) {
                                                UserFrameImageModel userFrameImageModel = model.getData();
                                                visitor.setAvatar(userFrameImageModel.getAvatar());
                                                visitor.setNickname(userFrameImageModel.getNickname());
                                                visitor.setIsMysteryCard(userFrameImageModel.getIsMysteryCard());
                                                userModel.setBubblesDecoratived(userFrameImageModel.getBubblesDecoratived());
                                                userModel.setBubblesImageAndroid(userFrameImageModel.getAndroidBubblesImage());
                                            }
                                            return Observable.just(loginFlowModel);
                                        }
                                    }).onErrorResumeNext(Observable.just(loginFlowModel));
                        }
                        return Observable.error(new RoomInitFailException(RoomInitFailException.error404));
                    }
                });
    }


    /**
     * GETs the room by id with enter_popup set to 1; loadRoom passes the result to checkRoomInfo.
     */
    public Observable<HttpModel<IMRoomInfoModel>> getRoomInfo(Context context, String roomId) {
        Type type = new TypeToken<HttpModel<IMRoomInfoModel>>() {
        }.getType();
        final String url = ApiUrls.ROOM_INFO;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("id", roomId);
        params.put("enter_popup", 1);
        return RequestHelper.request(context, logTag, method, url, type, params);
    }

    /**
     * GETs one member's group info: id carries the room id and uid carries the user id.
     */
    public Observable<HttpModel<GroupUser>> getGroupUser(Context context, String roomId, String id) {
        Type type = new TypeToken<HttpModel<GroupUser>>() {
        }.getType();
        final String url = ApiUrls.GROUP_USER_INFO;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("id", roomId);
        params.put("uid", id);
        return RequestHelper.request(context, logTag, method, url, type, params);
    }

    /**
     * Success or a disbanded group passes the flow on unchanged. Need-resign obtains a new user,
     * rewrites the identity fields and logs in once more. Any other code fails with
     * RoomInitFailException.
     */
    public Observable<LoginFlowModel> handleImResult(final LoginFlowModel flow, final String roomId) {
        final IMResultModel imResult = flow.imRsult;
        if (imResult.isSuccess() || imResult.isGroupDisband()) {//进群成功
            return Observable.just(flow);
        }
        if (imResult.isNeedResign()) {
            Observable<User> jobObservable;
            if (loginService.login()) {
                // A logged-in user gets a refreshed sign for flow.user; a visitor is logged in
                // again by device id.
                jobObservable = userViewModel.refreshSign(logTag, flow.user).toObservable();
            } else {
                jobObservable = userViewModel.loginWithDeviceId(logTag).toObservable();
            }
            return jobObservable.flatMap(new Function<User, ObservableSource<LoginFlowModel>>() {
                @Override
                public ObservableSource<LoginFlowModel> apply(User user) throws Exception {
                    flow.user = user;
                    // Puts the cloud id and sign of the returned user onto the existing userInfo,
                    // which keeps the bubble fields already set. flow.user now points at the
                    // returned user, which buildSendUser reads later.
                    flow.userInfo = fillVisitorModel(user, flow.userInfo);
                    return Observable.just(flow);
                }
            }).flatMap(new Function<LoginFlowModel, ObservableSource<LoginFlowModel>>() {
                @Override
                public ObservableSource<LoginFlowModel> apply(LoginFlowModel loginFlowModel) throws Exception {
                    // The rejoin sends flow.userInfo carrying the sign and id of the refreshed
                    // user. On this second attempt a disbanded group is
                    // not accepted: only isSuccess continues.
                    return imManager.login(flow.userInfo, roomId).toObservable().flatMap(new Function<IMResultModel, ObservableSource<LoginFlowModel>>() {
                        @Override
                        public ObservableSource<LoginFlowModel> apply(IMResultModel reJoinResult) throws Exception {
                            if (reJoinResult.isSuccess()) {
                                return Observable.just(flow);
                            }
                            return Observable.error(new RoomInitFailException(reJoinResult.getCode()));
                        }
                    });
                }
            });

        }
        // The code of any other result is carried into the exception. From enterRoom this line is
        // not reached, because enterRoom passes on only success, disbanded and need-resign
        // results.
        return Observable.error(new RoomInitFailException(imResult.getCode()));

    }

    /** A repository for the HTTP requests only: no IM sender and no context of its own. */
    public RoomImRepository() {
        this(null, null);
    }
}
