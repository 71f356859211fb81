/*
 * Builds the ordered item list for a teacher profile page and drives a RankCallback view to redraw
 * it. loadActivityData and loadAllData each fire several API requests in parallel, gather every
 * response into one list on the main thread, and hand it to onBaseInfoLoaded or onFullDataLoaded,
 * which clear `items` and rebuild it section by section. loadMore then pages further topics into
 * `items` just before the trailing load-more model, and selectService marks the chosen card and
 * fetches its price. The builders share state through fields: the page counters, the service
 * buckets, and the recorded section positions that the getters expose to the page.
 */
package com.lanvovo.dashi.ucenter.tcenter.client;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.comment.CommentApi;
import com.lanvovo.dashi.comment.tconsult.model.EvaluateTagModel;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateTagModel;
import com.lanvovo.dashi.consultservice.model.ServiceIntroModel;
import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.teacher.TeacherHomePresenter;
import com.lanvovo.dashi.ucenter.service.model.EvaluateTitleModel;
import com.lanvovo.dashi.ucenter.service.model.MoreEvaluateModel;
import com.lanvovo.dashi.ucenter.service.model.TeaServiceModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherServerPriceModel;
import com.lanvovo.dashi.ucenter.tcenter.TeacherHomeHelper;
import com.lanvovo.dashi.ucenter.tcenter.client.callback.RankCallback;
import com.lanvovo.dashi.ucenter.tcenter.model.AdvancedServicesModel;
import com.lanvovo.dashi.ucenter.tcenter.model.BasicInfoModel;
import com.lanvovo.dashi.ucenter.tcenter.model.ConsulateServiceModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialsModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CustomServicesModel;
import com.lanvovo.dashi.ucenter.tcenter.model.ImpressionModel;
import com.lanvovo.dashi.ucenter.tcenter.model.PhoneServiceModel;
import com.lanvovo.dashi.ucenter.tcenter.model.RewardListModel;
import com.lanvovo.dashi.ucenter.tcenter.model.TeaIntroductionModel;
import com.lanvovo.dashi.ucenter.tcenter.model.UserCommendNoDataModel;
import com.lanvovo.dashi.ucenter.tcenter.model.UserEvaluationModel;
import com.lanvovo.dashi.ucenter.tcenter.model.title.DynamicTitleModel;
import com.talvavan.lingjidashi.base.lib.bus.GlobalConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.empty.CustomSpace;
import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadMoreModel;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 个人中心
 *
 */
public class TeaCenterClient extends BaseClient {
    /**
     * Caps how many cards all folded advanced groups show together. Top, new, recommended and
     * normal cards draw from this one budget in that order.
     */
    private static final int MAX_ADVANCED_COUNT = 5;//高级服务最多个数
    /**
     * Passed to EvaluateTitleModel whenever the short-layout builder creates the evaluation title.
     */
    private static final int STATUS_NORMAL = 0; //正常
    /**
     * These four buckets are filled from the service-group response in onFullDataLoaded and
     * emptied each time such a response arrives. Each card lands in exactly one bucket, checked in
     * the order top, recommend, new, normal.
     */
    ArrayList<IMServerCardModel> topServices = new ArrayList<>();
    ArrayList<IMServerCardModel> recommendServices = new ArrayList<>();
    ArrayList<IMServerCardModel> newServices = new ArrayList<>();
    ArrayList<IMServerCardModel> normalServices = new ArrayList<>();

    /**
     * Set by both load methods before any request starts. The builders, selectService and
     * requestServicePrice read it afterwards.
     */
    private User user;
    private UserEvaluationModel userEvaluation;

    private TeacherSeniorityModel teacherSeniority;

    /**
     * Recreated by each build and appended as the last item. updateLoadMoreState and
     * onLoadMoreLoaded both address it as items.size() - 1.
     */
    private LoadMoreModel loadMoreModel;

    /**
     * Looked up by identity in getEvaluateTitlePosition, so it must be the same instance that was
     * added to items.
     */
    private EvaluateTitleModel evaluateTitle;
    /**
     * Used by insertRewardList as the anchor for placing the reward card. It keeps its last value
     * across rebuilds.
     */
    private TeaIntroductionModel introduction;
    /**
     * Set from a list of IMServerCardModel in onFullDataLoaded. Depending on
     * GlobalConfig.getServiceOrder it is placed before the advanced groups, after them, or not at
     * all.
     */
    private CustomServicesModel customServices;
    /**
     * Created only in loadAllData, so onFullDataLoaded depends on that call having run first. It
     * is filled with fans track, seniority and the user as the responses arrive.
     */
    private BasicInfoModel basicInfo;

    //总评价数
    private int evaluateTotalCount;
    /**
     * First page of comments from the latest evaluate-list response, or null if that response did
     * not arrive.
     */
    private List<TeacherEvaluateModel.EvaluateItem> evaluateList;

    /**
     * First page of topics. loadMore adds later pages to items only, so insertLiveRoomInfo counts
     * just this first page.
     */
    private List<TopicAllItemModel> topicList;

    /**
     * Each name is the name of the last group that supplied a card of that kind. If several groups
     * hold cards of one kind, the latest group's name wins.
     */
    private String topGroupName;
    private String recommendGroupName;
    private String newGroupName;
    private String normalGroupName;

    /**
     * Folded view of the groups: each entry holds only as many cards as the shared five-card
     * budget allows. Only these entries are added to items.
     */
    private List<AdvancedServicesModel> advancedServicesList;//高置顶服务
    /**
     * The same groups as advancedServicesList, but each holds its full card list, with the same
     * hasMore flag.
     */
    private List<AdvancedServicesModel> advancedServiceGroups;//高置顶服务分分组服务
    private IMServerCardModel selectedService;

