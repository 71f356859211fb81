/*
 * Paged list of fans groups, filtered by the type and uid arguments. onPrepare reads both values
 * from the arguments. loadData requests page currentPage with PAGE_SIZE items and hands the
 * response to handleListResponse. The row binder calls back into onFansGroupClick, which routes to
 * the group's chat room through the association service. Without arguments, type and uid stay null
 * and are passed on as null.
 */
package com.lanvovo.dashi.association_enter;

import android.os.Bundle;

import com.lanvovo.dashi.association_enter.item.FansGroupItemViewBinder;
import com.lanvovo.dashi.association_enter.model.FansGroupItemModel;
import com.lanvovo.dashi.service.association.AssociationService;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

/**
 * 【粉丝群】列表：按 type / uid 分页查询粉丝群，点击进入群聊
 */
public class FansGroupListFragment extends BaseRvFragment {
    private final static String TAG = FansGroupListFragment.class.getName();
    /**
     * Each request asks for 20 items; currentPage comes from the base fragment.
     */
    private static final int PAGE_SIZE = 20;

    private String type;
    private String uid;

    public static FansGroupListFragment newInstance(Bundle args) {
        FansGroupListFragment fragment = new FansGroupListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
            uid = args.getString("uid");
        }
    }

    @Override
    protected void loadData() {
        // The subscription is bound to the host activity's lifecycle. Failures go to
        // ToastErrorObserver, so only successful responses reach onNext.
        FansGroupApi.getFansGroupItems(getHostActivity(), TAG, type, uid, currentPage, PAGE_SIZE)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getHostActivity()))
                .subscribe(new ToastErrorObserver<HttpModel<HttpListModel<FansGroupItemModel>>>() {
                    @Override
                    public void onNext(HttpModel<HttpListModel<FansGroupItemModel>> model) {
                        handleListResponse(model);
                    }
                });
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // The method reference sends each row tap straight to onFansGroupClick.
        adapter.register(FansGroupItemModel.class, new FansGroupItemViewBinder(getHostActivity(), this::onFansGroupClick));
    }

    private void onFansGroupClick(FansGroupItemModel model) {
        // When the route yields null, the tap is ignored.
        AssociationService service = (AssociationService) NavigationHelper.navigate("/associations/main");
        if (service != null) {
            service.routerFansGroupChatRoom(model.getId(), model.getImGroupId());
        }
    }
}
