/*
 * Builds a teacher's profile page as one scrolling list: teacher card, seniority, consult-service
 * cards grouped by kind, evaluation tags and recent evaluations. onPrepare reads the bundle and
 * creates the helpers, and onBindView creates the views, the shared item list and the adapter.
 * Before the first load, onBindView must have run, because loadData's callbacks touch those views
 * and the list. Each load (first show, retry, pull-to-refresh or either broadcast) fires five
 * requests and rebuilds the list once all have answered. Choosing a service card, by a tap or by
 * default, fetches that card's price and passes it to PayHelper for the bottom price bar.
 */
package com.lanvovo.dashi.ucenter.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.comment.CommentApi;
import com.lanvovo.dashi.comment.tconsult.item.EvaluateTagViewBinder;
import com.lanvovo.dashi.comment.tconsult.item.EvaluateViewBinder;
import com.lanvovo.dashi.comment.tconsult.model.EvaluateTagModel;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel;
import com.lanvovo.dashi.consultservice.model.ServiceIntroModel;
import com.lanvovo.dashi.consultservice.viewbinder.TeacherServerViewBinder;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.CancelConsultOrderEnum;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UcenterApi;
import com.lanvovo.dashi.ucenter.service.item.AdvisoryServiceIntroViewBinder;
import com.lanvovo.dashi.ucenter.service.item.EvaluateTitleViewBinder;
import com.lanvovo.dashi.ucenter.service.item.SeeMoreEvaluateViewBinder;
import com.lanvovo.dashi.ucenter.service.item.ServiceMoreViewBinder2;
import com.lanvovo.dashi.ucenter.service.item.ServiceTitleViewBinder;
import com.lanvovo.dashi.ucenter.service.item.UserViewBinder;
import com.lanvovo.dashi.ucenter.service.item.teacherseniorty.TeacherSeniorityViewBinder;
import com.lanvovo.dashi.ucenter.service.model.EvaluateTitleModel;
import com.lanvovo.dashi.ucenter.service.model.MoreEvaluateModel;
import com.lanvovo.dashi.answer.category.model.PreSales;
import com.lanvovo.dashi.ucenter.service.model.ServiceMoreModel;
import com.lanvovo.dashi.ucenter.service.model.ServiceTitleModel;
import com.lanvovo.dashi.ucenter.service.model.TeaServiceModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherServerPriceModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerBottomBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerTopBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.CustomSpace;
import com.talvavan.lingjidashi.base.lib.list.empty.CustomSpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.DraggableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import mmc.image.ImageLoader2;

public class TeacherServiceFragment extends BaseLingJiFragment {

    /**
     * Passed as the tag argument to every request this class makes.
     */
    private static final String TAG = TeacherServiceFragment.class.getName();

    /**
     * 导师页面主要展示的服务条数
     */
    private static final int MAX_SERVICE_COUNT = 5;

    /**
     * Read from "key_user_id"; used as the teacher id in every request, including the price
     * request.
     */
    private String userId;

    /**
     * Read from "key_service_id"; used only by the evaluation request.
     */
    private String serviceId;

    /**
     * Read from "key_user_source"; forwarded to TeacherTopHelper, UserViewBinder and
     * PayHelper.preparePay.
     */
    private String userSource;

    private ConstraintLayout topView;

    private TeacherTopHelper pageHelper;

    /**
     * 支付
     */
    private PayHelper payHelper;

    private View bottomCloseLayout;

    private View priceLayout;
    private FrameLayout preSalesContainer;
    private ImageView preSalesImage;

    /**
     * Created on the first User response, using that response's work year, academic list and
     * introduction, and registered with the adapter then; later loads keep this same instance.
     */
    private TeacherSeniorityViewBinder seniorityBinder;

    /**
     * 列表状态
     */
    private StatusView statusView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RAdapter adapter;
    private Items items;

    /**
     * 用户当前选择的服务项
     */
    private IMServerCardModel selectedServerCard;

    /**
     * One instance, created in onBindView with a count of 0 and reused on every load; the
     * evaluation branch of buildItems writes the total count into it.
     */
    private EvaluateTitleModel evaluateTitleModel;

    /**
     * Null until the first User response, so the tag listener checks it before routing.
     */
    private User teacherUser;