    /**
     * Besides the RankCallback calls, it is cast to TeacherHomePresenter when the logged-in user
     * is a teacher and to TeacherHomeHelper otherwise. The view passed in must match the role.
     */
    private RankCallback view;

    /**
     * Constructed with state 1. updateState changes its state and notifies adapter position 0.
     */
    private com.lanvovo.dashi.ucenter.tcenter.model.HeaderStateModel headerModel;

    private Items items;
    /**
     * The three positions are recorded during the full build so the page can jump to sections.
     * Each can also be overwritten through its setter.
     */
    private int evaluatePosition;//评价在Items中的位置
    private int servicePosition; //服务在Items中的位置
    private int tagPosition;

    //简介标题在Items中的位置
    private int itemCount;

    /**
     * Starting both counters at 1 makes currentPage >= totalPage, so load-more stays finished
     * until a topic response supplies a pager.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    /**
     * Counts the top, new and recommended groups built in the last full load. The normal group is
     * never counted.
     */
    private int advancedGroupCount;//高优先级服务组个数

    /**
     * The header is the only item until a load finishes.
     */
    public TeaCenterClient(RankCallback view, LifecycleOwner owner) {
        super(owner);
        this.view = view;
        items = new Items();
        headerModel = new com.lanvovo.dashi.ucenter.tcenter.model.HeaderStateModel(1);
        items.add(headerModel);
    }


    /**
     * Requires selectedService and user to be set, which selectService guarantees before it calls
     * this method.
     */
    private void requestServicePrice(String teacherId) {
        //选择服务-会员免费
        com.lanvovo.dashi.ucenter.UcenterApi.getServicePrice(getActivity(), teacherId, selectedService.getId(), user.getId())
                .compose(ProviderFactory.ioMain())
                .as(LifecycleTransformers.bindLifecycle(owner))
                .subscribe(new Consumer<HttpModel<TeacherServerPriceModel>>() {

                    @Override
                    public void accept(HttpModel<TeacherServerPriceModel> model) throws Exception {
                        // A failed or empty response leaves the price display unchanged.
                        if (model.success() && model.getData() != null) {
                            TeacherServerPriceModel teacherServerPriceModel = model.getData();
                            // Cards with a high server VIP are shown at a final price of "0",
                            // whatever the server returned.
                            if (selectedService.hasHighServerVip()) {
                                teacherServerPriceModel.setFinalPrice("0");
                            }
                            showServicePrice(model.getData());
                        }
                    }
                }, RxClickUtils.ignoreError());
    }

    /**
     * Routes to the presenter or the helper by role, matching the casts used elsewhere for view.
     */
    private void showServicePrice(TeacherServerPriceModel teacherServerPriceModel) {
        if (LoginStore.getInstance().isTeacher()) {
            ((TeacherHomePresenter) view).showServicePrice(teacherServerPriceModel);
        } else {
            ((TeacherHomeHelper) view).showServicePrice(teacherServerPriceModel);
        }
    }

    /**
     * 更新加载更多的状态
     *
     * @param state
     */
    private void updateLoadMoreState(int state) {
        // Does nothing before the first build creates loadMoreModel.
        if (loadMoreModel != null) {
            loadMoreModel.setState(state);
            //通知数据更新了
            view.notifyItemChanged(items.size() - 1);
        }
    }

    /**
     * Error path of loadActivityData. It sets header state 2, refreshes the list and ends the
     * loading indicator.
     */
    private void onLoadFailed(Throwable throwable) throws Exception {
        updateState(2);
        view.notifyDataChanged();
        view.onLoadFinished();
    }


