/*
 * Holds the shared state of one live room and connects it to the server and to room listeners.
 * Most request methods wrap a LiveRoomApi call and return the Observable for the caller to
 * subscribe to, and most of those turn any failure into an empty HttpModel. A few methods
 * subscribe themselves, scoped by bindLifecycle to a lifecycle owner, and feed the result back
 * into the share methods. Each share method stores its value in a field where one exists, then
 * passes listenerInvoke, inherited from LiveRoomDataStore, a callback that calls the matching
 * listener method. The getters read those fields back, and some values are also pushed into
 * LiveRoomManager or LoginStore.
 */
package com.lanvovo.dashi.live.room;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.enums.SitStatus;
import com.lanvovo.dashi.live.room.model.AddRoomPopularityModel;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.service.live.LiveInfoResponseModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.StateModel;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.reward.RewardCoinListener;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 直播间
 */
public class LiveRoomViewModel extends LiveRoomDataStore implements Serializable {

    /**
     * Fixed serial version for this Serializable class, so a stored instance stays readable while
     * the fields keep the same shape.
     */
    private static final long serialVersionUID = -3844988184562706466L;

    /**
     * Room details, null until setRoomInformation or shareRoomInformation stores them; while null,
     * getRoomUserStatus leaves responses without a role.
     */
    private RoomInformationModel mRoomInformationLiveData;

    /**
     * Current room mode, null until setRoomMode or shareRoomMode stores one.
     */
    private RoomModeEnum mRoomModeLiveData;

    /**
     * Starts as a normal-user role, so getUserRoleLiveData has a value before the first
     * shareUserRole call replaces it.
     */
    private UserRoleState mUserRoleLiveData = new UserRoleState(UserRoleEnum.NORMAL_USER);

    /**
     * Component manager stored by shareComponentProvider; getRoomUserStatus dereferences it to
     * reach the consult card, so it has to be stored before that branch runs.
     */
    private RoomComponentManager mComponentProviderLiveData;

    /**
     * The non-null default lets shareCurrentUser read the previous entry-effect URL without a null
     * check on the first call.
     */
    private IMSendUserModel mCurrentUserLiveData = new IMSendUserModel();

    /**
     * Non-null default returned by getMicStateLiveData until shareMicState replaces it.
     */
    private IMControlmicModel mMicStateLiveData = new IMControlmicModel();

    /**
     * Defaults to true and is unboxed by isHeartAnim; shareHeartAnim only stores primitive values,
     * so the field cannot become null.
     */
    private Boolean mHeartAnimLiveData = true;

    /**
     * Null until shareHostFollowState or setHostFollowState runs, so getFollowHostState can return
     * null and must not be unboxed before then.
     */
    private Boolean mFollowHostStateLiveData;

    /**
     * Latest popularity update; null until sharePopularityCount runs.
     */
    private IMRoomPopularityModel mPopularityCountLiveData;

    /**
     * Latest PB state update; null until sharePbStateLiveData runs.
     */
    private IMPbStateUpdateModel mPbStateUpdateModel;

    /**
     * Last shared gift list; null before the first share and again after getRewardList fails.
     */
    private List<IMUserRewardCoinModel> mRewardCoinModels;

    /**
     * The non-null default lets isHasApplyCallGift be called before any cursor state is shared.
     */
    private ApplyCallCursorModel applyCallCursorModel = new ApplyCallCursorModel();

    /**
     * Handles the coin response from requestIngot: the coin count is saved in LoginStore first,
     * then passed to listeners through shareUserCoinModelLiveData. A response with null data
     * changes nothing.
     */
    private void onUserCoinLoaded(HttpModel model) throws Exception {
        UserCoinModel data = (UserCoinModel) model.getData();
        if (data != null) {
            String coinNum = data.getCoinNum();
            LoginStore.setIngot(coinNum);
            // 分发事件到直播间
            shareUserCoinModelLiveData(coinNum);
        }
    }

