/*
 * Shows a dialog list of a live room's seat-up users and seat queue, with a count in the tab
 * title. On bind it reads the room from the arguments, builds the user-operation helper and sets
 * up the views. The base class's loadData triggers the fetch. Each response is cleaned, counted,
 * stripped of the first seated user's apply entry and mapped, with its queue position, into
 * RoomUserModel rows tagged with their seat role. Operations that succeed in the helper reload the
 * same list.
 */
package com.lanvovo.dashi.live.room.user.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.RoomUserModel;
import com.lanvovo.dashi.live.room.user.UserOperationHelper;
import com.lanvovo.dashi.live.room.user.action.selection.EditProfileEvent;
import com.lanvovo.dashi.live.room.user.item.RoomUserViewBinder;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.IndexedValue;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvDialogFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 房间用户列表
 */
@Route(path = "/live/room_user")
public class RoomSeatUpUserFragment extends BaseRvDialogFragment {
    /**
     * Fragment 的类名
     */
    private static final String className = RoomSeatUpUserFragment.class.getName();

    /**
     * Room whose id and live id are sent with the seat list request; set from the
     * "extra_room_info" argument in onBindView and left null when no arguments were passed.
     */
    private IMRoomInfoModel roomInfo;
    /**
     * Full width and 380dp high once converted to pixels; given to both the empty view and the
     * error view so they share one fixed size.
     */
    private FrameLayout.LayoutParams layoutParams;

    /**
     * 当用户对房间用户执行数据操作的时候
     */
    private EditProfileEvent userDataSource;
    /**
     * Title view that shows the seat-up user count; looked up in initViews and written by
     * showUserCountTitle.
     */
    private TextView tabTitleView;