    /**
     * 载入基本信息和评论
     *
     * @param list
     * @throws Exception
     */
    private void onBaseInfoLoaded(Context context, String serviceSubjectId, String teacherId, List list) throws Exception {
        // A null list gives header state 2 and an empty list gives state 3; in both cases the old
        // items stay untouched.
        if (list == null) {
            updateState(2);
            view.notifyDataChanged();
            view.onLoadFinished();
            return;
        }

        if (list.size() == 0) {
            updateState(3);
            view.notifyDataChanged();
            view.onLoadFinished();
            return;
        }

        // The header is removed as well and only comes back if the rebuilt list ends up empty.
        items.clear();
        evaluateList = null;
        NewYearRankModel rankModel = null;
        EvaluateTagModel evaluateTagModel = null;
        topicList = null;
        IMRoomInfoModel roomInfoModel = null;

        // Each response is recognised by the runtime type of its data, so the order in which
        // responses arrived does not matter. A request that failed with onErrorResumeNext
        // contributes no element at all.
        for (Object obj : list) {
            HttpModel httpModel = (HttpModel) obj;
            Object data = httpModel.getData();
            if (data instanceof NewYearRankModel) {
                rankModel = (NewYearRankModel) data;
            }
            // 评论
            if (data instanceof TeacherEvaluateModel) {
                TeacherEvaluateModel model = (TeacherEvaluateModel) data;
                evaluateTotalCount = model.getPager().getTotalCount();
                evaluateList = model.getList();
            }

            if (data instanceof IMRoomInfoModel) {
                roomInfoModel = (IMRoomInfoModel) data;
            }

            // Generic list responses are told apart by the type of their first element. Empty
            // lists are skipped, so they neither clear nor replace earlier values.
            if (data instanceof HttpListModel) {
                HttpListModel listModel = (HttpListModel) data;
                if (listModel.getList() != null && listModel.getList().size() > 0) {
                    Object obj1 = listModel.getList().get(0);
                    if (obj1 instanceof TeacherEvaluateTagModel) {
                        evaluateTagModel = new EvaluateTagModel(listModel.getList());
                    }
                    if (obj1 instanceof TopicAllItemModel) {
                        Pager pager = listModel.getPager();
                        // With no usable pager, totalPage is set to currentPage, which marks
                        // paging as finished. Example: currentPage 1 with a null pager gives
                        // totalPage 1, and load-more shows state 4.
                        if (pager != null && pager.getTotalPage() > 0) {
                            currentPage = pager.getCurrentPage();
                            totalPage = pager.getTotalPage();
                        } else {
                            totalPage = currentPage;
                        }
                        if (listModel.getList() != null && listModel.getList().size() > 0) {
                            topicList = listModel.getList();
                        }
                    }
                }
            }
        }

        if (rankModel != null) {//头部的等级更新
            view.showRank(rankModel);
        }

        if (user != null) {//回显头像信息
            view.showUser(user);
        }

        // Stays empty when the user has no live room, and it is sent that way to the reward
        // request.
        String roomId = "";
        if (user != null && user.getLiveRoominfo() != null) {
            User.LiveRoominfoModel roomInfo = user.getLiveRoominfo();
            roomId = roomInfo.getId();
        }

        //user基本信息
        if (user != null) {
            items.add(user);
        }


        String introduce = user != null ? user.getIntroduce() : "";

        introduction = new TeaIntroductionModel(introduce);
        items.add(introduction);

        List<String> credentials = user.getCredentials();

        List<CredentialModel> credentialModels = new ArrayList<>();
        if (credentials != null) {
            for (String credential : credentials) {
                credentialModels.add(new CredentialModel(credential, credentials));
            }

            if (!ListUtils.isEmpty(credentialModels)) {
                items.add(new CredentialsModel(credentialModels));
            }
        }
        // The reward list arrives later and is spliced in by insertRewardList after this build has
        // finished. Its errors are ignored.
        if (user != null) {
            //礼物列表
            com.lanvovo.dashi.ucenter.UcenterApi.getRewardList(context, serviceSubjectId, roomId, "month", teacherId)
                    .compose(ProviderFactory.ioMain())
                    .as(LifecycleTransformers.bindLifecycle(owner))
                    .subscribe(httpModel -> insertRewardList(user, httpModel), throwable -> {
                                //忽略错误
                            }
                    );
        }

        items.add(new CustomSpace());

        if (user != null) {
            //印象标签
            items.add(buildImpressionModel(user));
            items.add(new CustomSpace());
        }

        BaseCardTopModel baseCardTopModel = new BaseCardTopModel();
        BaseCardBottomModel baseCardBottomModel = new BaseCardBottomModel();

        //评价标题
        evaluateTitle = new EvaluateTitleModel(STATUS_NORMAL);
        items.add(evaluateTitle);
        //评价标签
        if (evaluateTagModel != null) {
            items.add(evaluateTagModel);
        }
        // 评论列表
        if (evaluateList != null && evaluateList.size() > 0) {
            int listSize = evaluateList.size();
            items.add(baseCardTopModel);
            for (int index = 0; index < listSize; index++) {
                if (index >= 3)
                    break;
                items.add(evaluateList.get(index));
            }

            // The "more" entry depends on how many comments were loaded (up to 20), not on
            // evaluateTotalCount.
            if (listSize > 3) {
                items.add(new MoreEvaluateModel(teacherId, evaluateTotalCount));
            }

            evaluateTitle.setEvaluateCount(evaluateTotalCount);
            items.add(baseCardBottomModel);
        } else {
            items.add(new UserCommendNoDataModel());
        }

        //话题内容列表
        if (!ListUtils.isEmpty(topicList)) {
            //动态标题
            items.add(buildDynamicTitleModel(user));
            items.addAll(topicList);
        }
        // State 4 is used when no further page exists and state 2 when one does. loadMore checks
        // the same condition.
        if (currentPage >= totalPage) {
            loadMoreModel = new LoadMoreModel(4);
        } else {
            loadMoreModel = new LoadMoreModel(2);
        }
        items.add(loadMoreModel);

        if (items.isEmpty()) {
            items.add(headerModel);
            updateState(3);
        }

        // Runs after the topics are added, because insertLiveRoomInfo positions the room card
        // relative to the first topic.
        if (roomInfoModel != null && !LoginStore.getInstance().isAuditMode()) {
            insertLiveRoomInfo(roomInfoModel);
        }
        view.notifyDataChanged();
        view.onLoadFinished();
    }

    /**
     * Runs asynchronously once the reward request returns, so items may have been rebuilt since
     * onBaseInfoLoaded placed introduction.
     */
    private void insertRewardList(User user, HttpModel httpModel) throws Exception {
        RewardListModel rewardListModel = buildRewardModel(user, (IMRewardListModel) httpModel.getData());
        // A missing room, missing list or zero reward number means no reward card is inserted.
        if (rewardListModel != null && rewardListModel.getLiveRewardNumber() > 0) {

            if (introduction != null) {
                int index = items.indexOf(introduction);
                // Three slots past the introduction. Example: introduction at 1 followed by
                // credentials at 2 and a spacer at 3 puts the card at 4, just before the
                // impression tags. If introduction is no longer in items, indexOf gives -1 and the
                // card goes at 2.
                index += 3;
                //加入礼物列表
                items.add(index, rewardListModel);
                // The whole list is refreshed so the adapter count matches the items.
                view.notifyDataChanged();
            }

        }
    }


    /**
     * Error path of loadAllData, with the same effect as onLoadFailed.
     */
    private void onRewardFailed(Throwable throwable) throws Exception {
        updateState(2);
        view.notifyDataChanged();
        view.onLoadFinished();
    }