    /**
     * Sets the recommend-goods flag and the LiveRoomManager seat-up switch to the same value. It
     * is true only for a successful response whose list has at least one item. For example, a
     * success with an empty list, or any failed response, sets both to false.
     */
    private void onRecommendGoodsLoaded(HttpModel model) throws Exception {
        // 用于控制商品的刷新状态
        if (model.success() && ((HttpListModel) model.getData()).getList() != null
                && ((HttpListModel) model.getData()).getList().size() > 0) {
            shareHasRecommendGoods(true);
            LiveRoomManager.getInstance().setSeatUpEnabled(true);
        } else {
            shareHasRecommendGoods(false);
            LiveRoomManager.getInstance().setSeatUpEnabled(false);
        }
    }

    /**
     * 添加管理员
     */
    public Observable<HttpModel> addRoomManager(String roomId, String uid, String sna, String userId) {
        // No error fallback here: a failed request reaches the subscriber as an error, not as an
        // empty model.
        return LiveRoomApi.addRoomAdmin(getContext(), roomId, uid, sna, userId).doOnNext(model -> BaseClient.isSuccess(model));
    }

    /**
     * 增加直播间人气
     */
    public Observable<HttpModel<AddRoomPopularityModel>> addRoomPopularity(String roomId, String uid, String sna, int sn) {
        // Returned without a fallback, so errors propagate to the caller.
        return LiveRoomApi.addPopularity(getContext(), roomId, uid, sna, sn);
    }

