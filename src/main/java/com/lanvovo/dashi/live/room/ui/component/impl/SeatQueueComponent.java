/*
 * Shows the room's seat-up queue as a horizontal row with a fixed number of slots and keeps it in
 * step with the server. Room information arriving through onRoomInfo is turned into RoomSeatModel
 * entries and handed to a SeatQueue. The queue's listener rebuilds the displayed list that backs
 * the adapter, leaving out entries already seated and padding the rest with empty placeholders.
 * After a successful login the seat list is polled every 30 seconds. The polled result, like the
 * single reload after applying or quitting, is written into the room information and shared
 * through the room view model. Queries such as isUserSeatUp, isSeatOwner and isMicPlaying read
 * only the head of the queue.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserManagerTypeEnum;
import com.lanvovo.dashi.live.room.state.SeatQueue;
import com.lanvovo.dashi.live.room.state.LinkedItemList;
import com.lanvovo.dashi.live.room.state.SeatSource;
import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.item.RoomSeatViewBinder;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.keyboard.SoftKeyboardHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 排麦列表
 */
public class SeatQueueComponent extends BaseRoomComponent implements ConsultCardRecord {


    /**
     * Passed as the first argument of every seat-list request made by requestSeatList.
     */
    private static final String className = SeatQueueComponent.class.getName();

    private RecyclerView seatQueueList;
    private ImageView seatUpMoreView;
    /**
     * Source of truth for queue order; its listener drives every rebuild of seatList, so seatList
     * is never edited from outside refreshSeatList, updateRankings and fillSelfAvatar.
     */
    private SeatQueue<RoomSeatModel> seatQueue;
    private RAdapter seatAdapter;
    /**
     * Display rows owned by seatAdapter: at most maxSeatCount unseated queue entries followed by
     * empty placeholders, so its size equals maxSeatCount after each refresh.
     */
    private List<RoomSeatModel> seatList;

    /**
     * Stays true until the first successful login; while true, keyboard changes leave the seat
     * container untouched.
     */
    private boolean notLoggedIn = true;

    /**
     * Handle of the 30-second poll, kept so a later login success can dispose the old poll before
     * starting a new one.
     */
    private Disposable pollDisposable;

    private LoginService loginService;

    /**
     * Number of slots shown and the size asked of the server; onRoomInfo sets it to 2 or 4 before
     * the list is rebuilt.
     */
    private int maxSeatCount = 2;

    private ViewGroup seatContainer;

    private TextView moneyMinuteText;

    /**
     * Set while a polled request is in flight, so a tick that arrives meanwhile does not start a
     * second request.
     */
    private boolean seatListLoading;