    /**
     * Expects loadAllData to have set user and created basicInfo. The null and empty cases match
     * onBaseInfoLoaded.
     */
    private void onFullDataLoaded(String teacherId, Context context, List list) throws Exception {
        if (list == null) {
            updateState(2);
            view.notifyDataChanged();
            view.onLoadFinished();
            return;
        }

        if (list.size() == 0) {
            updateState(3);
            view.notifyDataChanged();
            view.onLoadFinished();
            return;
        }

        items.clear();
        evaluateList = null;
        NewYearRankModel rankModel = null;
        topicList = null;
        IMRoomInfoModel roomInfoModel = null;
        // Read before the loop because it comes from the user, not from any response.
        List<User.AdvisoryTipsModel> advisoryTipsModelList = user.getAdvisoryTips();

        // A fresh evaluation summary is created per full build, and the service/evaluate position
        // fields point at it.
        userEvaluation = new UserEvaluationModel();
        for (Object obj : list) {
            HttpModel httpModel = (HttpModel) obj;
            Object data = httpModel.getData();
            //粉丝日志
            if (data instanceof List && !LoginStore.getInstance().isTeacher()) {
                List fansTrackModelList = (List) data;
                basicInfo.setTeacherFansTrackModelList(fansTrackModelList);
                ((TeacherHomeHelper) view).showFansTrack(fansTrackModelList);
            }
            if (data instanceof NewYearRankModel) {
                rankModel = (NewYearRankModel) data;
            }
            // 评论
            if (data instanceof TeacherEvaluateModel) {
                TeacherEvaluateModel model = (TeacherEvaluateModel) data;
                evaluateTotalCount = model.getPager().getTotalCount();
                evaluateList = model.getList();
                userEvaluation.setTeacherId(teacherId);
                userEvaluation.setUserEvaluationCount(evaluateTotalCount);
                userEvaluation.setTeacherEvaluateModelList(evaluateList);
            }
            if (data instanceof IMRoomInfoModel) {
                // 直播间信息
                roomInfoModel = (IMRoomInfoModel) data;
            }
            // Seniority is stored in two places: in the field for getTeacherSeniority and in
            // basicInfo for the profile card.
            if (data instanceof TeacherSeniorityModel) {
                teacherSeniority = (TeacherSeniorityModel) data;
                basicInfo.setTeacherSeniorityModel(teacherSeniority);
                if (LoginStore.getInstance().isTeacher()) {
                    ((TeacherHomePresenter) view).showSeniority(teacherSeniority);
                } else {
                    ((TeacherHomeHelper) view).showSeniority(teacherSeniority);
                }
            }
            if (data instanceof HttpListModel) {
                HttpListModel listModel = (HttpListModel) data;
                if (listModel.getList() != null && listModel.getList().size() > 0) {
                    Object obj1 = listModel.getList().get(0);
                    if (obj1 instanceof TeacherEvaluateTagModel) {
                        new EvaluateTagModel(listModel.getList());
                        // The tags reach the page only through userEvaluation in this layout.
                        userEvaluation.setTags(listModel.getList());

                    }
                    if (obj1 instanceof TopicAllItemModel) {
                        Pager pager = listModel.getPager();
                        if (pager != null && pager.getTotalPage() > 0) {
                            currentPage = pager.getCurrentPage();
                            totalPage = pager.getTotalPage();
                        } else {
                            totalPage = currentPage;
                        }
                        if (listModel.getList() != null && listModel.getList().size() > 0) {
                            topicList = listModel.getList();
                        }
                    }
                    //用户定制服务
                    if (obj1 instanceof IMServerCardModel && listModel != null && listModel.getList() != null && !ListUtils.isEmpty(listModel.getList())) {
                        List<IMServerCardModel> list1 = listModel.getList();
                        customServices = new CustomServicesModel(list1);
                    }
                    //老师服务分组
                    if (obj1 instanceof TeaServiceModel && listModel != null) {
                        //每次进来 先清空一次集合
                        topServices.clear();
                        recommendServices.clear();
                        newServices.clear();
                        normalServices.clear();
                        List<TeaServiceModel> serviceModelList = listModel.getList();
                        if (serviceModelList != null && serviceModelList.size() > 0) {
                            for (TeaServiceModel teaServiceModel : serviceModelList) {
                                List<IMServerCardModel> serverCardModelList = teaServiceModel.getList();
                                if (!ListUtils.isEmpty(serverCardModelList)) {
                                    for (IMServerCardModel iMServerCardModel : serverCardModelList) {
                                        // Precedence is top, then recommend, then new, then
                                        // normal. A card flagged both recommend and new goes only
                                        // to recommend.
                                        if (iMServerCardModel.isTop()) { //置顶
                                            topGroupName = teaServiceModel.getName();
                                            topServices.add(iMServerCardModel);
                                        } else if (iMServerCardModel.isRecommend()) {
                                            recommendGroupName = teaServiceModel.getName();
                                            recommendServices.add(iMServerCardModel);
                                        } else if (iMServerCardModel.isNew()) {
                                            newGroupName = teaServiceModel.getName();
                                            newServices.add(iMServerCardModel);
                                        } else {
                                            normalGroupName = teaServiceModel.getName();
                                            normalServices.add(iMServerCardModel);
                                        }
                                    }
                                }

                            }

                        }
                    }
                }
            }
        }

        if (rankModel != null) {//头部的等级更新
            view.showRank(rankModel);
        }

        if (user != null) {//回显头像信息
            view.showUser(user);
        }

        //user基本信息
        if (user != null) {
            // Teachers viewing the page do not get the basic info card.
            if (!LoginStore.getInstance().isTeacher()) {
                basicInfo.setUser(user);
                items.add(basicInfo);
            }

            // 个人简介
            String introduce = user != null ? user.getIntroduce() : "";
            List<String> credentials = user.getCredentials();
            User.FMModel fm = user != null ? user.getFm() : null;
            // The introduction title appears when there is an introduction, a credential, or an FM
            // entry with a teacher uid. itemCount records the index the title takes.
            if (!TextUtils.isEmpty(introduce) || !ListUtils.isEmpty(credentials) || (fm != null && !TextUtils.isEmpty(fm.getTeacherUid()))) {
                itemCount = items.size();
                items.add(new BaseTitleModel(context.getResources().getString(R.string.ucenter_teacher_introduction_txt)));
            }

            if (!TextUtils.isEmpty(introduce)) {
                introduction = new TeaIntroductionModel(introduce);
                items.add(introduction);
            }

            List<CredentialModel> credentialModels = new ArrayList<>();
            if (credentials != null) {
                for (String credential : credentials) {
                    credentialModels.add(new CredentialModel(credential, credentials));
                }

                if (!ListUtils.isEmpty(credentialModels)) {
                    items.add(new CredentialsModel(credentialModels));
                }
            }
            // Taken together, the role checks admit the FM entry only for non-teacher viewers who
            // have an FM entry with a teacher uid.
            if (fm != null && !TextUtils.isEmpty(fm.getTeacherUid()) &&
                    (!LoginStore.getInstance().isTeacher() || (LoginStore.getInstance().isTeacher() && !GlobalConfig.isTopicHidden()))
                    && !LoginStore.getInstance().isTeacher()) {
                items.add(fm);
            }
            //直播间信息
            if (roomInfoModel != null && !LoginStore.getInstance().isAuditMode() && !LoginStore.getInstance().isTeacher()) {
                items.add(roomInfoModel);
            }
        }

        // Records the index where the service section (tips, custom and advanced services) begins.
        // getDynamicIndex returns this value.
        tagPosition = items.size();


        //咨询提示
        if (advisoryTipsModelList != null && advisoryTipsModelList.size() > 0) {
            items.add(new ServiceIntroModel(true, advisoryTipsModelList));
        }
        //服务列表
        int haveNoSafeCredit = GlobalConfig.getServiceOrder();
        if (customServices != null && haveNoSafeCredit > 4 && haveNoSafeCredit < 10) {
            items.add(customServices);
        }

        advancedGroupCount = 0;
        int topServicesCount = topServices.size(); //置顶服务个数
        int recommendServicesCount = recommendServices.size();
        int newServicesCount = newServices.size();
        int normalServicesCount = normalServices.size();
        // The service tab is reset to its first entry whenever any service card exists.
        if (topServicesCount + recommendServicesCount + newServicesCount + normalServicesCount > 0) {
            if (LoginStore.getInstance().isTeacher()) {
                ((TeacherHomePresenter) view).getServiceTab().select(0);
            } else {
                ((TeacherHomeHelper) view).getServiceTab().select(0);
            }

            if (advancedServiceGroups == null) {
                advancedServiceGroups = new ArrayList<>();
            }
            if (advancedServicesList == null) {
                advancedServicesList = new ArrayList<>();
            }
            // The lists are reused and emptied, so callers holding them see the new contents.
            advancedServiceGroups.clear();
            advancedServicesList.clear();
            //置顶服务
            if (topServicesCount > 0) {
                // advancedGroupCount is reset before the groups are built on each full load, and
                // counts the groups built here.
                advancedGroupCount++;
                // Example: seven top cards give hasMore true, a folded group showing the first
                // five, and a full group holding all seven.
                boolean hasMore = topServicesCount > MAX_ADVANCED_COUNT;
                advancedServiceGroups.add(new AdvancedServicesModel("", topServices, hasMore));
                List<IMServerCardModel> shownServices = topServicesCount > 1
                        ? topServices.subList(0, Math.min(topServicesCount, MAX_ADVANCED_COUNT)) : topServices;
                advancedServicesList.add(new AdvancedServicesModel("", shownServices, hasMore));
            }
            //新服务
            if (newServicesCount > 0 && topServicesCount < MAX_ADVANCED_COUNT) {
                advancedGroupCount++;
                boolean hasMore = topServicesCount + newServicesCount > MAX_ADVANCED_COUNT;
                advancedServiceGroups.add(new AdvancedServicesModel(newGroupName, newServices, hasMore));
                List<IMServerCardModel> shownServices = newServicesCount > 1
                        ? newServices.subList(0, Math.min(newServicesCount, MAX_ADVANCED_COUNT - topServicesCount)) : newServices;
                advancedServicesList.add(new AdvancedServicesModel(newGroupName, shownServices, hasMore));
            }
            //推荐服务
            if (recommendServicesCount > 0) {
                int shownCount = topServicesCount + newServicesCount;
                if (shownCount < MAX_ADVANCED_COUNT) {
                    advancedGroupCount++;
                    boolean hasMore = shownCount + recommendServicesCount > MAX_ADVANCED_COUNT;
                    advancedServiceGroups.add(new AdvancedServicesModel(recommendGroupName, recommendServices, hasMore));
                    List<IMServerCardModel> shownServices = recommendServicesCount > 1
                            ? recommendServices.subList(0, Math.min(recommendServicesCount, Math.abs(MAX_ADVANCED_COUNT - topServicesCount - newServicesCount)))
                            : recommendServices;
                    advancedServicesList.add(new AdvancedServicesModel(recommendGroupName, shownServices, hasMore));
                }
            }
            //普通服务
            if (normalServicesCount > 0) {
                int shownCount = topServicesCount + newServicesCount + recommendServicesCount;
                if (shownCount < MAX_ADVANCED_COUNT) {
                    boolean hasMore = shownCount + normalServicesCount > MAX_ADVANCED_COUNT;
                    advancedServiceGroups.add(new AdvancedServicesModel(normalGroupName, normalServices, hasMore));
                    List<IMServerCardModel> shownServices = normalServicesCount > 1
                            ? normalServices.subList(0, Math.min(normalServicesCount, MAX_ADVANCED_COUNT - topServicesCount - newServicesCount - recommendServicesCount))
                            : normalServices;
                    advancedServicesList.add(new AdvancedServicesModel(normalGroupName, shownServices, hasMore));
                }
            }
            String msg = "defaultAdvancedServices size = " + advancedServicesList.size();
            // Only the folded groups enter items. The full groups are reachable through
            // getAdvancedServiceGroups.
            items.addAll(advancedServicesList);
        }
        if (customServices != null && haveNoSafeCredit < 5) {
            items.add(customServices);
        }

        // The call card needs calling enabled for the user and is hidden in audit mode.
        if (user != null && user.isEnableCall() &&
                !LoginStore.getInstance().isAuditMode()) {
            PhoneServiceModel phoneServiceModel = new PhoneServiceModel();
            phoneServiceModel.setUser(user);
            items.add(phoneServiceModel);
        }

        // servicePosition is the index of userEvaluation, and evaluatePosition is the index right
        // after it, where the topics begin when they are shown.
        servicePosition = items.size();
        items.add(userEvaluation);
        evaluatePosition = items.size();

        //话题内容列表
        if (!ListUtils.isEmpty(topicList) &&
                (!LoginStore.getInstance().isTeacher() ||
                        (LoginStore.getInstance().isTeacher() && !GlobalConfig.isTopicHidden()))) {
            //动态标题
            items.add(buildDynamicTitleModel(user));
            items.addAll(topicList);
        }
        if (currentPage >= totalPage) {
            loadMoreModel = new LoadMoreModel(4);
        } else {
            loadMoreModel = new LoadMoreModel(2);
        }
        // When topics are hidden for a teacher, no load-more model is added, so the last item is
        // something else.
        if (!LoginStore.getInstance().isTeacher() ||
                (LoginStore.getInstance().isTeacher() && !GlobalConfig.isTopicHidden())) {
            items.add(loadMoreModel);
        }

        if (items.isEmpty()) {
            items.add(headerModel);
            updateState(3);
        }

        view.notifyDataChanged();
        view.onLoadFinished();
    }

