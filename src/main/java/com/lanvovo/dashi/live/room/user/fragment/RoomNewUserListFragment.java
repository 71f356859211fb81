/*
 * Shows the room's new users as a list inside a dialog, loaded from the server with the question
 * and live ids passed in as arguments. Each load begins with a title row whose adapter offers hide
 * and refresh, and refresh reloads the list. Pull-to-refresh and load-more are turned off. Each
 * user row can send an invite through the room view model, and the server's message is shown as a
 * toast.
 */
package com.lanvovo.dashi.live.room.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.RoomUserListModel;
import com.lanvovo.dashi.live.room.model.RoomUserModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.user.item.RoomUserItemAdapter;
import com.lanvovo.dashi.live.room.user.item.RoomUserTitleAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvDialogFragment;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.ClickableLayoutBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import java.util.List;

/**
 * 描述：直播间新用户列表
 */
@Route(path = "/live/new_user")
public class RoomNewUserListFragment extends BaseRvDialogFragment {
    private String questionId;

    private String liveId;

    /**
     * These are the title row's callbacks: hide closes the dialog, and refresh logs the tap and
     * then reloads through the base class's reloadData.
     */
    private RoomUserTitleAdapter.OnActionListener listener = new RoomUserTitleAdapter.OnActionListener() {
        @Override
        public void onHide() {
            RoomNewUserListFragment.this.dismiss();
        }

        @Override
        public void onRefresh() {
            LiveRoomTracker.trackNewcomerListRefreshClick();
            reloadData();
        }
    };

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Paging gestures are disabled, so reloading goes through the title row's refresh action.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveRoomTracker.trackNewcomerListShow();
        // Arguments must be set before onCreate runs, because getArguments() is used here without
        // a null check.
        this.questionId = getArguments().getString("extra_l_id");
        this.liveId = getArguments().getString("extra_live_id");
    }

    @Override
    protected void loadData() {
        // Clearing first keeps a reload from adding rows after the ones from the previous load.
        items.clear();
        LiveRoomApi.fetchRoomUserList(getContext(), this.getClass().getName(), questionId, liveId, null)
                .compose(ProviderFactory.create())
                .map(new HttpModelCheckFunction<>())
                .as(LifecycleTransformers.scopeUntilDestroy(this))
                .subscribe(new ToastErrorObserver<HttpModel<RoomUserListModel>>() {
                    @Override
                    public void onNext(HttpModel<RoomUserListModel> roomUserListModelHttpModel) {
                        // Color 0 makes the status view background transparent before the content
                        // is shown.
                        statusView.setBackgroundColor(0);
                        boolean success = HttpErrorUtils.checkSuccess(roomUserListModelHttpModel);
                        // The title row is added before the result check, so hide and refresh stay
                        // available when the response fails. In that case no empty-view row
                        // follows.
                        items.add(new BaseTitleModel(""));//占位
                        if (success && HttpModel.dataSuccess(roomUserListModelHttpModel)) {
                            List<RoomUserModel> models = roomUserListModelHttpModel.getData().getList();
                            // An empty or missing list shows the empty view under the title rather
                            // than no rows at all.
                            if (ListUtils.isEmpty(models)) {
                                items.add(new BaseEmptyModel());
                            } else {
                                items.addAll(models);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        statusView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list still gets a title row and the empty view, so the
                        // user can refresh or close the dialog.
                        statusView.setBackgroundColor(0);
                        items.add(new BaseTitleModel(""));//占位
                        items.add(new BaseEmptyModel());
                        adapter.notifyDataSetChanged();
                        statusView.showContent();
                    }
                });
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(BaseTitleModel.class, new RoomUserTitleAdapter(listener));
        adapter.register(BaseEmptyModel.class, new ClickableLayoutBinder<>(R.layout.base_empty_view_wrap));
        // Each user row reports a string, which is passed on as the invitee to inviteUser.
        adapter.register(RoomUserModel.class, new RoomUserItemAdapter(s -> inviteUser(s)));
    }

    private void inviteUser(String s) {
        LiveRoomTracker.trackNewcomerLinkClick();
        // The room id comes from the room component provider of the LiveRoomManager singleton's
        // view model, not from the fragment arguments.
        RoomComponentListener provider = LiveRoomManager.getInstance().getLiveRoomViewModel().getRoomComponentProvider();
        LiveRoomViewModel liveRoomViewModel = provider.getRoomViewModel();
        String roomId = provider.getRoomInfoIm().getId();
        liveRoomViewModel.inviteUserCall(this.getClass().getName(), roomId, s)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.scopeUntilDestroy(this))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel httpModel) {
                        // The server message is shown as it is. Only onNext is overridden here, so
                        // errors are left to ToastErrorObserver.
                        ToastUtils2.showToast(getContext(), httpModel.getMsg());
                    }
                });
    }
}