    /**
     * 申请通话
     */
    public Observable<HttpModel> applyCall(String urlIndex, String roomUuid) {
        // On any error the caller gets an empty HttpModel instead of an error signal, so
        // subscribers must cope with a model that carries no data.
        return LiveRoomApi.fetchCallState(getContext(), urlIndex, roomUuid).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 同意通话申请
     */
    public Observable<HttpModel<StateModel>> applyCallTeaAgree(String roomId, String ru, String sna) {
        // Each response goes through BaseClient.isSuccess before subscribers see it, and a failure
        // is replaced by an empty HttpModel.
        return LiveRoomApi.confirmApplyResult(getContext(), roomId, ru, sna)
                .doOnNext(BaseClient::isSuccess)
                .onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 拒绝通话申请
     */
    public Observable<HttpModel<StateModel>> applyCallTeaRefuse(String roomId, String ru, String sna) {
        // Same chain as the agree call: isSuccess runs on each response, and an error becomes an
        // empty HttpModel.
        return LiveRoomApi.rejectApplyResult(getContext(), roomId, ru, sna)
                .doOnNext(BaseClient::isSuccess)
                .onErrorReturnItem(new HttpModel<>());
    }

    public Observable<HttpModel<ApplySeatModel>> applySeatup(String roomId, ApplySeatModel model) {
        // The response passes through BaseClient.isSuccess; an error becomes an empty HttpModel
        // rather than an error signal.
        return LiveRoomApi.applySeat(getContext(), roomId, model).doOnNext(model1 -> BaseClient.isSuccess(model1)).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 用户音频通话时评价老师
     */
    public Observable<HttpModel> callEvaluate(
            String roomId,
            String dt,
            String dn,
            String status,
            String sna
    ) {
        // isSuccess runs on the response, and a failure is swallowed into an empty HttpModel.
        return LiveRoomApi.submitScore(getContext(), roomId, dt, dn, status, sna)
                .doOnNext(BaseClient::isSuccess)
                .onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 打赏上报
     */
    public Observable<HttpModel<LiveInfoResponseModel>> callRewardReport(String cn, String urlIndex) {
        // Only the error fallback is applied; no isSuccess check runs on this response.
        return LiveRoomApi.fetchLiveInfoResponse(getContext(), cn, urlIndex).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 打赏验证
     */
    public Observable<HttpModel> callRewardVerify(String cn, String roomId, String params) {
        // As with the report call, only the error fallback is applied to this request.
        return LiveRoomApi.submitOrderAttach(getContext(), cn, roomId, params).onErrorReturnItem(new HttpModel<>());
    }

    public Observable<HttpModel> cancelForbidSpeak(String uid, String nick, String userId, String uri, String nsc) {
        // Both mute and unmute use the same pattern: isSuccess runs on the response, and an error
        // becomes an empty model.
        return LiveRoomApi.enableImGroup(getContext(), uid, nick, userId, uri, nsc).doOnNext(model -> BaseClient.isSuccess(model)).onErrorReturnItem(new HttpModel<>());
    }

    public void checkHasRecommendGoods(String roomId, LifecycleOwner lifecycleOwner, Context context) {
        // Uses the context passed in rather than getContext(). The subscription is scoped to
        // lifecycleOwner, and its result goes to onRecommendGoodsLoaded, which updates both the
        // shared flag and the seat-up switch.
        LiveRoomApi
                .fetchRoomStatus(context, "TAG", roomId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(this::onRecommendGoodsLoaded);
    }

    /**
     * 关播
     */
    public Observable<HttpModel> closeLive(String roomId, String session) {
        // No fallback, so a failed close reaches the caller as an error.
        return LiveRoomApi.endLive(getContext(), roomId, session);
    }

    public void drawTarot(Activity context, LifecycleOwner lifecycleOwner, ValueCallback2<List<TarotModel>> checkerListener) {
        // Fetches the tarot cards behind a loading indicator and hands a non-empty list to
        // checkerListener. An empty result or an error shows the redraw toast instead.
        LiveRoomApi
                .fetchTarotList(context, getClass().getName())
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new WaitLoadingObserver<HttpModel<HttpListModel<TarotModel>>>(context, lifecycleOwner) {
                    @Override
                    public void onNext(HttpModel<HttpListModel<TarotModel>> model) {
                        super.onNext(model);
                        HttpListModel<TarotModel> tarotModelList = model.getData();
                        // A null wrapper and an empty list are handled the same way: the redraw
                        // toast is shown and the callback is not called.
                        if (tarotModelList == null || ListUtils.isEmpty(tarotModelList.getList())) {
                            ToastUtils2.showToast(context, R.string.live_room_tarot_redraw);
                        } else {
                            checkerListener.onSuccess(tarotModelList.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // dismissLoading is called explicitly after the base error handling and
                        // before the redraw toast.
                        dismissLoading();
                        ToastUtils2.showToast(context, R.string.live_room_tarot_redraw);
                    }
                });
    }

    public Observable<HttpModel> editSeatup(String roomId, ApplySeatModel applySeatModel) {
        return LiveRoomApi.submitSeatApply(getContext(), roomId, applySeatModel).doOnNext(model -> BaseClient.isSuccess(model)).onErrorReturnItem(new HttpModel<>());
    }

    public Observable<HttpModel> forbidSpeak(String uid, String nick, String userId, String uri, String nsc) {
        return LiveRoomApi.disableImGroup(getContext(), uid, nick, userId, uri, nsc).doOnNext(model -> BaseClient.isSuccess(model)).onErrorReturnItem(new HttpModel<>());
    }

    public ApplyCallCursorModel getApplyCallCursorModel() {
        return applyCallCursorModel;
    }

    public IMSendUserModel getCurrentUserLiveData() {
        return mCurrentUserLiveData;
    }

    public Boolean getFollowHostState() {
        return mFollowHostStateLiveData;
    }

    /**
     * 根据直播ID获取直播间信息
     *
     * @return 直播间信息
     */
    public Observable<HttpModel<IMRoomInfoModel>> getLiveRoomInfo(Context context, String roomId, String sn) {
        return LiveRoomApi.fetchRoomInfoById(context, roomId, sn);
    }

    public IMControlmicModel getMicStateLiveData() {
        return mMicStateLiveData;
    }

    public IMPbStateUpdateModel getPbStateUpdateModel() {
        return mPbStateUpdateModel;
    }

    public IMRoomPopularityModel getPopularityCountLiveData() {
        return mPopularityCountLiveData;
    }

    public List<IMUserRewardCoinModel> getRewardCoinModels() {
        return mRewardCoinModels;
    }

    public void getRewardList(FragmentActivity fragmentActivity, String urlIndex) {
        // Replaces a source's error with a single empty HttpModel, so one failing source does not
        // end the merge and toList still gets one entry per source.
        Function<Throwable, ObservableSource<HttpModel<HttpListModel<IMUserRewardCoinModel>>>> function =
                (throwable) -> Observable.just(new HttpModel<>());
        // 获取礼物列表
        // 合并两个接口返回的礼物列表
        Observable
                .concatArrayEager(RewardCoinListener.fetchPbRewardList(fragmentActivity, urlIndex).onErrorResumeNext(function),
                        RewardCoinListener.fetchRewardList(fragmentActivity, urlIndex).onErrorResumeNext(function))
                .toList()
                .map(new Function<List<HttpModel<HttpListModel<IMUserRewardCoinModel>>>, List<IMUserRewardCoinModel>>() {
                    @Override
                    public List<IMUserRewardCoinModel> apply(List<HttpModel<HttpListModel<IMUserRewardCoinModel>>> httpModels) throws Exception {
                        List<IMUserRewardCoinModel> list = new ArrayList<>();
                        for (int i = 0, size = httpModels.size(); i < size; i++) {
                            HttpModel<HttpListModel<IMUserRewardCoinModel>> httpModel = httpModels.get(i);
                            // Only responses that pass HttpModel.dataSuccess add gifts; the rest,
                            // such as a source that failed, add nothing.
                            if (HttpModel.dataSuccess(httpModel)) {
                                List<IMUserRewardCoinModel> l = httpModel.getData().getList();
                                // Only the first source gets the PB flag. concatArrayEager
                                // subscribes to both at once but emits in source order, so
                                // index 0 always holds the PB list.
                                if (i == 0) {
                                    // 把礼物打赏给PB的标记标记上
                                    if (!ListUtils.isEmpty(l)) {
                                        for (IMUserRewardCoinModel model : l) {
                                            // The flag is set on the same objects that are added
                                            // to the merged list below.
                                            model.setPbActivity(true);
                                        }
                                    }
                                }
                                if (!ListUtils.isEmpty(l)) {
                                    // PB gifts come first, then the regular ones. For example, 2
                                    // PB gifts and 5 regular gifts give a 7-item list, and only
                                    // its first 2 items carry the PB flag.
                                    list.addAll(l);
                                }
                            }
                        }
                        return list;
                    }
                })
                .toObservable()
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(fragmentActivity))
                .subscribe(new ToastErrorObserver<List<IMUserRewardCoinModel>>() {
                    @Override
                    public void onNext(List<IMUserRewardCoinModel> imUserRewardCoinModels) {
                        // 延迟 2 秒后分发礼物列表
                        RxClickUtils.timer(2, TimeUnit.SECONDS)
                                .compose(ProviderFactory.create())
                                .as(LifecycleTransformers.bindLifecycle(fragmentActivity))
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        // Stores the merged list and passes it to listeners only
                                        // after the delay has fired.
                                        shareRewardList(imUserRewardCoinModels);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error, listeners receive null right away, without the delay, and
                        // getRewardCoinModels returns null afterwards.
                        shareRewardList(null);
                    }
                });
    }

    public RoomComponentManager getRoomComponentProvider() {
        return mComponentProviderLiveData;
    }

    public RoomInformationModel getRoomInformationLiveData() {
        return mRoomInformationLiveData;
    }

    public RoomModeEnum getRoomModeLiveData() {
        return mRoomModeLiveData;
    }

    public Observable<HttpModel<IMSeatListModel>> getRoomSeatUserList(String roomId, String dt, String refresh, int pn) {
        // The pub-call duration is forwarded to LiveRoomManager only when it is greater than zero;
        // a zero or missing value leaves the manager's state as it was. This request has no error
        // fallback.
        return LiveRoomApi.fetchSeatList(getContext(), roomId, dt, refresh, pn).doOnNext(model -> {
            BaseClient.isSuccess(model);
            if (model.getData() != null && model.getData().getPubCallDuration() > 0) {
                LiveRoomManager.getInstance().setRoomState(model.getData().getPubCallDuration());
            }
        });
    }

    public Observable<HttpModel<RoomUserStatusModel>> getRoomUserStatus(String roomId, String sna, String uuid) {
        // Works out the caller's role from the status response and attaches it to the response
        // data. A response that is null, unsuccessful or without data passes through unchanged,
        // and so does every response while room information is missing.
        return LiveRoomApi.fetchUserStatus(getContext(), roomId, sna, uuid)
                .doOnNext(model -> {
                    if (model != null && model.success() && model.getData() != null) {
                        int roomStatus = model.getData().getSitStatus();
                        RoomInformationModel information = getRoomInformationLiveData();
                        if (information == null) {
                            return;
                        }
                        // The checks run in order of precedence: host, then seated, then first in
                        // the consult-card queue, then queued, then normal user. For example, a
                        // non-host whose status is not seated but whom the consult card reports as
                        // first becomes SEAT_QUEUE_FIRST_USER, even if the queue check would also
                        // match.
                        UserRoleEnum userRoleEnum = information.getRoomInfo().getHostInfo().getUid().equals(uuid)
                                ? UserRoleEnum.TEACHER : SitStatus.isSeatUp(roomStatus) ? UserRoleEnum.SEAT_UP_USER
                                : getRoomComponentProvider().getConsultCard().isFirstSeatUser(uuid) ? UserRoleEnum.SEAT_QUEUE_FIRST_USER
                                : SitStatus.isInSeatQueue(roomStatus) ? UserRoleEnum.SEAT_QUEUE_USER : UserRoleEnum.NORMAL_USER;
                        boolean isManager = model.getData().getBaseInfo().isRoomManager();
                        UserRoleState roleState = new UserRoleState(userRoleEnum);
                        // The room-manager flag is kept as the active state of the role,
                        // separately from the role itself.
                        roleState.setActive(isManager);
                        // The role goes only into the response, not into mUserRoleLiveData; it is
                        // shared only if a caller passes it to shareUserRole.
                        model.getData().setUserRoleEnum(roleState);
                    }
                });
    }

    public UserRoleState getUserRoleLiveData() {
        return mUserRoleLiveData;
    }

    public Observable<HttpModel> inviteUserCall(String roomId, String dt, String ug) {
        return LiveRoomApi.fetchUserCallStatus(getContext(), roomId, dt, ug).doOnNext(model -> BaseClient.isSuccess(model)).onErrorReturnItem(new HttpModel<>());
    }

    public Observable<HttpModel> inviteUserSeatUp(String roomId, String di, String ug, String sna) {
        return LiveRoomApi.finishPubCall(getContext(), roomId, di, ug, sna).doOnNext(model -> BaseClient.isSuccess(model)).onErrorReturnItem(new HttpModel<>());
    }

    public boolean isHasApplyCallGift() {
        // Reads from whichever cursor model shareApplyCallCursorState stored last.
        return applyCallCursorModel.isHasApplyCallGift();
    }

    public boolean isHeartAnim() {
        return mHeartAnimLiveData;
    }

    public Observable<HttpModel> jumpTopSeat(String roomId, String cd, String ug, int st, String sna) {
        // No fallback, so errors reach the caller.
        return LiveRoomApi.moveSeat(getContext(), roomId, cd, ug, st, sna);
    }

    public Observable<HttpModel> kickOutRoom(String roomId, String roomIndex, String bd, String bn) {
        return LiveRoomApi.fetchRoomUserInfo(getContext(), roomId, roomIndex, bd, bn).doOnNext(model -> BaseClient.isSuccess(model)).onErrorReturnItem(new HttpModel<>());
    }

    public Observable<HttpModel> leaveSeat(String rci, String rar, String ror, String rn, Integer rst, String rns, String rna) {
        return LiveRoomApi.submitAppealCause(getContext(), rci, rar, ror, rn, rst, rns, rna).doOnNext(model -> BaseClient.isSuccess(model)).onErrorReturnItem(new HttpModel<>());
    }

    public void liveSetForbidType(String roomId, LifecycleOwner lifecycleOwner, String nick, String token) {
        // Runs without waiting for a result: the response is ignored by an empty consumer, and the
        // subscription is scoped to lifecycleOwner.
        LiveRoomApi
                .fetchLiveSetting(getContext(), roomId, nick, token)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(RxClickUtils.emptyConsumer());
    }

    public Observable<HttpModel<SeatUpUserProfileModel>> obtainSeatUpUserProfile(String callId, String token) {
        return LiveRoomApi.fetchSeatUpUserProfile(getContext(), callId, token).doOnNext(model -> BaseClient.isSuccess(model)).onErrorReturnItem(new HttpModel<>());
    }

    public Observable<HttpModel> removeRoomManager(String roomId, String adminId, String hn, String ad) {
        // Like addRoomManager, this has no error fallback.
        return LiveRoomApi.removeRoomAdmin(getContext(), roomId, adminId, hn, ad).doOnNext(model -> BaseClient.isSuccess(model));
    }

    /**
     * 塔罗牌抽取结果上报
     */
    public void reportTarotResult(Activity context, LifecycleOwner lifecycleOwner, String roomId, String params) {
        // The result is handled only by the WaitLoadingObserver; nothing is stored or shared
        // afterwards.
        LiveRoomApi
                .reportTarotResult(context, getClass().getName(), roomId, params)
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new WaitLoadingObserver<>(context, lifecycleOwner));
    }

    /**
     * 请求玲石数量
     */
    public void requestIngot(String roomId, LifecycleOwner lifecycleOwner) {
        // The uid comes from LoginStore, so the call only makes sense once a user is stored there.
        // The checked result goes to onUserCoinLoaded.
        PayApi.fetchUserCoin(getContext(), roomId, LoginStore.getUid())
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(this::onUserCoinLoaded);
    }

    public Observable<HttpModel<IMApplySeatWrapperModel>> seatUp(String roomId, String roomStatus, String uuid, String token) {
        // isSuccess runs on the response, and an error becomes an empty HttpModel.
        return LiveRoomApi.fetchSeatApplyInfo(getContext(), roomId, roomStatus, uuid, token).doOnNext(model -> BaseClient.isSuccess(model)).onErrorReturnItem(new HttpModel<>());
    }

    public void setHostFollowState(boolean hasFollowHost) {
        // Delegates to shareHostFollowState, so this setter notifies listeners as well as storing
        // the value.
        shareHostFollowState(hasFollowHost);
    }

    public void setRoomInformation(RoomInformationModel roomInformationLiveData) {
        // Stores the value without notifying listeners, unlike shareRoomInformation.
        this.mRoomInformationLiveData = roomInformationLiveData;
    }

    public void setRoomMode(RoomModeEnum roomModeLiveData) {
        // Stores the mode without notifying listeners, unlike shareRoomMode.
        this.mRoomModeLiveData = roomModeLiveData;
    }

    public void shareApplyCallCursorState(ApplyCallCursorModel applyCallCursorModel) {
        // The new model is stored before the listeners run, so a listener calling
        // isHasApplyCallGift sees the new state.
        this.applyCallCursorModel = applyCallCursorModel;
        listenerInvoke(value -> {
            value.onApplyCallCursor(applyCallCursorModel);
        });
    }

    public void shareAvatarChange() {
        listenerInvoke(value -> {
            value.onRoomDataRefresh();
        });
    }

    public void shareComponentProvider(RoomComponentManager componentProvider) {
        // Stored before notifying, so a listener that calls getRoomComponentProvider already gets
        // the new manager.
        this.mComponentProviderLiveData = componentProvider;
        listenerInvoke(value -> {
            value.onComponentEvent(componentProvider);
        });
    }

    public void shareConsultCardUse() {
        listenerInvoke(LiveRoomListener::onRoomRefresh);
    }

    public void shareContributeList(IMRewardListModel rewardModel) {
        listenerInvoke(listener -> listener.onRewardList(rewardModel));
    }

    public void shareCurrentUser(IMSendUserModel currentUserLiveData) {
        // 保留已有的入场动效链接
        if (!TextUtils.isEmpty(mCurrentUserLiveData.getEnterSvgaUrl())) {
            currentUserLiveData.setEnterSvgaUrl(mCurrentUserLiveData.getEnterSvgaUrl());
        }
        this.mCurrentUserLiveData = currentUserLiveData;
        listenerInvoke(listener -> listener.onSendUser(currentUserLiveData));
    }

    public void shareGroupLiveData() {
        listenerInvoke(listener -> listener.onSeatReset());
    }

    public void shareHasCheeseGift(boolean hasCheeseGift) {
        listenerInvoke(listener -> listener.onAudioStateChanged(hasCheeseGift));
    }

    public void shareHasRecommendGoods(boolean hasRecommendGoods) {
        // LiveRoomManager is updated before the listeners run, so they see the same value when
        // they read it there.
        LiveRoomManager.getInstance().setHasRecommendGoods(hasRecommendGoods);
        listenerInvoke(listener -> listener.onSpeakStateChanged(hasRecommendGoods));
    }

    public void shareHeartAnim(boolean showAnim) {
        // Only stored: no listener is notified, and only isHeartAnim reads the value.
        this.mHeartAnimLiveData = showAnim;
    }

    public void shareHostFollowState(boolean isFollowed) {
        // The state is stored first, so getFollowHostState already returns it while the listeners
        // run.
        this.mFollowHostStateLiveData = isFollowed;
        listenerInvoke(listener -> listener.onMicStateChanged(isFollowed));
    }

    public void shareIMLoginState(LoginStateModel currentUserLiveData) {
        listenerInvoke(listener -> listener.onLoginStateRefresh(currentUserLiveData));
    }

    public void shareLoginState(LoginStateModel currentUserLiveData) {
        listenerInvoke(listener -> listener.onLoginState(currentUserLiveData));
    }

    public void shareMicState(IMControlmicModel micStateLiveData) {
        // Replaced before notifying, so getMicStateLiveData agrees with what the listeners
        // receive.
        this.mMicStateLiveData = micStateLiveData;
        listenerInvoke(listener -> listener.onControlMic(micStateLiveData));
    }

    public void sharePbStateLiveData(IMPbStateUpdateModel value) {
        this.mPbStateUpdateModel = value;
        listenerInvoke(listener -> listener.onStateUpdate(value));
    }

    public void sharePbTimeLiveData(IMPbTimeUpdateModel value) {
        // Time updates are passed to listeners but not stored, so there is no getter for the last
        // one.
        listenerInvoke(listener -> listener.onTimeUpdate(value));
    }

    public void sharePopularityCount(IMRoomPopularityModel popularityCountLiveData) {
        // Stored before notifying, matching the other share methods that keep a field.
        this.mPopularityCountLiveData = popularityCountLiveData;
        listenerInvoke(listener -> listener.onPopularityUpdate(popularityCountLiveData));
    }

    public void shareRewardList(List<IMUserRewardCoinModel> rewardCoinModels) {
        // May store null when getRewardList fails, so the getter and the listeners both have to
        // accept null.
        this.mRewardCoinModels = rewardCoinModels;
        listenerInvoke(listener -> listener.onRewardCoinList(rewardCoinModels));
    }

    public void shareRoomInformation(RoomInformationModel roomInformationLiveData) {
        this.mRoomInformationLiveData = roomInformationLiveData;
        listenerInvoke(listener -> listener.onRoomInfo(roomInformationLiveData));
    }

    public void shareRoomMode(RoomModeEnum roomModeLiveData) {
        this.mRoomModeLiveData = roomModeLiveData;
        listenerInvoke(listener -> listener.onRoomModeChanged(roomModeLiveData));
    }

    public void shareRoomStateLiveData(LiveStatusEnum liveStatus) {
        // Live status is only passed to listeners; this class keeps no copy of it.
        listenerInvoke(listener -> listener.onLiveStatus(liveStatus));
    }

    public void shareUserCoinModelLiveData(String liveData) {
        // The coin count is passed on as a string, exactly as onUserCoinLoaded received it.
        listenerInvoke(listener -> listener.onNoticeUpdate(liveData));
    }

    public void shareUserPbNumModelLiveData(int integer) {
        listenerInvoke(listener -> listener.onCountUpdate(integer));
    }

    public void shareUserRole(UserRoleState userRoleLiveData) {
        // Replaces the role shown by getUserRoleLiveData, then passes the same object to the
        // listeners.
        this.mUserRoleLiveData = userRoleLiveData;
        listenerInvoke(listener -> listener.onUserRole(userRoleLiveData));
    }

    public Observable<HttpModel> takeUserKickOutSeatQueue(String id, String nick, String countId, String phone, boolean isOverTime) {
        // No error fallback, so a failed exit reaches the caller as an error.
        return LiveRoomApi.exitSeatApply(getContext(), id, nick, countId, phone, isOverTime).doOnNext(model -> BaseClient.isSuccess(model));
    }

}