    /**
     * Ignores responses that fail HttpModel.dataSuccess; the page counter keeps the value loadMore
     * advanced it to.
     */
    private void onLoadMoreLoaded(HttpModel httpModel) throws Exception {
        if (HttpModel.dataSuccess(httpModel)) {
            HttpListModel listModel = (HttpListModel) httpModel.getData();
            Pager pager = listModel.getPager();
            if (pager != null && pager.getTotalPage() > 0) {
                currentPage = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
            } else {
                totalPage = currentPage;
            }

            if (listModel.getList() != null && listModel.getList().size() > 0) {
                // New topics go just before the last item, assumed to be the load-more model.
                // Example: 12 items give inserts starting at index 11.
                items.addAll(items.size() - 1, listModel.getList());
            }

            updateLoadMoreState(currentPage >= totalPage ? 4 : 2);

            view.notifyDataChanged();
        }
    }

    /**
     * 构建礼物列表模型
     *
     * @param user
     * @return
     */
    private RewardListModel buildRewardModel(User user, IMRewardListModel listModel) {
        // Returns null without a list or a live room. The card shows at most the first three
        // avatars, in response order.
        if (listModel == null) return null;
        User.LiveRoominfoModel liveRoomInfo = user.getLiveRoominfo();
        if (liveRoomInfo == null) return null;

        int liveRewardNumber = user.getLiveRewardNumber();
        List<String> heads = new ArrayList<>();
        for (IMRewardListModel.RewardRankingModel rewardModel : listModel.getList()) {
            if (heads.size() >= 3) break;
            heads.add(rewardModel.getAvatar());
        }
        return new RewardListModel(liveRewardNumber, heads, liveRoomInfo.getId(), liveRoomInfo.getLiveId(), user.getId(), user.isMine());
    }

