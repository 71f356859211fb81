/*
 * Shows a paged list of category teacher items: the famous list when the boolean argument is true,
 * otherwise the latest list. newInstance stores the flag in the arguments, and onPrepare reads it
 * back and looks up both routing services, so onPrepare has to run before loadData or any click.
 * loadData fetches the current page, drops items without a teacher, and hands the result to the
 * base list handling, or hands it null on error. bindAdapter routes consult clicks to the answer
 * service and card clicks through goToTeacher.
 */
package com.lanvovo.dashi.answer.category.fragment;

import android.os.Bundle;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.category.item.CateListViewBinder;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

public class NewFamousFragment extends BaseRvFragment {

    /**
     * Also passed to getCategoryItems as the request tag.
     */
    private static final String TAG = "NewFamousFragment";
    /**
     * Set only from the arguments; it stays false when they are missing, which selects the latest
     * list and its analytics event.
     */
    private boolean famousTeacher;
    private UCenterService uCenterService;
    private AnswerService answerService;

    public static NewFamousFragment newInstance(boolean famousTeacher) {
        NewFamousFragment fragment = new NewFamousFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_famous_teacher", famousTeacher);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 前往老师主页
     *
     * @param teacherId 老师id
     */
    private void goToTeacher(String teacherId, String from) {
        // 第一步：统计
        if (famousTeacher) {
            // The analytics event depends on which list this fragment shows, so both lists can
            // share the same card handler.
            ConsultAnalytics.trackFamousTeacherCard(getContext(), teacherId);
        } else {
            ConsultAnalytics.trackLatestTeacherCardClick(getContext(), teacherId);
        }
        // 第二步：路由
        if (uCenterService != null) {
            // If the service lookup returned null, the click is recorded but nothing navigates.
            uCenterService.goTeaService(teacherId, from, null);
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The key must match the one written in newInstance.
        final Bundle args = getArguments();
        if (args != null) {
            famousTeacher = args.getBoolean("extra_famous_teacher");
        }
        // Services are resolved by route path and may be null, so every use is guarded.
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
    }

    @Override
    protected void loadData() {
        AnswerApi
                .getCategoryItems(getContext(), TAG, famousTeacher, currentPage)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<HttpListModel<ServerCategoryTeacherListModel.CategoryItem>>>() {
                    @Override
                    public void accept(HttpModel<HttpListModel<ServerCategoryTeacherListModel.CategoryItem>> httpModel) throws Exception {
                        // 过滤掉老师为null的item
                        if (httpModel.getData() != null && httpModel.success() && httpModel.getData().getList() != null) {
                            // The response list is filtered in place, and i-- keeps the index on
                            // the element that shifted into slot i. For example, with [A, null,
                            // null, B], removing index 1 gives [A, null, B]; i drops to 0 and then
                            // returns to 1, so the second null is removed too.
                            for (int i = 0; i < httpModel.getData().getList().size(); i++) {
                                if (httpModel.getData().getList().get(i).getTeacher() == null) {
                                    httpModel.getData().getList().remove(i);
                                    i--;
                                }
                            }
                        }
                        // Unsuccessful responses are passed on unchanged, so the base class
                        // decides how failure is shown.
                        handleListResponse(httpModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Null tells the base list handling that the request failed.
                        handleListResponse(null);
                    }
                });
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(ServerCategoryTeacherListModel.CategoryItem.class, new CateListViewBinder(getActivity(), new CateListViewBinder.OnTeacherActionListener() {
            @Override
            public void onConsultClick(String teacherId, String from) {
                if (answerService != null) {
                    // The from value is not used here; only teacherId reaches the consulting-room
                    // call.
                    answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), teacherId, null);
                }
            }

            @Override
            public void onTeacherItemClick(String teacherId, String from) {
                goToTeacher(teacherId, from);
            }
        }));
    }
}
