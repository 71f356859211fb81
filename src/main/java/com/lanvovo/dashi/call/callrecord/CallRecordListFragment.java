/*
 * Shows the user's call records as a paged list and, when the first page comes back empty and
 * LoginStore's protocol flag is false, shows a list of random teachers instead, with an empty-call
 * header and card corners around it. loadData and loadTeachers share the currentPage counter and
 * both hand their results to handleListResponse from the base fragment. loadTeachers then adds its
 * extra items around what the handler produced. bindAdapter maps each model type to a view binder,
 * and those binders call back into toUCenter, reload or the answer service.
 */
package com.lanvovo.dashi.call.callrecord;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.call.CallApi;
import com.lanvovo.dashi.call.CallTracker2;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.model.CallRecordModel;
import com.lanvovo.dashi.call.model.EmptyCallModel;
import com.lanvovo.dashi.call.sort.CallTeacherModel;
import com.lanvovo.dashi.call.sort.TeacherListAdapter;
import com.lanvovo.dashi.call.viewbinder.CallRecordViewBinder;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerBottomBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerTopBinder;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.click.listener.CodeCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * 通话记录
 *
 */
public class CallRecordListFragment extends BaseRvFragment {

    /**
     * Looked up by route path in onCreate and may be null, so each use checks for null first.
     */
    private AnswerService answerService;

    private UCenterService uCenterService;

    /**
     * 查看他人
     *
     * @param masterUid 大师id
     */
    private void toUCenter(String masterUid) {
        if (uCenterService != null) {
            // The click is tracked only when the user center service exists, just before
            // navigating.
            CallTracker2.trackCallListItemClick(masterUid);
            uCenterService.goUCenter(masterUid);
        }
    }

    /**
     * 重新加载
     *
     * @return Unit
     */
    private Unit reload() {
        // Retry target of the empty-call header; it reloads the teacher list with loading shown,
        // not the call records.
        loadTeachers(true);
        return null;
    }

    public static CallRecordListFragment newInstance(Bundle bundle) {
        CallRecordListFragment fragment = new CallRecordListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载老师列表
     *
     * @param showLoading 是否展示loading
     */
    private void loadTeachers(final boolean showLoading) {
        // Resets the shared page counter to 1; the teacher request itself takes no page number.
        currentPage = 1;
        CallApi.getRandomTeachers(getContext(), getClass().getName(), showLoading)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(
                        new Consumer<HttpModel<HttpListModel<CallTeacherModel>>>() {
                            @Override
                            public void accept(HttpModel<HttpListModel<CallTeacherModel>> httpModel) throws
                                    Exception {
                                // The decorations are added after handleListResponse has filled
                                // items, and both inserts use index 0, so the final order is
                                // EmptyCallModel, BaseCardTopModel, the teachers, then
                                // BaseCardBottomModel.
                                handleListResponse(httpModel);
                                // 添加顶部和底部
                                items.add(0, new BaseCardTopModel());
                                items.add(0, new EmptyCallModel());
                                items.add(new BaseCardBottomModel());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure a null response goes to the base handler, the same as
                                // in loadData.
                                handleListResponse(null);
                            }
                        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.call_record_list_layout;
    }

    @Override
    public void onBindView(View root) {
        super.onBindView(root);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both services are resolved by route path and cast, then kept for the adapter callbacks.
        answerService = (AnswerService) NavigationHelper.navigateTo("/answers/main");
        uCenterService = (UCenterService) NavigationHelper.navigateTo("/ucenters/main");
    }

    @Override
    protected void loadData() {
        // Requests the page held in currentPage, which loadTeachers also resets to 1.
        CallApi.getCallRecords(getContext(), getClass().getName(), currentPage)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(
                        new Consumer<HttpModel<HttpListModel<CallRecordModel>>>() {
                            @Override
                            public void accept(HttpModel<HttpListModel<CallRecordModel>> httpModel) throws
                                    Exception {
                                // 如果还没有同意免责，需立即加载老师列表
                                if (HttpModel.dataSuccess(httpModel) && currentPage == 1) {
                                    HttpListModel<CallRecordModel> data = httpModel.getData();
                                    // A null data object counts as empty, the same as an empty
                                    // list.
                                    if ((data == null || ListUtils.isEmpty(data.getList()))) {
                                        // 通话记录没有数据，停止加载
                                        refreshLayout.setEnableRefresh(false);
                                        refreshLayout.setEnableLoadMore(false);

                                        // When the protocol flag is false, the empty records
                                        // response is dropped and loadTeachers(false) fills the
                                        // list without a loading indicator. When it is true, the
                                        // empty response still reaches handleListResponse.
                                        if (!LoginStore.getProtocolEnabled()) {
                                            // 未同意免责，加载老师列表
                                            loadTeachers(false);
                                            return;
                                        }
                                    }
                                }
                                handleListResponse(httpModel);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleListResponse(null);
                            }
                        });
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Clicking a record passes its room id and the current lifecycle owner to
        // answerService.routerFreeConsultingRoomAutoCreate. Nothing happens if that service did
        // not resolve.
        adapter.register(CallRecordModel.class, new CallRecordViewBinder(getHostActivity(),
                new CodeCallback<String>() {
                    @Override
                    public void onResult(int requestCode, String roomId) {
                        if (answerService != null) {
                            answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), roomId, null);
                        }
                    }
                }
        ));
        // Teacher rows pass the clicked uid to toUCenter, which tracks the click and opens the
        // user center.
        adapter.register(
                CallTeacherModel.class,
                new TeacherListAdapter(
                        getHostActivity(),
                        true,
                        this::toUCenter   //查看他人
                )
        );
        // The empty-call header retries through reload, which re-requests teachers.
        adapter.register(EmptyCallModel.class, new EmptyCallViewBinder(this::reload));
        // Corner binders render the top and bottom markers that loadTeachers places around the
        // teacher list.
        adapter.register(BaseCardTopModel.class, new CornerTopBinder());
        adapter.register(BaseCardBottomModel.class, new CornerBottomBinder());
    }
}