    /**
     * 构建印象模型
     *
     * @param user
     * @return
     */
    private ImpressionModel buildImpressionModel(User user) {
        // Indices 0 to 5 go into the visible list and the rest into the expandable list, each as
        // word, a space, then the count. Example: eight impressions give six visible, two hidden,
        // and the flag set to true.
        boolean expanded = false;//默认是折叠的
        List<User.VocEvaluationImpressionModel> impressions = user.getVocEvaluationImpression();
        List<String> impressionContent = new ArrayList<>();
        List<String> expandImpressionContent = new ArrayList<>();

        if (impressions != null && impressions.size() > 0) {
            if (impressions.size() > 6) {//印象标签大于6的就显示展开箭头了
                expanded = true;
            }
            for (int index = 0; index < impressions.size(); index++) {
                User.VocEvaluationImpressionModel model = impressions.get(index);
                if (index <= 5) {
                    impressionContent.add(model.getWord() + " " + model.getNum());
                } else {
                    expandImpressionContent.add(model.getWord() + " " + model.getNum());
                }
            }
        }
        return new ImpressionModel(user.getId(), expanded, impressionContent, expandImpressionContent);
    }

    /**
     * 构建点赞数模型
     *
     * @param user
     * @return
     */
    private DynamicTitleModel buildDynamicTitleModel(User user) {
        // A null user gives a like count of 0.
        int acquireLike = user != null ? user.getAcquireLike() : 0;
        return new DynamicTitleModel(acquireLike);
    }

    /**
     * 构建咨询服务模型
     *
     * @param user
     * @return
     */
    private ConsulateServiceModel buildConsulateServiceModel(User user, User.NormalAskModel askModel) {
        String praiseNumber = user.getPraiseNumber();
        int showDiscount = askModel.getAskTeacherIsDiscount();
        String discountDesc = askModel.getAskTeacherDiscountDesc();
        String serverPrice = askModel.getFinalPrice();
        String uid = user.getId();
        String name = user.getNickname();
        // Discount shows when the ask model flags 1 or the user has a coupon with a non-empty
        // amount.
        boolean discount = showDiscount == 1;
        //优惠券金额
        User.CouponModel couponModel = user.getCoupon();
        if (couponModel != null && !TextUtils.isEmpty(couponModel.getCouponAmount())) {
            discount = true;
        }
        return new ConsulateServiceModel(discount, uid, name, praiseNumber, discountDesc, serverPrice, user.getVipModel());
    }


