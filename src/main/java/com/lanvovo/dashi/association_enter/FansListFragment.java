/*
 * Lists a fans group's members. onPrepare reads the group id and join flag from the arguments and
 * resolves the user-center service, and onBindView sets up the top bar. loadData fetches members
 * through FansGroupApi and hands them to the base list through setListData. The join flag selects
 * the title, decides whether host members are dropped from results, and is passed to the row
 * binder registered in bindAdapter.
 */
package com.lanvovo.dashi.association_enter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.association_enter.item.FansUserViewBinder;
import com.lanvovo.dashi.association_enter.model.FansGroupUserModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.List;

/**
 * 【粉丝群】成员列表
 */
public class FansListFragment extends BaseRvFragment {
    /**
     * The class name serves as the request tag for member loads.
     */
    private final static String TAG = FansListFragment.class.getName();

    private String groupId;
    private boolean joinGroup;
    private UCenterService uCenterService;
    private TopBar topBar;

    /**
     * onPrepare reads extra_id and key_is_join_group back from these arguments, so the fragment
     * should be created here to have them set.
     */
    public static FansListFragment newInstance(String id, boolean isJoinGroup) {
        FansListFragment fragment = new FansListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_id", id);
        bundle.putBoolean("key_is_join_group", isJoinGroup);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare() {
        groupId = getArguments().getString("extra_id");
        joinGroup = getArguments().getBoolean("key_is_join_group");
        // This may be null if the route does not resolve; it is handed to FansUserViewBinder as
        // is.
        uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        findView(R.id.base_container).setBackgroundColor(Color.TRANSPARENT);
        findView(R.id.base_state_container).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_text_color_primary));
        topBar = (TopBar) findView(R.id.top_bar);
        // A joined member sees the plain member title; otherwise the host variant is shown.
        if (joinGroup) {
            topBar.setTitle(R.string.live_fans_group_member);
        } else {
            topBar.setTitle(R.string.live_fans_group_member_host);
        }
        topBar.setTitleSize(18);
        topBar.setBackgroundResource(R.drawable.base_solid_white_shape_l13t13_with_divider);
        topBar.getLeftButton().setOnClickListener(this::onBackClick);
    }

    @Override
    protected void loadData() {
        // 根据id加载
        FansGroupApi.getFansGroupMembers(getHostActivity(), TAG, groupId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getHostActivity()))
                .subscribe(new ToastErrorObserver<HttpModel<HttpListModel<FansGroupUserModel>>>() {

                    @Override
                    public void onNext(HttpModel<HttpListModel<FansGroupUserModel>> listModel) {
                        // onNext makes no change for responses that fail checkSuccess, so the list
                        // keeps its previous contents.
                        if (HttpErrorUtils.checkSuccess(listModel)) {
                            Pager pager = listModel.getData().getPager();
                            // totalPages is a base-class field; it keeps its earlier value when
                            // the response has no pager.
                            if (pager != null) {
                                totalPages = pager.getTotalPage();
                            }
                            List<FansGroupUserModel> groupUserModels = listModel.getData().getList();
                            // Example: [host A, member B, member C] with joinGroup true becomes
                            // [B, C]; with false all three stay and the host title is set again.
                            if (joinGroup) {
                                removeHostMembers(groupUserModels);
                            } else {
                                topBar.setTitle(R.string.live_fans_group_member_host);
                            }
                            setListData(groupUserModels);
                        }
                    }
                });
    }

    @Override
    protected void bindAdapter(RAdapter rAdapter) {
        // The join flag and the possibly null user-center service go straight to each row binder.
        rAdapter.register(FansGroupUserModel.class, new FansUserViewBinder(getHostActivity(), uCenterService, joinGroup));
    }

    private void removeHostMembers(List<FansGroupUserModel> groupUserModels) {
        // Walks backward so removing index i does not shift items still to be visited; a forward
        // loop would skip the item after each removal. The list is changed in place, so it must be
        // mutable.
        for (int i = groupUserModels.size() - 1; i >= 0; i--) {
            FansGroupUserModel model = groupUserModels.get(i);
            if (model.isHost()) {
                groupUserModels.remove(i);
            }
        }
    }

    private void onBackClick(View view) {
        pop();
    }
}