    /**
     * Reports whether any entry in the list carries this uid; entries with an empty uid are
     * skipped, and an empty list gives false. IMOutSitModel entries are read through their
     * IMSendUserModel type.
     */
    private boolean containsUid(List<IMOutSitModel> list, String uid) {
        for (IMSendUserModel model : list) {
            if (!TextUtils.isEmpty(model.getUid()) && model.getUid().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns off pull-to-refresh and nested scrolling on the base class's list, so the list reloads
     * only through loadData or after an operation succeeds.
     */
    private void initViews(View view) {
        super.refreshLayout.setEnableRefresh(false);
        super.recyclerView.setNestedScrollingEnabled(false);
        tabTitleView = view.findViewById(R.id.tab_title);
    }

    private LiveRoomViewModel getRoomViewModel() {
        return getLiveRoomManager().getLiveRoomViewModel();
    }

    private String formatUserCount(int userCount) {
        return getString(R.string.live_room_user_count, String.valueOf(userCount));
    }

    /**
     * Requests the room's seat list, using className as the request tag. If the response or its
     * data is null, the filter drops it and toList still emits an empty list, so the subscriber
     * shows the empty view instead of an error.
     */
    private void loadSeatUserList() {
        getRoomViewModel().getRoomSeatUserList(className, roomInfo.getId(), roomInfo.getLiveId(), -1)
                .compose(ProviderFactory.create())
                .filter(new Predicate<HttpModel<IMSeatListModel>>() {
                    @Override
                    public boolean test(HttpModel<IMSeatListModel> model) throws Exception {
                        return model != null && model.getData() != null;
                    }
                })
                .map(new Function<HttpModel<IMSeatListModel>, HttpModel<IMSeatListModel>>() {
                    @Override
                    public HttpModel<IMSeatListModel> apply(HttpModel<IMSeatListModel> model) throws Exception {
                        IMSeatListModel data = model.getData();
                        List<IMOutSitModel> list = model.getData().getList();
                        List<IMOutSitModel> sitUserList = model.getData().getSitUserList();
                        // Replaces null lists with empty ones and writes them back into the data,
                        // so the size, get and isEmpty calls further on never see null.
                        list = list == null ? new ArrayList<IMOutSitModel>() : list;
                        sitUserList = sitUserList == null ? new ArrayList<IMOutSitModel>() : sitUserList;
                        data.setList(list);
                        data.setSitUserList(sitUserList);
                        return model;
                    }
                })
                .doOnNext(new Consumer<HttpModel<IMSeatListModel>>() {
                    @Override
                    public void accept(HttpModel<IMSeatListModel> model) throws Exception {
                        int listCount = model.getData().getListCount();
                        int sitUserCount = model.getData().getSitUserCount();
                        // The title count is the total list count minus the seated count, taken
                        // from the response's counters rather than from the list sizes; for
                        // example 12 listed and 2 seated show 10.
                        showUserCountTitle(listCount - sitUserCount);
                    }
                })
                .flatMap(new Function<HttpModel<IMSeatListModel>, ObservableSource<RoomUserModel>>() {

                    @Override
                    public ObservableSource<RoomUserModel> apply(final HttpModel<IMSeatListModel> response) throws Exception {

                        final List<IMOutSitModel> list = response.getData().getList();
                        final List<IMOutSitModel> sitUserList = response.getData().getSitUserList();

                        // Removes every queue entry whose applyId matches the first seated user's,
                        // so the current seat holder is not also ranked in the queue. The loop
                        // runs backwards so that removals do not shift entries that have not yet
                        // been checked.
                        if (!ListUtils.isEmpty(sitUserList)) {
                            IMOutSitModel sitUser = sitUserList.get(0);
                            for (int i = list.size() - 1; i >= 0; i--) {
                                IMOutSitModel sit = list.get(i);
                                if (sit.getApplyId().equals(sitUser.getApplyId())) {
                                    list.remove(sit);
                                }
                            }
                        }

                        // Pairs each remaining entry with its position 0..n-1. Because the removal
                        // above happens first, positions and rankings count only the entries that
                        // are left.
                        return Observable.zip(Observable.range(0, list.size()), Observable.fromIterable(list), new BiFunction<Integer, IMOutSitModel, IndexedValue<IMOutSitModel>>() {
                            @Override
                            public IndexedValue<IMOutSitModel> apply(Integer integer, IMOutSitModel sitModel) throws Exception {
                                return new IndexedValue<>(sitModel, integer);
                            }
                        }).map(new Function<IndexedValue<IMOutSitModel>, RoomUserModel>() {
                            @Override
                            public RoomUserModel apply(IndexedValue<IMOutSitModel> indexedValue) throws Exception {

                                final int index = indexedValue.getIndex();
                                final IMOutSitModel model = indexedValue.getValue();

                                // The seated list is read again per row; it decides whether a row
                                // counts as seated and whether the room has a link at all.
                                final List<IMOutSitModel> hasUserList = response.getData().getSitUserList();
                                final UserRoleState selfRole = getRoomViewModel().getUserRoleLiveData();
                                RoomUserModel userModel = new RoomUserModel();
                                userModel.setUid(model.getUid());
                                userModel.setSex(model.getSex());
                                userModel.setAvatar(model.getAvatar());
                                userModel.setLevel(model.getLevel());
                                userModel.setLevelImage(model.getLevelImage());
                                userModel.setNickname(model.getNickname());
                                userModel.setUserType(model.getUserType());
                                userModel.setApplyId(model.getApplyId());
                                userModel.setApplySex(model.getApplySex());
                                userModel.setQuestion(model.getQuestion());
                                userModel.setBirthdayTime(model.getBirthdayTime());
                                userModel.setBidPrice(model.getBidPrice());
                                userModel.setFrameImage(model.getFrameImage());
                                userModel.setRoomManager(model.isRoomManager());
                                userModel.setFreeRewardGift(model.isFreeRewardGift());
                                userModel.setGroupUserForbid(model.isGroupUserForbid());
                                userModel.setUserIsFirstConsume(model.isUserIsFirstConsume());
                                userModel.setFreeTotalTime(model.getFreeTotalTime());
                                userModel.setSittingAt(model.getSittingAt());
                                userModel.setIsMysteryCard(model.getIsMysteryCard());
                                userModel.setShowRanking(true);
                                // The ranking is one-based, so the entry at index 0 shows rank 1
                                // and is also flagged as the queue's first user.
                                userModel.setRanking(index + 1);
                                final boolean isQueueFirstUser = index == 0;
                                // The seated check wins over position: a row at index 0 whose uid
                                // is in the seated list becomes SEAT_UP_USER yet still has
                                // isQueueFirstUser set true below.
                                final UserRoleEnum userRoleEnum = resolveUserRole(hasUserList, model, isQueueFirstUser);
                                if (UserRoleEnum.SEAT_UP_USER == userRoleEnum) {
                                    userModel.setInSeatUp(true);
                                } else if (UserRoleEnum.SEAT_QUEUE_FIRST_USER == userRoleEnum || UserRoleEnum.SEAT_QUEUE_USER == userRoleEnum) {
                                    userModel.setInSeatQueue(true);
                                }
                                final UserRoleState targetRoleState = new UserRoleState(userRoleEnum);
                                // The target's active flag mirrors whether that user is a room
                                // manager.
                                targetRoleState.setActive(model.isRoomManager());
                                userModel.setQueueFirstUser(isQueueFirstUser);
                                // True for every row whenever at least one user is seated,
                                // whatever the row's own role.
                                userModel.setHasLink(!ListUtils.isEmpty(hasUserList));
                                userModel.setSelfRoleType(selfRole);
                                userModel.setTargetRoleType(targetRoleState);
                                return userModel;
                            }
                        });
                    }

                })
                .toList()
                .toObservable()
                .compose(LifecycleTransformers.bindLifecycle(getViewLifecycleOwner()))
                .subscribe(new Consumer<List<RoomUserModel>>() {
                    @Override
                    public void accept(List<RoomUserModel> models) throws Exception {
                        // A non-empty result replaces all items at once and refreshes the whole
                        // adapter. An empty result leaves the old items in place and shows the
                        // sized empty view over them.
                        refreshLayout.finishRefresh();
                        if (models != null && !models.isEmpty()) {
                            items.clear();
                            items.addAll(models);
                            adapter.notifyDataSetChanged();
                            statusView.showContent();
                        } else {
                            statusView.addEmptyView(R.layout.base_empty_view_white, layoutParams, "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any failure in the chain, including a throw inside the mapping steps,
                        // ends up here, marks the refresh as failed and shows the error view.
                        refreshLayout.finishRefresh(false);
                        statusView.addErrorView(R.layout.base_error_view_white, layoutParams, "");
                    }
                });

    }


    /**
     * 解析用户角色
     *
     * @param userList      已经上线的用户列表
     * @param currentModel  当前用户
     * @param isQueueFirst  是否是等待中的第一个
     * @return 用户类型
     */
    private UserRoleEnum resolveUserRole(List<IMOutSitModel> userList, IMOutSitModel currentModel, boolean isQueueFirst) {
        // Order matters: membership in the seated list is checked before queue position, so seated
        // users never get a queue role.
        if (containsUid(userList, currentModel.getUid())) {
            return UserRoleEnum.SEAT_UP_USER;
        } else if (isQueueFirst) {
            return UserRoleEnum.SEAT_QUEUE_FIRST_USER;
        }
        return UserRoleEnum.SEAT_QUEUE_USER;
    }

    /**
     * 初始化用户操作
     */
    private void initUserOperation() {
        // bindAdapter passes this object's dispatcher to each row binder, so it has to exist
        // before the adapter is bound; onBindView creates it first.
        userDataSource = new EditProfileEvent();
        UserOperationHelper operationHelper = new UserOperationHelper(getHostActivity(), this);
        operationHelper.setCallback(new UserOperationHelper.OperationCallback() {
            @Override
            public void onSuccess() {
                // After a successful operation the whole seat list is fetched again, so the rows
                // and the title count reflect the change.
                ToastUtils2.showLongToast(getContext(), R.string.base_operation_success);
                // 更新用户列表
                loadSeatUserList();
            }

            @Override
            public void onFailure() {
                ToastUtils2.showLongToast(getContext(), R.string.base_operation_fail);
            }
        }).setup(userDataSource, getLiveRoomManager());
    }

    private LiveRoomManager getLiveRoomManager() {
        return LiveRoomManager.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_user_dialog_fragment;
    }

    /**
     * Formats the count into the seat-up tab text and passes the count string to the span helper
     * together with the full text, so the count part is styled apart from the rest.
     */
    public void showUserCountTitle(Integer uv) {
        String count = formatUserCount(uv);
        TextViewUtils.setSpanText(tabTitleView, getString(R.string.live_room_user_tab_seat_up_user, count), count, 20, 12);
    }


    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        if (getArguments() != null) {
            // Without arguments roomInfo stays null, and loadSeatUserList reads its id and live
            // id.
            roomInfo = (IMRoomInfoModel) getArguments().getSerializable("extra_room_info");
        }
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(view.getContext(), 380.0F));
        // The user-operation setup runs before initViews and after the layout params are built, so
        // userDataSource is ready before any row binder asks for its dispatcher.
        initUserOperation();
        initViews(view);
    }

    @Override
    protected void loadData() {
        // The only load the base class triggers; with pull-to-refresh turned off, the list reloads
        // again only after a successful user operation.
        loadSeatUserList();
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Each RoomUserModel row is bound with the host activity, the view lifecycle owner and the
        // operation dispatcher, so actions picked on a row reach the UserOperationHelper set up in
        // initUserOperation.
        adapter.register(RoomUserModel.class, new RoomUserViewBinder(getHostActivity(), getViewLifecycleOwner(), userDataSource.getDispatcher()));
    }
}