    /**
     * 更新状态
     *
     * @param state
     */
    public void updateState(int state) {
        // Notifies position 0, which is where the header sits after construction and after an
        // empty rebuild.
        if (headerModel != null) {
            headerModel.setState(state);
            //通知数据更新了
            view.notifyItemChanged(0);
        }
    }

    public void setServicePosition(int servicePosition) {
        this.servicePosition = servicePosition;
    }


    public void setEvaluatePosition(int evaluatePosition) {
        this.evaluatePosition = evaluatePosition;
    }

    /**
     * 选择服务后改变状态
     *
     * @param serviceCardModel 选中后的服务
     */
    public void selectService(IMServerCardModel serviceCardModel, String teacherId) {
        // Cards are matched by id with String.equals, so every card with that id is marked and all
        // others are unmarked. Only groups currently in items are walked.
        this.selectedService = serviceCardModel;
        String selectedProperty = serviceCardModel.getId();
        for (Object object : items) {
            if (object instanceof AdvancedServicesModel) {
                AdvancedServicesModel list = (AdvancedServicesModel) object;
                List<IMServerCardModel> advancedServiceList = list.getAdvancedServiceList();
                for (IMServerCardModel model : advancedServiceList) {
                    String property = model.getId();
                    model.setSelect(property.equals(selectedProperty));
                }
            }
            if (object instanceof CustomServicesModel) {
                CustomServicesModel servicesList = (CustomServicesModel) object;
                List<IMServerCardModel> imServerCardModels = servicesList.getExpensiveServiceList();
                for (IMServerCardModel model : imServerCardModels) {
                    String property = model.getId();
                    model.setSelect(property.equals(selectedProperty));
                }
            }

        }
        // Logs the selection with the viewer's user id before the list refreshes and the price is
        // requested.
        com.lanvovo.dashi.ucenter.PageEventTracker.trackServiceSelect(getActivity(), user.getId(), selectedProperty);
        view.notifyDataChanged();
        requestServicePrice(teacherId);
    }

