/*
 * Drives a user's home page: it inflates the layout into the given container, wires the two header
 * bars, the follow and invite buttons, and fills one RecyclerView whose list starts with the user
 * item. A full load fetches fan groups and topics together and rebuilds everything below the user
 * item, or shows a placeholder when nothing usable came back; pull-up loads further topic pages
 * through UCenterClient, whose callback appends them. The invite button follows a numeric state
 * taken from the alloy-status and invite requests, with a countdown timer while waiting, and the
 * follow button changes through follow requests and broadcasts. The constructor does all setup, so
 * the fragment afterwards only forwards lifecycle, reward and post or delete events.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.association_enter.EnterFrom;
import com.lanvovo.dashi.association_enter.FansGroupEnter;
import com.lanvovo.dashi.association_enter.item.FansGroupItemViewBinder;
import com.lanvovo.dashi.association_enter.model.FansGroupItemModel;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.association.AssociationService;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.login.UserInfoObserver;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UcenterApi;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicItemClickHandler;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicPostViewBinder;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicRepostViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.client.UCenterClient;
import com.lanvovo.dashi.ucenter.tcenter.item.UserInfoViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserPlaceholderViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTitleItem;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTopicAnswerViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTopicViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.model.InviteAlloyPlateModel;
import com.lanvovo.dashi.ucenter.tcenter.model.UserPageAlloyStatusModel;
import com.lanvovo.dashi.ucenter.tcenter.model.UserPlaceholderModel;
import com.lanvovo.dashi.ucenter.tcenter.model.title.UCenterUserTitleModel;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.binder.BaseCardBottomViewBinder;
import com.talvavan.lingjidashi.base.lib.base.binder.BaseCardTopViewBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.CollectionUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.SchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.Utils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.Linker;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 用户个人主页Presenter
 */