    private AnswerService answerService;
    private ImageLoader2 imageLoader;
    private DraggableView<ImageView> preSalesAnimator;

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle arguments = getArguments();
        // If there are no arguments, getString throws a NullPointerException, which is swallowed
        // here, and the three ids stay null.
        try {
            userId = arguments.getString("key_user_id");
            serviceId = arguments.getString("key_service_id");
            userSource = arguments.getString("key_user_source");
        } catch (Exception e) {
            //ignore
        }
        // Looked up by router path and may be null; both places that use it check for null first.
        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
        pageHelper = new TeacherTopHelper(getHostActivity(), userSource);
        payHelper = new PayHelper(getHostActivity());
        imageLoader = ImageLoader2.getInstance();
        preSalesAnimator = new DraggableView<>(getHostActivity());
        registerReceivers();
    }

    /**
     * 注册广播
     */
    private void registerReceivers() {
        BroadcastRegistry registry1 = new BroadcastRegistry(getLifecycleOwner());
        // Both actions go to refreshReceiver, so a finished payment or a service change reloads
        // the whole page.
        registry1.register(refreshReceiver, "action_pay_success");
        registry1.register(refreshReceiver, "action_refresh_services");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucenter_service_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name, so each visible period is counted
        // once.
        StatisticsHelper.onPageStart("服务页-uv");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsHelper.onPageEnd("服务页-uv");
    }

    @Override
    public void onLoadData() {
        // Only the first load shows the full-page loading state; a pull-to-refresh shows the
        // refresh header instead.
        statusView.showLoading();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so PayHelper can handle results from screens it started.
        payHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBindView(View view) {
        PageEventTracker.trackPageShow(getHostActivity(), userId);

        topView = view.findViewById(R.id.top_view);
        priceLayout = view.findViewById(R.id.price_layout);
        bottomCloseLayout = view.findViewById(R.id.bottom_close_layout);
        // Gives PayHelper the price bar before any preparePay call can reach it.
        payHelper.setPriceLayout(priceLayout);
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        refreshLayout.setRefreshHeader(new ServiceRefreshHeader(getHostActivity()));
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh only; the page has no paging, so load-more stays off.
        refreshLayout.setEnableLoadMore(false);

        preSalesContainer = view.findViewById(R.id.pre_sales_container);
        preSalesImage = view.findViewById(R.id.pre_sales_image);

        pageHelper.initView(recyclerView, topView);

        // This one list backs the adapter for the page's whole life; buildItems and
        // expandHotServers change it in place rather than replace it.
        items = new Items();
        adapter = new RAdapter(items);

        adapter.register(User.class, new UserViewBinder(getHostActivity(), userSource));
        adapter.register(CustomSpace.class, new CustomSpaceViewBinder(getContext(), 5f));
        adapter.register(ServiceIntroModel.class, new AdvisoryServiceIntroViewBinder(getHostActivity()));
        adapter.register(ServiceTitleModel.class, new ServiceTitleViewBinder(getHostActivity()));
        // Card taps go to onServerCardClick, which ignores a tap on the card already selected.
        adapter.register(IMServerCardModel.class, new TeacherServerViewBinder((this::onServerCardClick)));

        adapter.register(BaseCardTopModel.class, new CornerTopBinder());
        adapter.register(BaseCardBottomModel.class, new CornerBottomBinder());
        // The "more" row passes its own adapter position, which expandHotServers uses as the point
        // where the hidden cards are inserted.
        adapter.register(ServiceMoreModel.class, new ServiceMoreViewBinder2(getHostActivity(), (index, model) -> {
            expandHotServers(index, model);
        }));

        adapter.register(EvaluateTitleModel.class, new EvaluateTitleViewBinder());
        // 评价标签
        adapter.register(EvaluateTagModel.class, new EvaluateTagViewBinder(new EvaluateTagViewBinder.TagSelectListener() {
            @Override
            public void onTagSelected(String tagId, String tagDesc) {
                // A tag with an empty id or description is ignored; otherwise the evaluation page
                // opens for this teacher filtered by that tag.
                if (TextUtils.isEmpty(tagId) || TextUtils.isEmpty(tagDesc)) {
                    return;
                }
                if (answerService != null && teacherUser != null) {
                    answerService.routerTeacherEvaluation(teacherUser.getId(), tagId);
                }
            }
        }));
        adapter.register(TeacherEvaluateModel.EvaluateItem.class, new EvaluateViewBinder(getHostActivity()));
        // 查看更多评价
        adapter.register(MoreEvaluateModel.class, new SeeMoreEvaluateViewBinder(this::onMoreEvaluateClick));

        OffsetLinearLayoutManager linearLayoutManager = new OffsetLinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                loadData();
            }
        });

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Created here so it exists before the first buildItems adds it to the list.
        evaluateTitleModel = new EvaluateTitleModel(0);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // No reload starts for a page whose activity is gone or closing.
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            loadData();
        }
    };

    /**
     * concatArrayEager subscribes to all five requests at once, but emits their results in
     * argument order, and toList waits for every one to complete. buildItems therefore gets one
     * list per load. Only the comment-status request falls back to an empty HttpModel on error; a
     * failure in any other request sends the whole load to the error consumer.
     */
    private void loadData() {
        ObservableSource teacherInfo = UcenterApi.getTeacherInfo(getHostActivity(), TAG, userId)
                .subscribeOn(Schedulers.io());
        ObservableSource serviceInfo = UcenterApi.getTeacherServices(getHostActivity(), TAG, userId)
                .subscribeOn(Schedulers.io());
        ObservableSource teacherEvaluate = UcenterApi.getTeacherEvaluate(getHostActivity(), TAG, userId, serviceId)
                .subscribeOn(Schedulers.io());
        ObservableSource teacherAdvisory = UcenterApi.getTeacherAdvisory(getHostActivity(), TAG, userId)
                .subscribeOn(Schedulers.io());
        ObservableSource updateCommentStatus = CommentApi
                .updateCommentStatus(getHostActivity(), TAG, userId, null, "1", 3)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.just(new HttpModel<>()));
        ((Observable<HttpModel<? extends Serializable>>) Observable.concatArrayEager(teacherInfo, serviceInfo, teacherEvaluate, teacherAdvisory, updateCommentStatus)).toList()
                .toObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(
                        new Consumer<List<HttpModel<? extends Serializable>>>() {
                            @Override
                            public void accept(List<HttpModel<? extends Serializable>> httpModels) throws Exception {
                                buildItems(httpModels);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The error page appears only when the list is empty, so a failed
                                // refresh leaves the earlier content on screen.
                                refreshLayout.finishRefresh();
                                if (items.size() <= 0) {
                                    statusView.showError();
                                }
                            }
                        }
                );
    }

    /**
     * Given to the seniority binder as its callback; it scrolls only when the list is not already
     * at the top.
     */
    private void scrollToTop() {
        if (recyclerView.canScrollVertically(-1)) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @SuppressWarnings("unchecked")
    private void buildItems(List<HttpModel<? extends Serializable>> httpModels) {
        // The list is rebuilt from scratch on every load, and the adapter is told only once, at
        // the end.
        refreshLayout.finishRefresh();
        items.clear();
        List<User.AdvisoryTipsModel> advisoryTipsModels = new ArrayList<>();
        for (HttpModel<? extends Serializable> model : httpModels) {
            Serializable data = model.getData();
            if (data instanceof User) {
                teacherUser = (User) data;
                pageHelper.setUser(teacherUser);
                // Each User response also starts a separate pre-sales request, outside the
                // combined load.
                loadPreSales();
                // Read here so the service intro card can use them; if the services response is
                // handled first, the intro gets an empty tip list.
                advisoryTipsModels = teacherUser.getAdvisoryTips();
                items.add(teacherUser);

                if (seniorityBinder == null) {
                    seniorityBinder = new TeacherSeniorityViewBinder(getHostActivity(), bottomCloseLayout,
                            teacherUser.getWorkYear(), ListUtils.joinWithComma(teacherUser.getAcademic()),
                            teacherUser.getIntroduce(), this::scrollToTop);
                    adapter.register(TeacherSeniorityModel.class, seniorityBinder);
                    // Adds a seniority placeholder only if none is in the list yet, so the row
                    // appears even before any TeacherSeniorityModel data arrives.
                    boolean hasSeniorityModel = false;
                    for (Object o : items) {
                        if (o instanceof TeacherSeniorityModel) {
                            hasSeniorityModel = true;
                            break;
                        }
                    }
                    if (!hasSeniorityModel) {
                        items.add(new TeacherSeniorityModel());
                    }
                }

            } else if (data instanceof TeacherSeniorityModel) {
                // 用户年资
                TeacherSeniorityModel oldSeniorityModel = null;
                for (Object o : items) {
                    if (o instanceof TeacherSeniorityModel) {
                        oldSeniorityModel = (TeacherSeniorityModel) o;
                        break;
                    }
                }
                // Any seniority model already in the list is removed, and the new one is appended
                // at the end of the list rather than put where the old one was.
                if (oldSeniorityModel != null) {
                    items.remove(oldSeniorityModel);
                }
                items.add(data);
            } else if (data instanceof TeaServiceModel) {
                // 服务列表
                TeaServiceModel serviceModel = (TeaServiceModel) data;
                // The services block appears only for a non-empty list, but the evaluation title
                // below is added either way.
                if (serviceModel.getList() != null && serviceModel.getList().size() > 0) {
                    items.add(new CustomSpace());
                    items.add(new ServiceIntroModel(true, advisoryTipsModels));
                    items.add(new CustomSpace());

                    if (selectedServerCard != null) {
                        String previousId = selectedServerCard.getId();
                        selectedServerCard = null;
                        for (IMServerCardModel cardModel : serviceModel.getList()) {
                            // Only the card whose id matches the previous selection is marked
                            // selected; any other flag it carries comes from the response.
                            if (cardModel.getId().equals(previousId)) {
                                selectedServerCard = cardModel;
                                cardModel.setSelect(true);
                            }
                        }
                    }
                    List<IMServerCardModel> topServiceList = new ArrayList<>();
                    List<IMServerCardModel> recommendList = new ArrayList<>();
                    List<IMServerCardModel> newServerList = new ArrayList<>();
                    List<IMServerCardModel> hotServerList = new ArrayList<>();
                    // Each card lands in exactly one group, checked in the order top, recommend,
                    // new, then everything else as hot.
                    for (IMServerCardModel cardModel : serviceModel.getList()) {
                        if (cardModel.isTop()) {
                            topServiceList.add(cardModel);
                        } else if (cardModel.isRecommend()) {
                            recommendList.add(cardModel);
                        } else if (cardModel.isNew()) {
                            newServerList.add(cardModel);
                        } else {
                            hotServerList.add(cardModel);
                        }
                    }

                    if (topServiceList.size() > 0) {
                        // 导师置顶服务
                        items.add(new BaseCardTopModel());
                        items.addAll(topServiceList);
                        items.add(new BaseCardBottomModel());
                        // When no earlier selection was kept, the first card of the first
                        // non-empty group in the order top, recommend, new, hot becomes selected.
                        // selectServerCard also starts the price request.
                        if (selectedServerCard == null) {
                            selectServerCard(topServiceList.get(0));
                        }
                    }
                    if (recommendList.size() > 0) {
                        // 推荐服务
                        ServiceTitleModel titleModel = new ServiceTitleModel(getString(R.string.ucenter_server_card_title_recomm));
                        items.add(titleModel);

                        items.add(new BaseCardTopModel());
                        items.addAll(recommendList);
                        items.add(new BaseCardBottomModel());
                        if (selectedServerCard == null) {
                            selectServerCard(recommendList.get(0));
                        }
                    }
                    if (newServerList.size() > 0) {
                        // 新服务
                        ServiceTitleModel titleModel = new ServiceTitleModel(getString(R.string.ucenter_server_card_title_new));
                        items.add(titleModel);

                        items.add(new BaseCardTopModel());
                        items.addAll(newServerList);
                        items.add(new BaseCardBottomModel());
                        if (selectedServerCard == null) {
                            selectServerCard(newServerList.get(0));
                        }
                    }
                    if (hotServerList.size() > 0) {
                        // 热门服务
                        ServiceTitleModel titleModel = new ServiceTitleModel(getString(R.string.ucenter_server_card_title_hot));
                        items.add(titleModel);

                        int totalSize = topServiceList.size() + recommendList.size() + newServerList.size();
                        int hotServiceCount = hotServerList.size();
                        // The first five cards across all groups are shown, and the rest of the
                        // hot cards fold into a "more" row. For example, with 1 top, 1 recommend
                        // and 0 new, totalSize is 2; with 6 hot cards, 2 + 6 = 8 > 5, so left = 3:
                        // three hot cards are shown and three go into ServiceMoreModel. When the
                        // other groups already reach 5, one hot card is shown and the rest are
                        // folded, unless there is only one.
                        if (totalSize < MAX_SERVICE_COUNT) {
                            if (totalSize + hotServiceCount <= MAX_SERVICE_COUNT) {
                                // 加上热门服务也没达到5个, 全部展示出来
                                items.add(new BaseCardTopModel());
                                items.addAll(hotServerList);
                                items.add(new BaseCardBottomModel());
                            } else {
                                // 热门服务项展示 MAX_SERVICE_COUNT - totalSize 个, 其余折叠
                                int left = (MAX_SERVICE_COUNT - totalSize);
                                items.add(new BaseCardTopModel());
                                items.addAll(hotServerList.subList(0, left));
                                // No bottom corner is added after a "more" row; expandHotServers
                                // adds it when the row is expanded.
                                items.add(new ServiceMoreModel(hotServerList.subList(left, hotServiceCount)));
                            }
                        } else {
                            if (hotServerList.size() == 1) {
                                items.add(new BaseCardTopModel());
                                items.addAll(hotServerList);
                                items.add(new BaseCardBottomModel());
                            } else {
                                items.add(new BaseCardTopModel());
                                items.addAll(hotServerList.subList(0, 1));
                                items.add(new ServiceMoreModel(hotServerList.subList(1, hotServiceCount)));
                            }
                        }

                        if (selectedServerCard == null) {
                            selectServerCard(hotServerList.get(0));
                        }
                    }
                }
                // Added as the shared instance, so the count set later by the evaluation branch of
                // this same loop still reaches the title before the final notify.
                items.add(evaluateTitleModel);
            } else if (data instanceof HttpListModel) {
                // 评论标签
                HttpListModel tagModel = (HttpListModel) data;
                if (tagModel.getList() != null && tagModel.getList().size() != 0) {
                    items.add(new EvaluateTagModel(tagModel.getList()));
                }
            } else if (data instanceof TeacherEvaluateModel) {
                // 评论列表
                TeacherEvaluateModel evaluateModel = (TeacherEvaluateModel) data;
                // The total count fills both the evaluation title and the "see more" row, while
                // the list shows only the items returned.
                int totalCount = evaluateModel.getPager().getTotalCount();
                evaluateTitleModel.setEvaluateCount(totalCount);
                List<TeacherEvaluateModel.EvaluateItem> evaluateItems =
                        ((TeacherEvaluateModel) data).getList();
                if (evaluateItems != null && !evaluateItems.isEmpty()) {
                    items.add(new BaseCardTopModel());
                    items.addAll(evaluateItems);
                    items.add(new MoreEvaluateModel(userId, totalCount));
                    items.add(new BaseCardBottomModel());
                }
            }
        }

        // An empty list shows the empty state without notifying the adapter.
        if (items.isEmpty()) {
            statusView.showEmpty();
        } else {
            adapter.notifyDataSetChanged();
            statusView.showContent();
        }
    }

    /**
     * The bundle should hold key_user_id, key_service_id and key_user_source, which onPrepare
     * reads.
     */
    public static TeacherServiceFragment newInstance(Bundle bundle) {
        TeacherServiceFragment ucenterFragment = new TeacherServiceFragment();
        ucenterFragment.setArguments(bundle);
        return ucenterFragment;
    }

    private void onMoreEvaluateClick(View view) {
        // Only records the click with the teacher id.
        PageEventTracker.trackMoreEvaluateClick(getHostActivity(), userId);
    }

    /**
     * 用户选择服务项
     */
    private void onServerCardClick(IMServerCardModel serverCard) {
        // Cards are compared by id, so a tap on the selected card sends no tracking event and no
        // new price request.
        if (selectedServerCard != null && selectedServerCard.getId().equals(serverCard.getId())) {
            return;
        }
        PageEventTracker.trackTeacherServiceCardClick(getHostActivity(), userId, serverCard.getId());
        selectServerCard(serverCard);
    }

    /**
     * Marks only the cards in the list that have this id as selected and clears all others,
     * redraws the whole list, then requests this card's price. The list is redrawn even when
     * buildItems calls this during a rebuild.
     */
    private void selectServerCard(IMServerCardModel serverCard) {
        selectedServerCard = serverCard;
        String serviceCardId = serverCard.getId();
        for (Object item : items) {
            if (item instanceof IMServerCardModel) {
                IMServerCardModel serverCardModel = (IMServerCardModel) item;
                serverCardModel.setSelect(serverCardModel.getId().equals(serviceCardId));
            }
        }
        PageEventTracker.trackServerSelect(getHostActivity(), userId, serviceCardId);
        adapter.notifyDataSetChanged();
        loadServerPrice();
    }

    private void showServerPrice(TeacherServerPriceModel serverPrice) {
        // Passes the current teacher and selected card with the price, so both must have been set
        // before this call.
        payHelper.preparePay(teacherUser, selectedServerCard, serverPrice, userSource);
    }

    /**
     * 展开热门服务
     */
    private void expandHotServers(int index, ServiceMoreModel serviceMoreModel) {
        // 先移除更多
        items.remove(index);
        // Removes the "more" row, then inserts its hidden cards at the same position and a closing
        // bottom corner after them. For example, with the row at index 12 and 3 hidden cards, the
        // cards take positions 12–14 and the corner 15, and the insert notice covers 4 items
        // starting at 12.
        adapter.notifyItemRemoved(index);

        List<IMServerCardModel> remainingHotServerList = serviceMoreModel.getHotServerList();
        items.addAll(index, remainingHotServerList);
        items.add(remainingHotServerList.size() + index, new BaseCardBottomModel());
        adapter.notifyItemRangeInserted(index, remainingHotServerList.size() + 1);
    }

    /**
     * 加载导师预售问题
     */
    private void loadPreSales() {
        // Runs once for each User response; only a successful response with data shows the
        // pre-sales entry.
        UcenterApi.getPreSales(getHostActivity(), TAG, userId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<PreSales>>() {
                    @Override
                    public void accept(HttpModel<PreSales> preSalesHttpModel) {
                        if (HttpModel.dataSuccess(preSalesHttpModel)) {
                            showPreSales(preSalesHttpModel.getData());
                        }
                    }
                }, RxClickUtils.throwableHandler());
    }

    private void showPreSales(PreSales preSales) {
        if (payHelper != null) {
            // Tells PayHelper the pre-sales entry is visible, before the container is shown and
            // animated in.
            payHelper.setVisible(true, preSales.getImages());
        }
        preSalesContainer.setVisibility(View.VISIBLE);
        preSalesAnimator.animateIn(preSalesContainer, preSalesImage);
        imageLoader.display(getHostActivity(), preSales.getImages(), preSalesImage, 0);
        // A tap records the click and opens the pre-consulting room for this teacher, with the
        // HOMEP_AGE source, when answerService is available.
        preSalesImage.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (answerService != null) {
                    PageEventTracker.trackPreSalesClick(getHostActivity(), userId);
                    answerService.routerPreConsultingRoomAuto(getLifecycleOwner(),
                            CancelConsultOrderEnum.HOMEP_AGE.getSource(), userId, null);
                }
            }
        });
    }

    /**
     * 加载服务价格
     */
    private void loadServerPrice() {
        // The request uses the id of the card selected when it is sent; a response without success
        // or data changes nothing.
        UcenterApi.getServerPrice(getHostActivity(), TAG, selectedServerCard.getId(), userId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<TeacherServerPriceModel>>() {
                    @Override
                    public void accept(HttpModel<TeacherServerPriceModel> serverPriceModel) throws Exception {
                        if (serverPriceModel.success() && serverPriceModel.getData() != null) {
                            TeacherServerPriceModel price = serverPriceModel.getData();
                            boolean hasHighServerVip = selectedServerCard.hasHighServerVip();
                            if (hasHighServerVip) {
                                // 高级服务会员价格为0
                                price.setFinalPrice("0");
                            }

                            // getData returns the same object whose final price may have just been
                            // set to "0", so PayHelper gets the adjusted price.
                            showServerPrice(serverPriceModel.getData());
                        }
                    }
                }, RxClickUtils.throwableHandler());
    }
}