    /**
     * Creates a fresh basicInfo for onFullDataLoaded. The id is taken from user; teacherId goes
     * only to the service-group request.
     */
    public void loadAllData(Context context, String serviceSubjectId, User user, String teacherId) {
        this.user = user;
        basicInfo = new BasicInfoModel();

        String teaId = user.getId();
        // With no teacher id the header moves to state 3 and no request is sent.
        if (TextUtils.isEmpty(teaId)) {
            updateState(3);
            return;
        }

        // The nine requests run in parallel on io threads. Some fail into an empty stream and drop
        // out, while others yield an empty HttpModel. toList waits for all of them, then delivers
        // the list once on the main thread, bound to the owner's lifecycle.
        Observable.mergeArray(
                com.lanvovo.dashi.ucenter.UcenterApi.getFansTrackList(getActivity(), serviceSubjectId, teaId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(Observable.empty()),
                com.lanvovo.dashi.dailyactivity.DailyActivityApi.requestNewYearRank(getActivity(), serviceSubjectId, teaId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(Observable.empty()),
                com.lanvovo.dashi.ucenter.UcenterApi.getTeacherSeniority(getActivity(), serviceSubjectId, teaId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorReturnItem(new HttpModel<>()),
                com.lanvovo.dashi.ucenter.UcenterApi.getCustomServices(getActivity(), serviceSubjectId, teaId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorReturnItem(new HttpModel<>()),
                com.lanvovo.dashi.ucenter.UcenterApi.getServiceGroups(getActivity(), serviceSubjectId, teaId, teacherId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorReturnItem(new HttpModel<>()),
                com.lanvovo.dashi.ucenter.UcenterApi.getEvaluateTags(getActivity(), serviceSubjectId, teaId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorReturnItem(new HttpModel<>()),
                CommentApi.getTeacherEvaluateList(getActivity(), serviceSubjectId, teaId, null, 1, 20)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(Observable.empty()),
                com.lanvovo.dashi.ucenter.UcenterApi.getTopicList(context, serviceSubjectId, teaId, 1)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(Observable.empty()),
                com.lanvovo.dashi.ucenter.UcenterApi.getLiveRoomInfo(context, serviceSubjectId, teaId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(Observable.empty())
        ).toList().toObservable().observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).as(
                LifecycleTransformers.bindLifecycle(owner)
        ).subscribe(
                list -> onFullDataLoaded(teaId, context, list),
                throwable -> onRewardFailed(throwable)
        );
    }


    /**
     * 加载老师页面必需要的数据
     *
     * @param context
     * @param serviceSubjectId
     * @param user
     */
    public void loadActivityData(Context context, String serviceSubjectId, User user) {
        // Unlike loadAllData, this method neither creates basicInfo nor requests services,
        // seniority or fans track.
        this.user = user;

        String teaId = user.getId();
        if (TextUtils.isEmpty(teaId)) {
            updateState(3);
            return;
        }

        // Five requests are merged the same way as in loadAllData, and the gathered list goes to
        // onBaseInfoLoaded.
        Observable.mergeArray(
                com.lanvovo.dashi.dailyactivity.DailyActivityApi.requestNewYearRank(getActivity(), serviceSubjectId, teaId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(Observable.empty()),
                com.lanvovo.dashi.ucenter.UcenterApi.getEvaluateTags(getActivity(), serviceSubjectId, teaId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorReturnItem(new HttpModel<>()),
                CommentApi.getTeacherEvaluateList(getActivity(), serviceSubjectId, teaId, null, 1, 20)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(Observable.empty()),
                com.lanvovo.dashi.ucenter.UcenterApi.getTopicList(context, serviceSubjectId, teaId, 1)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(Observable.empty()),
                com.lanvovo.dashi.ucenter.UcenterApi.getLiveRoomInfo(context, serviceSubjectId, teaId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(Observable.empty())
        ).toList().toObservable().observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).as(
                LifecycleTransformers.bindLifecycle(owner)
        ).subscribe(
                list -> onBaseInfoLoaded(context, serviceSubjectId, teaId, list),
                throwable -> onLoadFailed(throwable)
        );
    }


    /**
     * 加载更多喧闹
     *
     * @param context          上下文
     * @param serviceSubjectId 业务线id
     * @param teaId            教师id
     */
    public void loadMore(Context context, String serviceSubjectId, String teaId) {
        // Once the last page is reached, only the load-more state is updated and no request is
        // made.
        if (currentPage >= totalPage) {
            updateLoadMoreState(4);
            return;
        }
        //正在进行显示加载中的动画
        updateLoadMoreState(LoginStore.getInstance().isTeacher() && GlobalConfig.isTopicHidden() ?
                4 : 2);
        // The page counter is advanced before the request is made. A failed request steps it back,
        // so that page is asked for again.
        com.lanvovo.dashi.ucenter.UcenterApi.getTopicList(context, serviceSubjectId, teaId, ++currentPage)
                .compose(ProviderFactory.ioMain())
                .as(LifecycleTransformers.bindLifecycle(owner))
                .subscribe((httpModel) -> onLoadMoreLoaded(httpModel),
                        throwable -> {
                            currentPage--;
                        });
    }

    public void insertLiveRoomInfo(IMRoomInfoModel roomInfoModel) {
        // The live room card goes after at most three topics, counted from the first topic in
        // items. Example: topics starting at index 10 with five topics put it at 13. With no
        // first-page topics nothing is inserted.
        int topicSize = ListUtils.isEmpty(topicList) ? 0 : topicList.size();
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof TopicAllItemModel) {
                index = i;
                break;
            }
        }
        index = index + Math.min(3, topicSize);
        if (topicSize != 0) {
            items.add(index, roomInfoModel);
        }
    }

    public UserEvaluationModel getUserEvaluation() {
        return userEvaluation;
    }

    public User getUser() {
        return user;
    }

    public TeacherSeniorityModel getTeacherSeniority() {
        return teacherSeniority;
    }

    public int getTagPosition() {
        return tagPosition;
    }

    public Items getItems() {
        return items;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getServicePosition() {
        return servicePosition;
    }

    public int getEvaluatePosition() {
        return evaluatePosition;
    }

    public List<TopicAllItemModel> getTopicList() {
        return topicList;
    }

    public List<AdvancedServicesModel> getAdvancedServices() {
        return advancedServicesList;
    }

    public IMServerCardModel getSelectedService() {
        return selectedService;
    }

    /**
     * Gives -1 if no list or no evaluation title exists, and also when the title is not in items
     * (indexOf returns -1 then).
     */
    public int getEvaluateTitlePosition() {
        if (items == null) {
            return -1;
        }
        if (evaluateTitle == null) {
            return -1;
        }
        return items.indexOf(evaluateTitle);
    }

    public int getAdvancedGroupCount() {
        return advancedGroupCount;
    }

    public List<AdvancedServicesModel> getAdvancedServiceGroups() {
        return advancedServiceGroups;
    }

    // The members under the names the other versions of the master's page call.

    public Items getDataList() {
        // These aliases delegate to the primary methods and add no behaviour of their own.
        return getItems();
    }

    public IMServerCardModel getSelectedServerCard() {
        return getSelectedService();
    }

    public void selectServerCard(IMServerCardModel serviceCardModel, String teacherId) {
        selectService(serviceCardModel, teacherId);
    }

    public List<TopicAllItemModel> getDynamicList() {
        return getTopicList();
    }

    public int getEvaluateIndex() {
        return getEvaluatePosition();
    }

    public int getDynamicIndex() {
        // Returns the start of the service section recorded in onFullDataLoaded.
        return getTagPosition();
    }

    public int getServiceIndex() {
        return getServicePosition();
    }

    public void setTagPosition(int tagPosition) {
        this.tagPosition = tagPosition;
    }

    public UserEvaluationModel getEvaluationInfo() {
        return getUserEvaluation();
    }

    public User getTeacher() {
        return getUser();
    }

    public void requestTeacherInfo(Context context, String serviceSubjectId, User user, String teacherId) {
        loadAllData(context, serviceSubjectId, user, teacherId);
    }

    public void requestData(Context context, String serviceSubjectId, User user) {
        loadActivityData(context, serviceSubjectId, user);
    }

    /** The next page loadMore asks for is the one after this. */
    public void setPage(int page) {
        // Setting it to totalPage or above makes the next loadMore call stop without a request.
        this.currentPage = page;
    }

    /** The items of the profile block, above the services. */
    public int getTopItemCount() {
        // Same value as getItemCount.
        return itemCount;
    }

    public int getFirstIndex() {
        // Returns 0 for every call.
        return 0;
    }

    /** The advanced-service groups as shown folded (at most five services). */
    public List<AdvancedServicesModel> getCollapsedServices() {
        return getAdvancedServices();
    }

    /** The advanced-service groups with all their services. */
    public List<AdvancedServicesModel> getExpandedServices() {
        return getAdvancedServiceGroups();
    }

    /** How far the folded groups' last row (the one with "more") is from their first row. */
    public int getServiceOffset() {
        // Example: three folded groups give 2, and a null or empty list gives 0.
        return advancedServicesList == null || advancedServicesList.isEmpty() ? 0 : advancedServicesList.size() - 1;
    }
}