public class UserHomePresenter implements
        OnRefreshListener,
        OnLoadMoreListener
{

    /**
     * Tag passed with every request this class makes through UcenterApi and UCenterClient.
     */
    private static final String TAG = "UCenterUserHelper";
    /**
     * Paging is one-based; reloadFirstPage resets currentPage to this value.
     */
    private static final int FIRST_PAGE = 1;
    private FragmentActivity activity;
    private UserHomePageFragment fragment;

    private View rootView;
    private View topView;
    private LifecycleOwner lifecycleOwner;
    private UCenterService uCenterService;
    private AssociationService associationService;
    private MineService mineService;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TopBar topBar;
    private ImageView backButton, avatarView;
    private TextView nameView, followButton, inviteButton;
    private StatusView statusView;
    private LinearLayout bottomButtons;

    private User user;
    private UCenterClient uCenterClient;
    private RAdapter adapter;
    /**
     * Backing list handed to the adapter with setItems, so each change here needs a matching
     * notify call. Index 0 holds the user item once reloadFirstPage has run.
     */
    private Items dataItems = new Items();
    /**
     * A single placeholder instance is reused; its type is changed in place and it sits at index
     * 1, directly after the user item, when shown.
     */
    private UserPlaceholderModel placeholderModel = new UserPlaceholderModel();
    /**
     * currentPage is the page last requested or loaded; totalPage comes from the server pager, or
     * equals currentPage when no pager is sent, which ends load-more.
     */
    private int currentPage = FIRST_PAGE;
    private int totalPage = FIRST_PAGE;
    /**
     * Time of the last full load that produced content; onRefresh ignores pulls within ten seconds
     * of it. While it is 0 the first pull always reloads.
     */
    private long lastRefreshTime = 0;
    /**
     * Set in bindHeader; decides whether titles use selfLabel or the nickname.
     */
    private boolean isMine;  //是否是我的个人主页
    private String selfLabel = "我";

    private FansGroupEnter headerPresenter;

    /**
     * States 0, 1 and 3 have click actions and state 2 runs a countdown; -1 holds until the first
     * status arrives, and under it the click does nothing and no label is set.
     */
    private int inviteState = -1;
    /**
     * At most one countdown is kept here; it is cancelled before a new one starts, on close and in
     * onDestroyView.
     */
    private CountDownTimer inviteTimer;
    /**
     * Id of an existing composition used by openCompositionDetail; set from status and invite
     * results and null until then.
     */
    private String alloyPlateId;

    /**
     * Order matters: views are found first, setupRecyclerView then binds them, starts the first
     * load and registers the receivers, and the fan-group helper is created last, so it exists
     * before any list row can be clicked. If user is null, setupRecyclerView closes the page and
     * leaves adapter null.
     */
    UserHomePresenter(UCenterService uCenterService, AssociationService associationService,
                      FragmentActivity activity,
                      UserHomePageFragment fragment,
                      FrameLayout rootContainer,
                      User user,
                      LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.fragment = fragment;
        this.user = user;
        this.uCenterService = uCenterService;
        this.associationService = associationService;
        this.lifecycleOwner = lifecycleOwner;
        this.uCenterClient = new UCenterClient(lifecycleOwner);
        // Results of load-more page requests arrive in onTopicsResult, not at the call site.
        uCenterClient.setCallback(this::onTopicsResult);
        this.mineService = ServiceRouter.getMineService();

        // With a non-null root the inflated layout is attached to rootContainer and the container
        // itself is returned, so later lookups search the whole container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.ucenter_user_view, rootContainer);
        initViews(rootView);

        setupRecyclerView();

        headerPresenter = new FansGroupEnter(rootView, fragment, new FansGroupEnter.EnterCallback() {
            @Override
            public void onDismiss() {
                // When the fan-group dialog closes, the list is rebuilt without the full-screen
                // loading view, so the fan groups are fetched again.
                reloadFirstPage(false);
            }

            @Override
            public void onJoined(String imGroupId, String groupId) {
                // Navigation to the chat room is skipped when the service is missing or the
                // fragment is not resumed.
                if (UserHomePresenter.this.associationService != null
                        && UserHomePresenter.this.fragment.isResumed()) {
                    UserHomePresenter.this.associationService.routerFansGroupChatRoom(imGroupId, groupId);
                }
            }
        }, associationService);

    }

    /**
     * Listens on the same action that onFollowResult broadcasts, so follow changes made here or on
     * other pages update the button. A missing extra reads as not followed.
     */
    private BroadcastReceiver followStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            boolean isFollow = intent.getBooleanExtra("extra_user_is_follow", false);
            updateFollowButton(isFollow);
        }
    };

    /**
     * 合盘状态变化后重新请求合盘状态
     */
    private BroadcastReceiver compoundStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; any other intent triggers a fresh status request whatever
            // its extras.
            if (intent == null) {
                return;
            }
            requestAlloyStatus();
        }
    };

    /**
     * 处理加载更多的动态列表
     */
    private void handleTopicsList(HttpModel<HttpListModel<TopicAllItemModel>> model) {
        // Failure: onLoadMore already incremented the page, so it is stepped back to let the next
        // pull retry the same page, and the footer reports failure.
        if (model == null || model.getData() == null || model.getData().getList() == null) {
            currentPage--;
            refreshLayout.finishLoadMore(false);
            return;
        }
        //没有数据说明页码超出了总数，即加载完毕了
        if (model.getData().getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        HttpListModel<TopicAllItemModel> httpListModel = model.getData();
        Pager pager = httpListModel.getPager();
        // Without a pager, totalPage is pinned to currentPage so the check below ends paging.
        if (pager == null) {
            totalPage = currentPage;
        } else {
            currentPage = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
        }
        List<TopicAllItemModel> list = httpListModel.getList();
        // New rows start after everything shown; e.g. 8 items plus 5 topics notify inserts at
        // positions 8 to 12.
        int oldSize = adapter.getItemCount();
        dataItems.addAll(list);
        adapter.notifyItemRangeInserted(oldSize, list.size());
        // E.g. pager page 2 of 3 keeps load-more enabled; page 3 of 3 shows the no-more-data
        // footer.
        if (totalPage > currentPage) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Three outcomes: no side carries a list at all gives placeholder type 2; lists exist but all
     * are empty gives type 3; otherwise everything after the user item is replaced by the
     * fan-group card and the topics. Only the content outcome updates paging, the load-more footer
     * and lastRefreshTime.
     */
    private void onUserPageLoaded(HttpModel<HttpListModel<TopicAllItemModel>> userTopicModels,
                                  HttpModel<HttpListModel<FansGroupItemModel>> userFansGroupModels) {
        // Loading and refresh indicators close on every outcome, including the placeholder ones.
        statusView.showContent();
        refreshLayout.finishRefresh();

        // 最后一项是用户信息时新增占位图，否则更新已有的占位图
        Object lastItem = dataItems.get(dataItems.size() - 1);

        // The list holds at least the user item here because reloadFirstPage adds it before
        // loading. If the last item is neither the user nor the placeholder, nothing changes.
        if (isBothListsEmpty(userTopicModels, userFansGroupModels)) {
            if (lastItem instanceof User) {
                placeholderModel.setType(2);
                dataItems.add(placeholderModel);
                adapter.notifyDataSetChanged();
            } else if (lastItem instanceof UserPlaceholderModel) {
                placeholderModel.setType(2);
                // The placeholder is expected at index 1, right after the user item.
                adapter.notifyItemChanged(1);
            }
            return;
        }

        // Reached only when at least one list is non-null; a missing model, data or list on
        // either side counts as empty here.
        if ((userTopicModels == null || userTopicModels.getData() == null
                || CollectionUtils.isEmpty(userTopicModels.getData().getList()))
                && (userFansGroupModels == null || userFansGroupModels.getData() == null
                || CollectionUtils.isEmpty(userFansGroupModels.getData().getList()))) {
            //两个列表都为空时切换 placeholder 的状态
            if (lastItem instanceof User) {
                // Reached when at least one side returned a list but every returned list is empty.
                placeholderModel.setType(3);
                dataItems.add(placeholderModel);
                adapter.notifyDataSetChanged();
            } else if (lastItem instanceof UserPlaceholderModel) {
                placeholderModel.setType(3);
                adapter.notifyItemChanged(1);
            }
            return;
        }

        // 拿到数据，进行多种类型分类
        HttpListModel<TopicAllItemModel> httpListModel = userTopicModels != null ? userTopicModels.getData() : null;
        // Paging follows the topic list only; fan groups come as a single block.
        Pager pager = httpListModel != null ? httpListModel.getPager() : null;

        if (pager == null) {
            totalPage = currentPage;
        } else {
            currentPage = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
        }

        // Keeps index 0, the user item, and drops the placeholder or the previous content.
        if (dataItems.size() > 1) {
            dataItems.subList(1, dataItems.size()).clear();
        }
        // Fan-group block is title, card top, groups, card bottom, so the card binders frame the
        // groups.
        if (userFansGroupModels != null && userFansGroupModels.getData() != null) {
            List<FansGroupItemModel> fanGroupList = userFansGroupModels.getData().getList();

            if (!CollectionUtils.isEmpty(fanGroupList)) {
                // On one's own page selfLabel replaces the nickname; the dynamic title follows the
                // same rule, which the title linker relies on.
                String title = activity.getString(R.string.ucenter_fans_group_user, isMine ? selfLabel : user.getNickname());
                dataItems.add(new UCenterUserTitleModel(title));
                dataItems.add(new BaseCardTopModel());
                dataItems.addAll(fanGroupList);
                dataItems.add(new BaseCardBottomModel());
            }
        }

        // 加入动态标题
        List<TopicAllItemModel> topicList = httpListModel != null ? httpListModel.getList() : null;
        // The dynamic title is added only with topics; its text must equal the string rebuilt in
        // the title linker so it gets the dynamic-title layout.
        if (!CollectionUtils.isEmpty(topicList)) {
            String title = activity.getString(R.string.ucenter_dynamic_user, isMine ? selfLabel : user.getNickname());
            dataItems.add(new UCenterUserTitleModel(title));
            dataItems.addAll(topicList);
        }

        // Full notify because the whole tail was replaced.
        adapter.notifyDataSetChanged();
        if (totalPage > currentPage) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Starts the ten-second window in which onRefresh skips reloading.
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * 设置按钮文案
     *
     * @param inviteBtnHintText 按钮文案
     */
    private void setInviteButtonText(String inviteBtnHintText) {
        Resources resources = activity.getResources();
        inviteButton.setText(inviteBtnHintText);
        // Style depends on inviteState at call time: 0 gets the filled background with the primary
        // text colour, every other value the bordered background with the matching text colour.
        inviteButton.setBackgroundResource(inviteState == 0 ?
                R.drawable.base_bg_21corner_ffb30b : R.drawable.base_bg_18corner_with_ffb30b_1border);
        inviteButton.setTextColor(resources.getColor(inviteState == 0 ?
                R.color.base_text_color_primary : R.color.base_color_ffb30b));
    }

    /**
     * 同步邀请状态
     *
     * @param countDown 倒计时时间
     */
    private void updateInviteState(long countDown) {
        Resources resources = activity.getResources();

        String inviteBtnHintText = "";
        // Each state maps to its label; an unknown state gives an empty label.
        switch (inviteState) {
            case 0:
                inviteBtnHintText = resources.getString(R.string.ucenter_invite_to_compound_txt);
                break;
            case 1:
                inviteBtnHintText = resources.getString(R.string.ucenter_compount_him_txt);
                break;
            case 2:
                inviteBtnHintText = resources.getString(R.string.ucenter_invite_to_compound_txt);
                // Cancelling first keeps two timers from writing the button at once.
                if (inviteTimer != null) {
                    inviteTimer.cancel();
                }
                // Server value is in seconds; e.g. 90 becomes a 90000 ms timer ticking every 1000
                // ms.
                inviteTimer = new InviteCountDownTimer(countDown * 1000, 1000);
                inviteTimer.start();
                break;
            case 3:
                inviteBtnHintText = resources.getString(R.string.ucenter_check_composition_detail);
                break;
            default:
                break;
        }
        setInviteButtonText(inviteBtnHintText);
    }

    private void updateFollowButton(boolean isFollow) {
        Resources resources = activity.getResources();
        // Selected flag and text both follow isFollow.
        followButton.setSelected(isFollow);
        followButton.setText(resources.getString(isFollow ? R.string.topic_follow_already : R.string.ucenter_user_go_follow_text));
    }

    /**
     * 跳转到合盘详情
     */
    private void openCompositionDetail() {
        Bundle bundle = new Bundle();
        // Uses whatever alloyPlateId was last set, which is null before any status or invite
        // result.
        bundle.putString("alloyPlateId", alloyPlateId);
        NavigationHelper.navigateWithBundle("/home/composition/detail", bundle);
    }

    /**
     * 加载当前页的动态
     */
    private void loadTopics() {
        // Requests page currentPage; the result returns through the callback set in the
        // constructor.
        uCenterClient.fetchTopics(activity, TAG, user.getId(), currentPage);
    }

    private void loadHomeData() {
        // Fan groups and topics come back in one list read by position: index 0 fan groups, index
        // 1 topics.
        uCenterClient.loadHomeData(activity, TAG, user.getId(), new UCenterClient.TopicListCallback() {
            @Override
            public void onResult(List<HttpModel<? extends HttpListModel<? extends Serializable>>> modelList) {
                HttpModel<HttpListModel<TopicAllItemModel>> userTopicModels = null;
                HttpModel<HttpListModel<FansGroupItemModel>> userFansGroupModels = null;
                // A null list leaves both models null, which onUserPageLoaded shows as placeholder
                // type 2; an entry whose data is not an HttpListModel is also treated as missing.
                if (modelList != null) {
                    if ((modelList.get(0) != null) && (modelList.get(0).getData() instanceof HttpListModel)) {
                        userFansGroupModels = (HttpModel<HttpListModel<FansGroupItemModel>>) modelList.get(0);
                    }
                    if ((modelList.get(1) != null) && (modelList.get(1).getData() instanceof HttpListModel)) {
                        userTopicModels = (HttpModel<HttpListModel<TopicAllItemModel>>) modelList.get(1);
                    }
                }
                onUserPageLoaded(userTopicModels, userFansGroupModels);
            }
        });
    }

    private void loadHeaderPresenter() {
        // Registers both receivers by action name; this runs after the first load has started.
        BroadcastRegistry broadcastRegistry = new BroadcastRegistry(activity);
        broadcastRegistry.register(followStateReceiver, "action_modify_follow_user_state");
        broadcastRegistry.register(compoundStateReceiver, "action_compound_state");
    }

    /**
     * Resets to page one with only the user item, which stays on screen during loading, then
     * starts a full load. The flag only chooses whether the full-screen loading view appears.
     */
    private void reloadFirstPage(boolean showLoadingAndEmpty) {
        dataItems.clear();
        if (showLoadingAndEmpty) {
            statusView.showLoading();
        }
        currentPage = FIRST_PAGE;
        dataItems.add(user);
        adapter.notifyDataSetChanged();
        loadHomeData();
    }

    private void onTopicsResult(HttpModel<HttpListModel<TopicAllItemModel>> model) {
        // Calls the fragment's refreshIfError on every page result, before the list is updated.
        notifyFragmentHeader();
        handleTopicsList(model);
    }

    private void initViews(View rootView) {
        // Pull-down goes to onRefresh and pull-up to onLoadMore of this class.
        refreshLayout = rootView.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = rootView.findViewById(R.id.base_refresh_list);
        statusView = rootView.findViewById(R.id.base_state_container);
        topBar = rootView.findViewById(R.id.top_bar);
        topView = rootView.findViewById(R.id.top_view);
        // topView is a second header that the scroll listener shows instead of topBar once the
        // user item scrolls off; it has its own back button.
        backButton = topView.findViewById(R.id.back);
        backButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                closePage();
            }
        });
        avatarView = topView.findViewById(R.id.avatar);
        nameView = topView.findViewById(R.id.name);
        bottomButtons = rootView.findViewById(R.id.ll_btn);
        followButton = rootView.findViewById(R.id.tv_concern);
        inviteButton = rootView.findViewById(R.id.tv_invite);

        statusView.setOnRetryClickListener(this::onRetryClick);

        // 15 dp vertical padding, then both bars are fitted to the status bar.
        topBar.setPadding(0, DensityUtils.dp2px(activity, 15.0F), 0, DensityUtils.dp2px(activity, 15.0F));
        StatusBarUtils.fitStatusBar(activity, topBar);
        StatusBarUtils.fitStatusBar(activity, topView);

        inviteButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // State 2 and the initial -1 fall through to default, so clicks do nothing while
                // waiting.
                switch (inviteState) {
                    // 邀请合盘
                    case 0:
                        StatisticsHelper.onEvent("user_center_invite_synastry", "用户主页_邀请合盘");
                        requestInvite();
                        break;
                    // 与ta合盘
                    case 1:
                        StatisticsHelper.onEvent("user_center_synastry", "用户主页_与ta合盘");
                        // Passes the viewed user's id, name and avatar to the composition tool
                        // page.
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", user.getId());
                        bundle.putString("userName", user.getNickname());
                        bundle.putString("userAvatar", user.getAvatar());
                        NavigationHelper.navigateWithBundle("/home/composition_tool", bundle);
                        break;
                    // 查看合盘详情
                    case 3:
                        StatisticsHelper.onEvent("user_center_check_synastry", "用户主页_查看合盘");
                        openCompositionDetail();
                        break;
                    default:
                        break;
                }
            }
        });

        followButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                StatisticsHelper.onEvent("user_center_follow", "用户主页_关注");
                // Toggles following of the page's user.
                UserHomePresenter.this.followUser(user);
            }
        });
    }

    private void notifyFragmentHeader() {
        if (fragment != null) {
            fragment.refreshIfError();
        }
    }

    /**
     * 替换列表中的用户项
     *
     * @param updatedUser 更新后的用户信息
     */
    private void replaceUserItem(User updatedUser) {
        // Takes the last User found in the list; removing and inserting at the same index swaps it
        // in place. With no User in the list nothing changes.
        int replacePosition = -1;
        for (int i = 0; i < dataItems.size(); i++) {
            Object dataModel = dataItems.get(i);
            if (dataModel instanceof User) {
                replacePosition = i;
            }
        }

        if (replacePosition != -1) {
            dataItems.remove(replacePosition);
            adapter.notifyItemRemoved(replacePosition);

            dataItems.add(replacePosition, updatedUser);
            adapter.notifyItemInserted(replacePosition);
        }
    }

    private void onFansGroupClick(FansGroupItemModel fansGroupItemModel) {
        //粉丝群点击加入群聊，跳转至群聊界面
        String imGroupId = fansGroupItemModel.getImGroupId();
        String fansGroupId = fansGroupItemModel.getId();
        String uid = fansGroupItemModel.getTeacher().getUid();
        int isJoined = fansGroupItemModel.join();

        // Only the ids and the join flag go into GroupInfo; the teacher uid is passed to enter
        // separately.
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setImGroupId(imGroupId);
        groupInfo.setId(fansGroupId);
        groupInfo.setIsJoin(isJoined);

        headerPresenter.enter(groupInfo, uid, EnterFrom.UCENTER);
        PageEventTracker.trackUserPageGroupClick(fansGroupId);
    }

    private void onFansGroupTitleClick(UCenterUserTitleModel titleModel) {
        // Opens the full fan-group list of the viewed user.
        associationService.routeFansGroupList(user.getId());
    }

    private void onUserItemClick(User user) {
        // Tapping the user item runs the same follow toggle as the follow button, with the
        // instance the binder hands back.
        followUser(user);
    }

    private void onPlaceholderRetry() {
        // Type 1 is shown at index 1 only until reloadFirstPage clears the list right after.
        placeholderModel.setType(1);
        adapter.notifyItemChanged(1);
        reloadFirstPage(false);
    }

    private void onCloseClick(View v) {
        closePage();
    }

    private void onRetryClick(View v) {
        reloadFirstPage(true);
    }

    private void onError(Throwable throwable) throws Exception {
        // Used only for the invite request; shows the throwable's message as a toast.
        ToastUtils2.showToast(activity, throwable.getMessage());
    }

    private void onInviteResult(HttpModel model) throws Exception {
        if (model == null || !model.success() || model.getData() == null) {
            ToastUtils2.showToast(activity, model.getMsg());
            return;
        }
        final String id = ((InviteAlloyPlateModel) model.getData()).getAlloyPlateId();
        // An empty id means the invite was sent; a non-empty id means a composition already
        // exists.
        if (TextUtils.isEmpty(id)) { // 邀请成功，开始倒计时
            ToastUtils2.showToast(activity, R.string.ucenter_invite_success_txt);
            inviteState = 2;
            // Countdown is in seconds and converted to milliseconds in updateInviteState.
            updateInviteState(((InviteAlloyPlateModel) model.getData()).getCountdown());
        } else { // 已有合盘，查看详情
            // Label is set directly here; the state and id are stored, then the detail page opens
            // at once.
            setInviteButtonText(activity.getResources().getString(R.string.ucenter_check_composition_detail));
            alloyPlateId = ((InviteAlloyPlateModel) model.getData()).getAlloyPlateId();
            inviteState = 3;
            openCompositionDetail();
        }
    }

    private void onAlloyStatusResult(HttpModel model) throws Exception {
        // Any failure is ignored and the current invite state is kept.
        if (model == null || !model.success() || model.getData() == null) {
            return;
        }
        UserPageAlloyStatusModel status = (UserPageAlloyStatusModel) model.getData();
        // Server status replaces the local state; a status of 2 restarts the countdown with the
        // returned seconds.
        inviteState = status.getStatus();
        alloyPlateId = status.getAlloyPlateId();
        updateInviteState(status.getCountdown());
    }

    /**
     * user.isFollow() still holds the state before the request, so true means an unfollow. E.g.
     * not followed with 10 fans: broadcast true, fans become 11, then the flag flips to true.
     */
    private void onFollowResult(User user, HttpModel model) {
        if (BaseClient.isSuccess(model)) {
            Intent intent = new Intent();
            // 传递修改的用户ID
            intent.putExtra("extra_user_id", user.getId());

            int fansCount = user.getFansCount();
            if (user.isFollow()) {
                intent.putExtra("extra_user_is_follow", false);
                ToastUtils2.showToast(activity, R.string.ucenter_user_cancel_follow_tip_success);
                user.setFansCount(fansCount - 1);
            } else {
                intent.putExtra("extra_user_is_follow", true);
                LoginStatistics.reportFollowUser(UserFollowSourceEnum.UCENTER, user.getId());
                ToastUtils2.showToast(activity, R.string.ucenter_user_follow_tip_success);
                user.setFansCount(fansCount + 1);
            }
            // 发送广播修改其他页面显示
            BroadcastUtils.sendBroadcast4("action_modify_follow_user_state", intent);

            // Flipped only now because the branches above read the old flag; copying onto
            // this.user keeps the page's user in step when the clicked instance is a different
            // object.
            user.setFollow(!user.isFollow());
            this.user.setFollow(user.isFollow());

            //更新关注按钮状态
            updateFollowButton(this.user.isFollow());

            // Rebinds only position 0, the user item, to show the new fans count and follow state.
            adapter.notifyItemRangeChanged(0, 1);
        } else {
            ToastUtils2.showToast(activity, R.string.base_net_error);
        }
    }

    private void requestInvite() {
        // Success goes to onInviteResult, errors to onError as a toast.
        UcenterApi.inviteAlloyPlate(activity,
                TAG,
                user.getId())
                .compose(SchedulerUtil.ioToMain())
                .as(LifecycleUtil.bindLifecycle(activity))
                .subscribe(
                        this::onInviteResult,
                        this::onError
                );
    }

    private void bindHeader(User user) {
        // isMine must be set before titles are built and the title linker runs, which is why
        // bindHeader precedes adapter setup.
        isMine = user.isMine();
        String title;
        if (isMine) {
            title = activity.getString(R.string.ucenter_main_title, selfLabel);
            // Own page gets an edit icon in the top bar that opens profile editing for a result.
            topBar.addRightImageView(R.drawable.base_topview_more_black, R.id.ucenter_topbar_item_right_edit)
                    .setOnClickListener(view -> {
                        NavigationHelper.navigateForResult("/login/user/information/edit");
                    });
            topBar.setTitle(title);
            nameView.setText(title);
        } else {
            title = activity.getString(R.string.ucenter_main_title, user.getNickname());
            topBar.setTitle(title);
            nameView.setText(this.user.getNickname());
        }

        ImageLoader2.getInstance().loadImage(activity, this.user.getAvatar(), avatarView, -1);
    }

    private void bindButtons(User user) {
        // Own page hides the buttons and zeroes the status view's bottom margin; teacher pages
        // hide them too, and only other pages get the follow state.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) statusView.getLayoutParams();
        if (user.isMine()) {
            bottomButtons.setVisibility(View.GONE);
            params.bottomMargin = 0;
        } else {
            bottomButtons.setVisibility(user.isTeacher() ? View.GONE : View.VISIBLE);
            updateFollowButton(user.isFollow());
        }
    }


    /**
     * Errors are swallowed, leaving the button as it was. Called on setup and from
     * compoundStateReceiver.
     */
    private void requestAlloyStatus() {
        UcenterApi.getAlloyPlateStatus(activity,
                TAG,
                user.getId())
                .compose(SchedulerUtil.ioToMain())
                .as(LifecycleUtil.bindLifecycle(activity))
                .subscribe(
                        this::onAlloyStatusResult,
                        throwable -> { }
                );
    }

    /**
     * Sends the current follow flag with the id; the result reaches onFollowResult with the same
     * user instance. Nothing happens when no mine service is available.
     */
    private void followUser(User user) {
        PageEventTracker.trackUserPageFollow();
        if (mineService != null) {
            mineService.reqFollow(activity, getClass().getName(),
                    Collections.singletonList(user.getId()),
                    user.isFollow(),
                    model -> onFollowResult(user, model));
        }
    }

    /**
     * Finishing the activity does not stop a CountDownTimer, so it is cancelled here as well.
     */
    private void closePage() {
        if (activity != null) {
            activity.finish();
        }

        if (inviteTimer != null) {
            inviteTimer.cancel();
            inviteTimer = null;
        }
    }

    /**
     * True only when neither model carries a non-null list; empty lists count as present, e.g.
     * topics with an empty list and fans null gives false.
     */
    private boolean isBothListsEmpty(HttpModel<HttpListModel<TopicAllItemModel>> userTopicModels, HttpModel<HttpListModel<FansGroupItemModel>> userFansGroupModels) {
        return !(userTopicModels != null &&
                userTopicModels.getData() != null &&
                userTopicModels.getData().getList() != null ||
                userFansGroupModels != null &&
                        userFansGroupModels.getData() != null &&
                        userFansGroupModels.getData().getList() != null);
    }

    public void setupRecyclerView() {
        // Without a user the page closes and nothing else is set up; adapter stays null, which
        // onTopicAdded and onTopicDeleted check.
        if (user == null) {
            closePage();
            return;
        }

        // Alloy status is requested at once, independent of list loading.
        requestAlloyStatus();

        LinearLayoutManager layoutManager;

        // 顶部栏返回按钮关闭页面
        topBar.getBackView().setOnClickListener(this::onCloseClick);
        bindHeader(user);
        bindButtons(user);

        adapter = new RAdapter();

        adapter.register(UserPlaceholderModel.class, new UserPlaceholderViewBinder(() -> onPlaceholderRetry()));
        adapter.register(User.class, new UserInfoViewBinder(activity, user -> onUserItemClick(user)));

        // Two layouts for one title type: the linker returns 1 when the text equals the dynamic
        // title and 0 otherwise, so only the fan-group title has a click handler.
        adapter.register(UCenterUserTitleModel.class)
                .to(
                        new UserTitleItem.TitleViewBinder(R.layout.ucenter_user_fans_group_title_item, model -> onFansGroupTitleClick(model)),
                        new UserTitleItem.TitleViewBinder(R.layout.ucenter_user_dynamic_title_item, null))
                .withLinker((Linker<UCenterUserTitleModel>) (index, model) -> {
                    // Rebuilds the dynamic title with the same isMine rule used when the title
                    // model was created.
                    String UID2 = activity.getString(R.string.ucenter_dynamic_user, isMine ? selfLabel : UserHomePresenter.this.user.getNickname());
                    return model.titleString.equals(UID2) ? 1 : 0;
                });
        adapter.register(BaseCardTopModel.class, new BaseCardTopViewBinder());
        adapter.register(BaseCardBottomModel.class, new BaseCardBottomViewBinder());
        adapter.register(FansGroupItemModel.class, new FansGroupItemViewBinder(activity, this::onFansGroupClick));
        // 包括帖子、观点、动态一起注册
        adapter.register(TopicAllItemModel.class)
                .to(new UserTopicViewBinder(activity), new UserTopicAnswerViewBinder(activity), new DynamicPostViewBinder(R.layout.topic_dynamic_item_post, activity, new DynamicItemClickHandler(EnterFrom.UCENTER, uCenterService, activity), false, false), new DynamicRepostViewBinder(R.layout.topic_dynamic_item_repost, activity, new DynamicItemClickHandler(EnterFrom.UCENTER, uCenterService, activity), false, false))
                .withLinker((index, model) -> {
                    // funcType picks the binder: topic 0, viewpoint 1, dynamic post 2, repost 3;
                    // unknown types fall back to the topic binder.
                    if ("publish_topic".equals(model.getFuncType())) {
                        return 0;
                    } else if ("publish_viewpoint".equals(model.getFuncType())) {
                        return 1;
                    } else if ("dynamic_publish".equals(model.getFuncType())) {
                        return 2;
                    } else if ("dynamic_repost".equals(model.getFuncType())) {
                        return 3;
                    }
                    return 0;
                });
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter renders dataItems itself, so later edits to that list show after their
        // notify calls.
        adapter.setItems(dataItems);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // Position 0 is the user item; while it is first visible, or nothing is laid
                    // out (-1), topBar shows. Otherwise topView replaces it and topBar turns
                    // invisible but keeps its space.
                    if (firstItemPosition < 1) {
                        topView.setVisibility(View.GONE);
                        topBar.setVisibility(View.VISIBLE);
                    } else {
                        topView.setVisibility(View.VISIBLE);
                        topBar.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // Profile updates swap the user item in place without reloading the list.
        UserInfoObserver.observe(lifecycleOwner, user -> {
            replaceUserItem(user);
        });

        // Full load with the loading view, then the broadcast receivers are registered.
        reloadFirstPage(true);
        loadHeaderPresenter();
    }

    /**
     * Stops the fan-group helper's IM listening.
     */
    void stopHeaderPresenter() {
        if (headerPresenter != null) {
            headerPresenter.unregisterImListener();
        }
    }

    public void onRewardCoin(IMUserRewardCoinModel model) {
        if (headerPresenter != null) {
            // Passes IM reward events on to the fan-group helper.
            headerPresenter.dispatchReward(model);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Pre-increment: e.g. currentPage 2 with totalPage 2 becomes 3 and ends paging; the number
        // is not stepped back here, and reloadFirstPage resets it.
        if (++this.currentPage > this.totalPage) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadTopics();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // A pull within ten seconds of the last content load only closes the header after 1200 ms,
        // with no request.
        if (System.currentTimeMillis() - this.lastRefreshTime > 10 * 1000) {
            reloadFirstPage(false);
        } else {
            this.refreshLayout.finishRefresh(1200);
        }
    }

    void onTopicAdded(TopicAllItemModel model) {
        // Ignored before setup, or when setup stopped early.
        if (user == null || dataItems == null || adapter == null) {
            return;
        }
        // Only topics by the page's user are inserted.
        if (!model.getUser().getId().equals(user.getId())) {
            return;
        }
        // Inserted before the first topic, at the top of the dynamic section below its title; e.g.
        // user, title, topic A gives position 2.
        int position = -1;
        for (Object obj : dataItems) {
            if (obj instanceof TopicAllItemModel) {
                position = dataItems.indexOf(obj);
                break;
            }
        }

        // 未找到
        if (position == -1) {
            // With no topic in the list there is no dynamic title either, so the page reloads to
            // build one.
            reloadFirstPage(false);
            return;
        }

        dataItems.add(position, model);
        adapter.notifyItemInserted(position);
    }

    void onTopicDeleted(TopicAllItemModel model) {
        if (user == null || dataItems == null || adapter == null) {
            return;
        }
        // Removes the first topic with the same id; unknown ids are ignored, and the dynamic title
        // stays when the last topic goes.
        int position = -1;
        for (Object obj : dataItems) {
            if (obj instanceof TopicAllItemModel) {
                if (((TopicAllItemModel) obj).getId().equals(model.getId())) {
                    position = dataItems.indexOf(obj);
                    break;
                }
            }
        }
        // 未找到
        if (position == -1) {
            return;
        }
        dataItems.remove(position);
        adapter.notifyItemRemoved(position);
    }


    /**
     * Countdown for invite state 2: ticks show the remaining time, and finishing returns to state
     * 0 with the invite label.
     */
    private class InviteCountDownTimer extends CountDownTimer {

        public InviteCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // State is set before setInviteButtonText so the filled style is applied.
            inviteState = 0;
            setInviteButtonText(activity.getResources().getString(R.string.ucenter_invite_to_compound_txt));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are cut to whole seconds before formatting, e.g. 65400 ms
            // gives 65 s.
            inviteButton.setText(activity.getResources().getString(R.string.ucenter_has_invited_txt, Utils.formatTimeColon(millisUntilFinished / 1000)));
        }
    }

    // The fragment's calls, under the names it uses for the members above.

    void onDestroyView() {
        // Releases the IM listener and the timer when the fragment's view goes away.
        stopHeaderPresenter();
        if (inviteTimer != null) {
            inviteTimer.cancel();
            inviteTimer = null;
        }
    }

    void onDynamicPosted(TopicAllItemModel model) {
        // Forwards to onTopicAdded, including its author and setup checks.
        onTopicAdded(model);
    }

    void onDynamicDeleted(TopicAllItemModel model) {
        // Forwards to onTopicDeleted, which matches by id.
        onTopicDeleted(model);
    }
}