    @Override
    protected void initData() {
        // Clicks on the more button open the user dialog for seat-up users, but only once room
        // information with an IM room model is available.
        RxClickUtils.clicks(seatUpMoreView)
                .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(o -> {
                    final RoomInformationModel roomInfoModel = getRoomInfo3();
                    if (roomInfoModel != null && roomInfoModel.getRoomInfo() != null) {
                        final IMRoomInfoModel iMRoomInfoModel = roomInfoModel.getRoomInfo();
                        LiveRouter.showRoomUserDialog(getActivity(), iMRoomInfoModel, UserManagerTypeEnum.SEAT_UP_USER);
                    }
                });
        // The queue and its listener must exist before the adapter is wired and the first refresh
        // below runs, since both depend on it.
        seatQueue = new SeatQueue<>(new LinkedItemList<>());
        seatQueue.setListener(new SeatQueue.Listener<RoomSeatModel>() {
            @Override
            public void onSeatListRefresh(SeatSource<RoomSeatModel> list) {
                refreshSeatList(list);
            }

            @Override
            public void onItemMoved(int index, int currentIndex) {
                swapSeats(index, currentIndex);
            }
        });
        seatList = new ArrayList<>();
        seatAdapter = new RAdapter(seatList);
        // Each row binds a RoomSeatModel; the click handler decides whether the viewer may open
        // the tapped user's info.
        seatAdapter.register(RoomSeatModel.class, new RoomSeatViewBinder(getActivity(), new RoomSeatViewBinder.OnSeatClickListener() {
            @Override
            public void onSeatClick(RoomSeatModel seatModel, int rank) {
                // Admins, hosts and the seat's own user always pass; anyone else passes only when
                // the seat is not secret.
                final boolean enabled = getSendUser().isAdminRole()
                        || getSendUser().isHostRole()
                        || getSendUser().getUid().equals(seatModel.getUserId())
                        || !seatModel.isSecret();
                if (!enabled) {
                    ToastUtils2.showLongToast(getActivity(),
                            getActivity().getString(R.string.live_room_can_not_view_info));
                    return;
                }
                final String sendUserId = getSendUser().getUid();
                // An empty user id means a placeholder slot, so the click applies for a seat. The
                // apply runs only when a seat-up manager exists, otherwise the click does nothing.
                if (TextUtils.isEmpty(seatModel.getUserId())) {
                    // 点击空座位时申请排麦
                    if (getRoomHost().getApplySeatComponent() != null) {
                        getRoomHost().getApplySeatComponent().performApplyClick();
                    }
                } else {

                    if (LoginStore.isVisitorMode()) {
                        if (seatModel.getUserId().equals(getSendUser().getUid())) {
                        }
                    }
                    // Asks the tip component to load the tapped user's info; the result is ignored
                    // and errors are only printed.
                    getRoomHost().getRoomTipComponent().requestUserInfo(seatModel.getUserId(), false)
                            .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                            .subscribe(aBoolean -> {

                            }, throwable -> {
                                throwable.printStackTrace();
                                throwable.getMessage();
                            });

                }
            }
        }));
        seatQueueList.setAdapter(seatAdapter);
        seatQueueList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Hides the seat row while the soft keyboard is open and shows it again when it closes,
        // once logged in and a live core component exists.
        getRoomHost().getViewComponent().addKeyboardListener(new SoftKeyboardHelper.EmptyListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int height, int orientation) {
                super.onKeyboardChanged(visible, height, orientation);
                if (notLoggedIn) {
                    return;
                }
                if (getRoomHost().getLiveCoreComponent() != null && seatContainer != null) {
                    seatContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
                }
            }
        });
        // An empty queue makes refreshSeatList show only placeholders, so the row starts with
        // maxSeatCount empty slots (2 at this point).
        refreshSeatList(new SeatQueue<>(new LinkedItemList<>()));
    }

    @Override
    protected void bindView(View baseView) {
        seatContainer = baseView.findViewById(R.id.seat_container);
        seatQueueList = baseView.findViewById(R.id.seat_queue_list);
        seatUpMoreView = baseView.findViewById(R.id.seat_up_list_more);
        moneyMinuteText = baseView.findViewById(R.id.money_minute);
    }

    @Override
    public void moveSeat(int index, int currentIndex) {
        // Moving within the queue fires onItemMoved, which rebuilds the displayed list through
        // swapSeats.
        seatQueue.move(index, currentIndex);
    }

    /**
     * True only when userId belongs to the head entry and that entry is seated; users further back
     * give false even when seated.
     */
    @Override
    public boolean isUserSeatUp(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        RoomSeatModel seatModel = seatQueue.peek();
        if (seatModel == null) {
            return false;
        }
        return userId.equals(seatModel.getUserId()) && seatModel.isSeatUp();
    }

    /**
     * 添加seatUp用户
     */
    @Override
    public void addSeat(RoomSeatModel seatModel) {
        seatQueue.add(seatModel);
    }

    @Override
    public void removeSeat(RoomSeatModel seatModel) {
        seatQueue.remove(seatModel);
    }



    /**
     * Null states and relogin states are ignored; only a successful login shows the row and starts
     * polling.
     */
    @Override
    public void onLoginState(LoginStateModel loginStateModel) {
        if (loginStateModel == null) {
            return;
        }

        if (loginStateModel.isRelogin()) {
            return;
        }

        if (loginStateModel.isLoginSuccess()) {
            if (seatQueueList.getVisibility() != View.VISIBLE) {
                seatQueueList.setVisibility(View.VISIBLE);
            }
            // Disposing the old poll also resets the loading flag, because its doFinally may not
            // run before the new poll's first tick.
            if (pollDisposable != null && !pollDisposable.isDisposed()) {
                pollDisposable.dispose();
                seatListLoading = false;
            }
            // First tick after 30 seconds, then every 30 seconds, bound to the component's
            // lifecycle.
            pollDisposable = RxClickUtils.interval(30L, 30L, TimeUnit.SECONDS)
                    .compose(ProviderFactory.create())
                    .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                    .subscribe(aLong -> {
                        if (!seatListLoading) {
                            if (getRoomInfo3() == null) {
                                return;
                            }
                            if (getRoomInfoIm() == null) {
                                return;
                            }
                            // A missing, unsuccessful or data-less response becomes an error, and
                            // retryWhen resubscribes 5 seconds after each error with no cap, so
                            // seatListLoading stays true until a good response arrives or the
                            // lifecycle ends.
                            requestSeatList(getRoomInfoIm())
                                    .flatMap(iMSeatListModelHttpModel -> {
                                        if (iMSeatListModelHttpModel == null
                                                || !iMSeatListModelHttpModel.success()
                                                || iMSeatListModelHttpModel.getData() == null) {
                                            return Single.error(new RuntimeException("定时拉取排麦列表失败"));
                                        }
                                        return Single.just(iMSeatListModelHttpModel.getData());
                                    })
                                    .retryWhen(errors -> errors.flatMap(throwable -> io.reactivex.Flowable.timer(5, TimeUnit.SECONDS)))
                                    .doOnSubscribe(disposable -> seatListLoading = true)
                                    .doFinally(() -> seatListLoading = false)
                                    .compose(ProviderFactory.create())
                                    .toObservable()
                                    .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                                    .subscribe(iMSeatListModel -> {
                                        // The fetched list is stored on the room information,
                                        // which is then shared through the view model; this is
                                        // shared even when the room information is null.
                                        final RoomInformationModel roomInformationModel = getRoomInfo3();
                                        if (roomInformationModel != null) {
                                            roomInformationModel.setSeatList(iMSeatListModel);
                                        }
                                        getRoomViewModel().shareRoomInformation(roomInformationModel);
                                    });
                        }
                    });
            if (seatContainer.getVisibility() != View.VISIBLE) {
                seatContainer.setVisibility(View.VISIBLE);
            }
            notLoggedIn = false;
        }
    }

    @Override
    public void replaceSeats(List<RoomSeatModel> seatModels) {
        // Refills the queue with the whole new list, then puts the current user's stored avatar on
        // any of their entries that lack one.
        seatQueue.replaceAll(seatModels);
        fillSelfAvatar();
    }

    @Override
    public void appendSeats(List<RoomSeatModel> seatModels) {
        seatQueue.addAll(seatModels);
    }

    @Override
    public void setMicStatus(SeatUpMicStatusEnum seatUpMicStatusEnum) {
        // Only the head entry carries a mic status; with an empty queue the call does nothing.
        final RoomSeatModel seatUserModel = seatQueue.peek();
        if (seatUserModel != null) {
            seatUserModel.setMicStatusEnum(seatUpMicStatusEnum);
        }
    }

    /**
     * Unlike isUserSeatUp, this matches the head entry's user whether or not that entry is seated.
     */
    @Override
    public boolean isSeatOwner(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (seatQueue.peek() == null) {
            return false;
        }
        return userId.equals(seatQueue.peek().getUserId());
    }

    @Override
    public void onSeatApplied() {
        reloadSeatList();
    }

    @Override
    public void onSeatQueueQuit() {
        reloadSeatList();
    }

    /**
     * One fetch of the seat list, shared through the room information like the periodic poll.
     */
    private void reloadSeatList() {
        // Without the IM room model there is no room or live id to request with, so nothing is
        // fetched.
        if (getRoomInfoIm() == null) {
            return;
        }
        requestSeatList(getRoomInfoIm())
                .compose(ProviderFactory.create())
                .toObservable()
                .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    RoomInformationModel roomInformationModel = getRoomInfo3();
                    // Unlike the poll, a failed or empty response is dropped without retry, and
                    // request errors are swallowed by the empty handler.
                    if (roomInformationModel != null && model != null && model.success() && model.getData() != null) {
                        roomInformationModel.setSeatList(model.getData());
                        getRoomViewModel().shareRoomInformation(roomInformationModel);
                    }
                }, error -> {
                });
    }

    /**
     * singleOrError turns the view model's stream into a Single that fails if the stream ends
     * empty or emits more than one item.
     */
    @Override
    public Single<HttpModel<IMSeatListModel>> requestSeatList(IMRoomInfoModel iMRoomInfoModel) {
        return getRoomViewModel().getRoomSeatUserList(
                className,
                iMRoomInfoModel.getId(),
                iMRoomInfoModel.getLiveId(),
                maxSeatCount).singleOrError();
    }

    @Override
    public boolean isQueueEmpty() {
        return seatQueue.isEmpty();
    }

    /**
     * Compares against the head entry whether seated or not; same rule as isSeatOwner.
     */
    @Override
    public boolean isFirstSeatUser(String userId) {
        if (peekFirst() != null) {
            return userId.equals(peekFirst().getUserId());
        } else {
            return false;
        }
    }

    @Override
    public boolean isFirstSeatSelf() {
        if (seatQueue.peek() == null) {
            return false;
        }
        // True only when the head entry is both seated and belongs to the current user, which is
        // what isUserSeatUp checks.
        return isUserSeatUp(getSendUser().getUid());
    }

    /**
     * True only when the head entry exists and its mic status is PLAYING.
     */
    @Override
    public boolean isMicPlaying() {
        final RoomSeatModel seatUserModel = seatQueue.peek();

        if (seatUserModel == null) {
            return false;
        }
        return SeatUpMicStatusEnum.PLAYING
                == seatUserModel.getMicStatusEnum();
    }

    @Override
    public void onRoomInfo(RoomInformationModel roomInformationModel) {
        if (roomInformationModel == null) {
            return;
        }
        // maxSeatCount is set before convertSeatList runs, so the rebuilt list uses the current
        // slot count.
        if (isFeatureEnabled()) {
            maxSeatCount = 2;
        } else {
            maxSeatCount = 4;
        }
        final IMSeatListModel seatListModel = roomInformationModel.getSeatList();
        if (seatListModel != null) {
            convertSeatList(seatListModel);
        }

        // The per-minute price text appears only for paid calls when the feature is off, which is
        // also the 4-slot case.
        final boolean isMinuteWithdraw = getRoomInfoIm().isPaidCall();
        if (isMinuteWithdraw && !isFeatureEnabled()) {
            // Checking for GONE makes the text get built and shown once; later room updates leave
            // it as it is, even if the price changes.
            if (moneyMinuteText.getVisibility() == View.GONE) {
                moneyMinuteText.setVisibility(View.VISIBLE);
                SpanTextBuilder textBuilder = new SpanTextBuilder();
                textBuilder.append(getStringById(R.string.live_room_seat_up_server));
                textBuilder.appendSpan(getFormattedString(R.string.live_room_money_per_minute, getRoomInfoIm().getVoc().getConf().getVocMinutePrice()),
                        new ForegroundColorSpan(getActivity().getResources().getColor(R.color.base_orange)));
                moneyMinuteText.setText(textBuilder);
            }
        }
    }

    @Override
    public void onRoomModeChanged(RoomModeEnum roomModeEnum) {
        seatUpMoreView.setVisibility(View.VISIBLE);
        seatContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRoomDataRefresh() {
        fillSelfAvatar();
    }

    @Override
    public void onSendUser(IMSendUserModel iMSendUserModel) {
        // Any new send user cancels the queue's pending work.
        if (seatQueue != null) {
            seatQueue.cancel();
        }
    }

    @Override
    public void clear() {
        seatQueue.clear();
    }

    @Override
    public int getSeatCount() {
        return seatQueue.size();
    }

    @Override
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void release() {
        seatQueue.release();
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        getRoomHelper().setLiveRoomDataStoreListener(getClass(), this);
        loginService = (LoginService) NavigationHelper.navigate("/logins/main");
    }

    /**
     * 填充自己的头像
     */
    private void fillSelfAvatar() {
        // Fills in the current user's avatar from the login store where the server left it empty,
        // both in the displayed rows and in the room information's raw seat list; only the first
        // match in each is changed.
        final String defaultAvatar = LoginStore.getAvatar();
        for (RoomSeatModel seatModel : seatList) {
            if (seatModel.getUserId() != null
                    && seatModel.getUserId().equals(getSendUser().getUid())
                    && TextUtils.isEmpty(seatModel.getAvatar())) {
                seatModel.setAvatar(defaultAvatar);
                seatAdapter.notifyItemChanged(seatList.indexOf(seatModel));
                break;
            }
        }
        // Assumes room information and its seat list are already present, which holds on the
        // replaceSeats path from convertSeatList.
        final IMSeatListModel imSeatListModel = getRoomInfo3().getSeatList();
        IMSendUserModel sendUserModel = getSendUser();
        for (IMOutSitModel iMOutSitModel : imSeatListModel.getList()) {
            if (iMOutSitModel.getUid() != null && iMOutSitModel.getUid().equals(sendUserModel.getUid())
                    && TextUtils.isEmpty(iMOutSitModel.getAvatar())) {
                iMOutSitModel.setAvatar(defaultAvatar);
                break;
            }
        }
        if (seatQueue != null) {
            seatQueue.cancel();
        }
        // A full redraw follows the single-item notify above, so every row reflects the avatar
        // change.
        seatAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the displayed rows from the queue: unseated entries in queue order, capped at
     * maxSeatCount, then placeholders up to maxSeatCount.
     */
    private void refreshSeatList(SeatSource<RoomSeatModel> seatSource) {
        seatList.clear();
        final List<RoomSeatModel> seatModels = seatSource.getAll();
        // An empty source needs no renumbering, since the placeholders are ranked 1 to
        // maxSeatCount as they are added.
        if (seatModels.isEmpty()) {
            addEmptySeats(maxSeatCount, 0);
            seatAdapter.notifyDataSetChanged();
            return;
        }
        for (RoomSeatModel seatModel : seatModels) {
            // Seated entries are already on the mic, so they take no queue slot; for example, with
            // 4 slots and entries A (seated), B, C, the rows become B, C and two placeholders.
            if (seatModel.isSeatUp()) {
                continue;
            }
            seatList.add(seatModel);
            if (seatList.size() == maxSeatCount) {
                break;
            }
        }

        // The start rank handed to the placeholders only matters until updateRankings runs; in the
        // example above it is 1, and the final ranks are still 1 to 4.
        int emptySeatCnt = maxSeatCount - seatList.size();
        int startRanking = Math.max(0, seatList.size() - 1);
        if (emptySeatCnt > 0) {
            addEmptySeats(emptySeatCnt, startRanking);
        }

        // Renumbers every row, placeholders included, as position plus one.
        updateRankings();
        seatAdapter.notifyDataSetChanged();
    }

    /**
     * 更新全部排麦列表
     */
    private void convertSeatList(IMSeatListModel iMSeatListModel) {
        // Previous entries are kept so each user's mic status carries over into the rebuilt list,
        // matched by user id.
        final List<RoomSeatModel> oldSeatUserList = seatQueue.getItems();
        List<RoomSeatModel> newSeatUserList = new ArrayList<>();
        final List<IMOutSitModel> sitList = iMSeatListModel.getSitUserList();
        final List<IMOutSitModel> seatList = iMSeatListModel.getList();
        if (seatList != null && seatList.size() > 0) {
            for (int i = 0; i < iMSeatListModel.getList().size(); i++) {
                final IMOutSitModel outSitModel = iMSeatListModel.getList().get(i);
                RoomSeatModel seatUserModel = new RoomSeatModel();
                // Rankings follow server order starting at 1; refreshSeatList renumbers them again
                // for display after seated entries are skipped.
                seatUserModel.setRanking(i + 1);
                seatUserModel.setAvatar(outSitModel.getAvatar());
                seatUserModel.setAvatarWear(outSitModel.getFrameImage());
                seatUserModel.setUserId(outSitModel.getUid());
                seatUserModel.setSitUser(outSitModel);
                seatUserModel.setIsMysteryCard(outSitModel.getIsMysteryCard());
                // An entry counts as seated when its user id also appears in the server's sit-user
                // list.
                if (sitList != null) {
                    for (IMOutSitModel sitUserModel : sitList) {
                        if (sitUserModel.getUid().equals(outSitModel.getUid())) {
                            seatUserModel.setSeatUp(true);
                        }
                    }
                }
                for (RoomSeatModel oldSeatUserModel : oldSeatUserList) {
                    if (oldSeatUserModel.getUserId().equals(outSitModel.getUid())) {
                        seatUserModel.setMicStatusEnum(oldSeatUserModel.getMicStatusEnum());
                    }
                }
                newSeatUserList.add(seatUserModel);
            }
            replaceSeats(newSeatUserList);
        } else {
            // A null or empty server list empties the queue instead of replacing it.
            clear();
        }
    }

    @Override
    public RoomSeatModel peekFirst() {
        return seatQueue.peek();
    }

    @Override
    public boolean isSecondSeatUser(String userId) {
        // Any failure, such as fewer than two entries or a null userId, is caught and reported as
        // false.
        try {
            return userId.equals(seatQueue.getItems().get(1).getUserId());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Ranks follow display position, so rank 1 is always the leftmost row.
     */
    private void updateRankings() {
        for (int i = 0; i < seatList.size(); i++) {
            seatList.get(i).setRanking(i + 1);
        }
    }

    private void swapSeats(int index, int currentIndex) {
        // The queue has already moved its entry. Queue indices do not match display rows once
        // seated entries are skipped or the list is capped, so the list is rebuilt from the queue.
        refreshSeatList(seatQueue);
    }

    /**
     * Each placeholder has no user id, so a click on it goes to the apply path in the seat click
     * handler; ranks run from startRank plus one upward.
     */
    private void addEmptySeats(int count, int startRank) {
        for (int i = 0; i < count; i++) {
            final RoomSeatModel seatModel = new RoomSeatModel(true);
            seatModel.setEmptySeat(true);
            seatModel.setRanking(startRank + i + 1);
            seatList.add(seatModel);
        }
    }

    /**
     * Searches every queue entry, seated or not, not only the rows on screen; entries without a
     * user id never match.
     */
    @Override
    public boolean containsUser(String userId) {
        for (RoomSeatModel seat : seatQueue.getItems()) {
            if (seat.getUserId() != null && seat.getUserId().equals(userId)) {
                return true;
            }
        }
        return false;
    }
}
