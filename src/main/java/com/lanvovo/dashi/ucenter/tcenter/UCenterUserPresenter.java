/*
 * Drives a user profile page. It inflates its layout into the given root, wires a pull-to-refresh
 * list, and fills one shared Items list that backs the adapter. reload clears that list, puts the
 * user at index 0 and asks the client for the fans-group list and the topic list together.
 * handleUserData then rebuilds everything after index 0 as a status item, or as a fans-group
 * section followed by a topic section. Load-more requests arrive in onTopicListLoaded through the
 * callback set in the constructor, and those results are appended. Posts and deletions are patched
 * into the list in place by addTopicItem and removeTopicItem.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserInfoObserver;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicPostTracker;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicPostViewBinder;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicRepostViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.client.UCenterClient;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTitleBinders;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTopicAnswerViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTopicViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserInfoItem;
import com.lanvovo.dashi.ucenter.tcenter.item.StatusItem;
import com.lanvovo.dashi.ucenter.tcenter.model.ApiContracts;
import com.lanvovo.dashi.ucenter.tcenter.model.title.UCenterUserTitleModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerBottomBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerTopBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.Linker;

import mmc.image.ImageLoaderProvider;

import oms.mmc.util.OnDebouncedClickListener;

public class UCenterUserPresenter implements
        OnRefreshListener,
        OnLoadMoreListener {

  /**
   * Passed as the request tag to both client calls.
   */
  private static final String TAG = "UCenterUserHelper";
  /**
   * reload resets currentPage to this page before requesting data.
   */
  private static final int FIRST_PAGE = 1;
  private FragmentActivity activity;
  private LifecycleOwner owner;
  private User user;
  private RecyclerView recyclerView;
  private SmartRefreshLayout refreshLayout;
  private StatusView statusView;
  private TopBar topBar;
  private View topView;
  private ImageView avatarView;
  private TextView nameView;
  private ImageView backButton;
  private RAdapter adapter;
  private boolean isMine;
  private FansGroupEnter fansGroupHelper;
  /**
   * After reload, index 0 holds the user, and handleUserData only clears from index 1, so the
   * header row survives every rebuild.
   */
  private Items items = new Items();
  /**
   * One status row is reused for every outcome. handleUserData sets it to 2 or 3, and
   * onStateItemClick sets it to 1. The notifyItemChanged(1) calls assume it sits right after the
   * user row.
   */
  private ApiContracts stateModel = new ApiContracts();
  private UCenterFragment fragment;

  private int currentPage = FIRST_PAGE;
  private int totalPage = 1;
  /**
   * This is set only when real data is shown, so onRefresh throttles only after a successful load.
   */
  private long lastRefreshTime = 0;
  /**
   * When the profile is the viewer's own, this label replaces the nickname in the titles.
   */
  private String selfLabel = "我";
  private UCenterClient client;
  private AssociationService associationService;
  private UCenterService ucenterService;
  private View contentView;

  /**
   * Order matters here. The client callback is set before setupList triggers the first load, and
   * initViews must run before setupList because setupList uses topBar, recyclerView and
   * statusView. fansGroupHelper is assigned only after setupList has returned.
   */
  UCenterUserPresenter(
          UCenterService ucenterService,
          AssociationService associationService,
          FragmentActivity activity,
          UCenterFragment fragment,
          FrameLayout rootView,
          User user,
          LifecycleOwner owner) {
    this.activity = activity;
    this.fragment = fragment;
    this.user = user;
    this.ucenterService = ucenterService;
    this.associationService = associationService;
    this.owner = owner;
    this.client = new UCenterClient(owner);
    client.setCallback(this::onTopicListLoaded);
    // inflate with a non-null root attaches the layout and returns the root itself, so contentView
    // is rootView.
    this.contentView = LayoutInflater.from(activity).inflate(R.layout.ucenter_user_view, rootView);
    initViews(contentView);
    setupList();
    fansGroupHelper = new FansGroupEnter(contentView, fragment, new FansGroupEnter.EnterCallback() {
      @Override
      public void onDismiss() {
        // Rebuilds the page without the loading view, so group state is refetched after the entry
        // dialog closes.
        reload(false);
      }

      @Override
      public void onJoined(String groupId, String roomId) {
        // The chat room is routed only while the fragment is resumed and the service exists.
        if (associationService != null && fragment.isResumed()) {
          associationService.routerFansGroupChatRoom(groupId, roomId);
        }
      }
    }, associationService);
  }

  /**
   * 两者都返回null的时候显示错误界面, 两者列表都为空的时候显示空界面, 否则显示数据.
   *
   * @param dynamicData    话题列表
   * @param fansGroupsData 粉丝团列表
   */
  @SuppressWarnings("unchecked")
  private void handleUserData(
          HttpModel<HttpListModel<TopicAllItemModel>> dynamicData,
          HttpModel<HttpListModel<FansGroupItemModel>> fansGroupsData) {
    // The loading and refresh indicators end first, so every branch below leaves the page out of
    // its loading state.
    statusView.showContent();
    refreshLayout.finishRefresh();
    // This requires at least one item, which reload guarantees by adding the user before loadData.
    Object lastItem = items.get(items.size() - 1);
    // A null list means failure, while an empty list means no data. For example, an empty
    // fans-group list with a null topic response is not both-null, so the next branch shows state
    // 3.
    if (isBothEmpty(dynamicData, fansGroupsData)) {
      // 两者均返回null, 说明列表请求失败, 显示请求失败UI
      if (lastItem instanceof User) {
        // 当前只有用户信息. 添加一个请求失败的item以显示UI
        stateModel.setState(2);
        items.add(stateModel);
        adapter.notifyDataSetChanged();
      } else if (lastItem instanceof ApiContracts) {
        stateModel.setState(2);
        adapter.notifyItemChanged(1);
      }
    } else if ((dynamicData == null || dynamicData.getData() == null || ListUtils.isEmpty(dynamicData.getData().getList()))
            && (fansGroupsData == null || fansGroupsData.getData() == null || ListUtils.isEmpty(fansGroupsData.getData().getList()))) {
      // 无动态也无粉丝团, 显示空页面
      if (lastItem instanceof User) {
        // 当前只有用户信息. 添加一个空页面
        stateModel.setState(3);
        items.add(stateModel);
        adapter.notifyDataSetChanged();
      } else if (lastItem instanceof ApiContracts) {
        stateModel.setState(3);
        adapter.notifyItemChanged(1);
      }
    } else {
      // 有数据
      HttpListModel<TopicAllItemModel> dynamicData1 = dynamicData == null ? null : dynamicData.getData();
      // Without a pager, totalPage is set to currentPage. For example, 1 and 1 give 1 > 1 as
      // false, so load-more reports no more data.
      com.talvavan.lingjidashi.base.lib.httpcallback.Pager pager1 = dynamicData1 == null ? null : dynamicData1.getPager();
      if (pager1 == null) {
        totalPage = currentPage;
      } else {
        currentPage = pager1.getCurrentPage();
        totalPage = pager1.getTotalPage();
      }

      if (items.size() > 1) {
        // Clearing the subList view removes the status row or the old sections in place, keeping
        // the user row.
        List<Object> subList = items.subList(1, items.size());
        subList.clear();
      }
      // The fans-group section is built as a title, a top corner card, the groups, and then a
      // bottom corner card.
      List<FansGroupItemModel> groupData = (fansGroupsData == null || fansGroupsData.getData() == null)
              ? null : fansGroupsData.getData().getList();
      if (!ListUtils.isEmpty(groupData)) {
        String title = activity.getString(R.string.ucenter_fans_group_user, isMine ? selfLabel : user.getNickname());
        items.add(new UCenterUserTitleModel(title));
        items.add(new BaseCardTopModel());
        items.addAll(groupData);
        items.add(new BaseCardBottomModel());
      }

      List<TopicAllItemModel> longItemModels = dynamicData1 == null ? null : dynamicData1.getList();
      if (!ListUtils.isEmpty(longItemModels)) {
        // This string must equal the one the title Linker builds in setupList. Otherwise this
        // title is bound with the fans-group title layout.
        String title = activity.getString(R.string.ucenter_dynamic_user, isMine ? selfLabel : user.getNickname());
        items.add(new UCenterUserTitleModel(title));
        items.addAll(longItemModels);
      }
      adapter.notifyDataSetChanged();


      // More pages keep load-more enabled. The last page switches the footer to no-more-data.
      if (totalPage > currentPage) {
        refreshLayout.finishLoadMore(true);
      } else {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }

      lastRefreshTime = System.currentTimeMillis();
    }
  }

  /**
   * 加载当前页的话题列表
   */
  private void loadDynamicList() {
    client.fetchTopics(activity, TAG, user.getId(), currentPage);
  }

  // 获取粉丝团和话题两个接口的数据
  private void loadData() {
    // Expects the fans-group result at index 0 and the topic result at index 1. Each is kept only
    // when its data is an HttpListModel, and anything else is passed on as null.
    client.loadHomeData(activity, TAG, user.getId(), new UCenterClient.TopicListCallback() {

      @Override
      public void onResult(List<HttpModel<? extends HttpListModel<? extends Serializable>>> list) {
        HttpModel<HttpListModel<TopicAllItemModel>> dynamicData = null;
        HttpModel<HttpListModel<FansGroupItemModel>> fansGroupsData = null;
        if (list != null) {
          // 第一个结果是粉丝团列表, 第二个结果是话题列表
          if (list.get(0) != null && list.get(0).getData() instanceof HttpListModel) {
            fansGroupsData = (HttpModel<HttpListModel<FansGroupItemModel>>) list.get(0);
          }
          if (list.get(1) != null && list.get(1).getData() instanceof HttpListModel) {
            dynamicData = (HttpModel<HttpListModel<TopicAllItemModel>>) list.get(1);
          }
        }

        handleUserData(dynamicData, fansGroupsData);
      }
    });
  }

  /**
   * Shared by the initial load, retry, pull refresh, dialog dismiss, status tap and the first
   * added topic. Only the initial load and retry show the loading view.
   */
  private void reload(boolean isShowLoading) {
    items.clear();
    if (isShowLoading) {
      statusView.showLoading();
    }
    currentPage = FIRST_PAGE;
    items.add(user);
    adapter.notifyDataSetChanged();
    loadData();
  }

  /**
   * Tells the fragment to refresh before the page is appended.
   */
  private void onTopicListLoaded(HttpModel<HttpListModel<TopicAllItemModel>> model) {
    notifyFragmentRefresh();
    handleTopicList(model);
  }

  private void initViews(View view) {
    refreshLayout = view.findViewById(R.id.base_refresh_layout);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
    recyclerView = view.findViewById(R.id.base_refresh_list);
    statusView = view.findViewById(R.id.base_state_container);
    topBar = view.findViewById(R.id.top_bar);
    topView = view.findViewById(R.id.top_view);
    backButton = topView.findViewById(R.id.back);
    // The back button inside topView closes the activity, with repeated taps debounced.
    backButton.setOnClickListener(new OnDebouncedClickListener() {
      @Override
      protected void onDebouncedClick(View v) {
        close();
      }
    });
    avatarView = topView.findViewById(R.id.avatar);
    nameView = topView.findViewById(R.id.name);
    statusView.setOnRetryClickListener(this::onRetryClick);
    // Both bars are adapted to the status bar because they swap visibility while scrolling.
    StatusBarUtils.adaptStatusBar(activity, topBar);
    StatusBarUtils.adaptStatusBar(activity, topView);
  }

  private void notifyFragmentRefresh() {
    if (fragment != null) {
      fragment.refreshIfNeeded();
    }
  }

  private void handleTopicList(HttpModel<HttpListModel<TopicAllItemModel>> model) {
    // A missing list rolls the page back so the next load-more asks for the same page again. For
    // example, onLoadMore moves to 2, the request fails, the page returns to 1, and the next
    // load-more asks for 2 again.
    if ((model == null || model.getData() == null || model.getData().getList() == null)) {
      currentPage--;
      refreshLayout.finishLoadMore(false);
    } else if (model.getData().getList().isEmpty()) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      HttpListModel<TopicAllItemModel> data1 = model.getData();
      com.talvavan.lingjidashi.base.lib.httpcallback.Pager pager1 = data1.getPager();
      if (pager1 == null) {
        totalPage = currentPage;
      } else {
        currentPage = pager1.getCurrentPage();
        totalPage = pager1.getTotalPage();
      }
      List<TopicAllItemModel> longItemModels = data1.getList();
      // The start position is read before adding, so the inserted range begins at the old count.
      int positionStart = adapter.getItemCount();
      items.addAll(longItemModels);
      adapter.notifyItemRangeInserted(positionStart, longItemModels.size());

      if (totalPage > currentPage) {
        refreshLayout.finishLoadMore(true);
      } else {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }

    }
  }

  /**
   * 替换用户信息
   *
   * @param newUser 新的用户信息
   */
  @SuppressWarnings("SuspiciousMethodCalls")
  private void replaceUserItem(User newUser) {
    // The loop does not break, so index ends up as the last User in the list.
    int index = -1;
    for (int i = 0; i < items.size(); i++) {
      Object object = items.get(i);
      if (object instanceof User) {
        index = i;
      }
    }

    if (index != -1) {
      // The item is removed and re-inserted at the same index, so the header row is redrawn with
      // the new user.
      items.remove(index);
      adapter.notifyItemRemoved(index);

      items.add(index, newUser);
      adapter.notifyItemInserted(index);
    }
  }

  private void joinFansGroup(FansGroupItemModel model) {
    // The IM group id becomes the room id and the model id becomes the group id. The owner is the
    // teacher's uid.
    String roomId = model.getImGroupId();
    String groupId = model.getId();
    String ownerId = model.getTeacher().getUid();

    GroupInfo groupInfo = new GroupInfo();
    groupInfo.setImGroupId(roomId);
    groupInfo.setId(groupId);
    groupInfo.setIsJoin(model.join());

    // Entry is delegated to fansGroupHelper, then the click is tracked by group id.
    fansGroupHelper.enter(groupInfo, ownerId, EnterFrom.UCENTER);
    PageEventTracker.trackUserPageGroupClick(groupId);
  }

  private void openFansGroupList(UCenterUserTitleModel model) {
    // Routes by the profile user's id, whichever title was tapped.
    associationService.routeFansGroupList(user.getId());
  }

  private void onStateItemClick() {
    // The row is marked 1 and redrawn before reload clears the list and requests again.
    stateModel.setState(1);
    adapter.notifyItemChanged(1);
    reload(false);
  }

  private void onBackClick(View view) {
    close();
  }

  private void onRetryClick(View view) {
    reload(true);
  }

  private void bindUserInfo(User user) {
    // isMine is set here and later read by the section titles and the title Linker.
    isMine = user.isMine();
    if (isMine) {
      String ucenterTitle = activity.getString(R.string.ucenter_main_title, selfLabel);
      // Only the viewer's own profile gets an edit button that navigates to the user edit route.
      topBar.addRightImageButton(
              R.drawable.base_topview_more_black, R.id.ucenter_topbar_item_right_edit)
              .setOnClickListener(v -> NavigationHelper.navigate("/login/user/information/edit"));
      topBar.setTitle(ucenterTitle);
      nameView.setText(ucenterTitle);
    } else {
      topBar.setTitle(activity.getString(R.string.ucenter_main_title, user.getNickname()));
      nameView.setText(user.getNickname());
    }
    ImageLoaderProvider.getImageLoader().displayImage(activity, user.getAvatar(), avatarView, -1);
  }

  private void close() {
    if (activity != null) {
      activity.finish();
    }
  }

  @SuppressWarnings("SameParameterValue")
  private boolean isBothEmpty(
          HttpModel<HttpListModel<TopicAllItemModel>> model0,
          HttpModel<HttpListModel<FansGroupItemModel>> model1) {
    // True only when both lists are null. Empty but non-null lists return false.
    boolean bothEmpty = (model0 == null || model0.getData() == null || model0.getData().getList() == null)
            && (model1 == null || model1.getData() == null || model1.getData().getList() == null);
    if (bothEmpty)
      return true;
    return false;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void setupList() {
    // Without a user, the activity is closed and the adapter stays null. addTopicItem and
    // removeTopicItem check for this before doing anything.
    if (user == null) {
      close();
      return;
    }

    topBar.getRightImageButton().setOnClickListener(this::onBackClick);
    bindUserInfo(user);

    adapter = new RAdapter();

    adapter.register(ApiContracts.class, new StatusItem(this::onStateItemClick));
    adapter.register(User.class, new UserInfoItem(activity, user -> {
    }));
    // Index 0 is the fans-group title, whose tap opens the group list. Index 1 is the topic title,
    // with no click.
    adapter.register(UCenterUserTitleModel.class).to(
            new UserTitleBinders.TitleBinder(R.layout.ucenter_user_fans_group_title_item, this::openFansGroupList),
            new UserTitleBinders.TitleBinder(R.layout.ucenter_user_dynamic_title_item, null))
            .withLinker(new Linker<UCenterUserTitleModel>() {
              @Override
              public int index(int position, @NonNull UCenterUserTitleModel order) {
                // The string is rebuilt the same way as in handleUserData, so equality picks the
                // topic title layout.
                String title = activity.getString(R.string.ucenter_dynamic_user, isMine ? selfLabel : user.getNickname());
                if (order.titleString.equals(title)) {
                  return 1;
                } else {
                  return 0;
                }
              }
            });

    adapter.register(BaseCardTopModel.class, new CornerTopBinder());
    adapter.register(BaseCardBottomModel.class, new CornerBottomBinder());

    adapter.register(FansGroupItemModel.class, new FansGroupItemViewBinder(activity, this::joinFansGroup));

    adapter.register(TopicAllItemModel.class).to(
            new UserTopicViewBinder(activity),
            new UserTopicAnswerViewBinder(activity),
            new DynamicPostViewBinder(R.layout.topic_dynamic_item_post, activity, new DynamicPostTracker(EnterFrom.UCENTER, ucenterService, activity), false, true),
            new DynamicRepostViewBinder(R.layout.topic_dynamic_item_repost, activity, new DynamicPostTracker(EnterFrom.UCENTER, ucenterService, activity), false, false))
            .withLinker((index, item) -> {
              // funcType chooses the binder. For example, "dynamic_repost" maps to 3, the repost
              // binder, and unknown types fall back to 0, the topic binder.
              if ("publish_topic".equals(item.getFuncType())) {
                return 0;
              } else if ("publish_viewpoint".equals(item.getFuncType())) {
                return 1;
              } else if ("dynamic_publish".equals(item.getFuncType())) {
                return 2;
              } else if ("dynamic_repost".equals(item.getFuncType())) {
                return 3;
              }
              return 0;
            });
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(layoutManager);
    adapter.setItems(items);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
        if (layoutManager1 instanceof LinearLayoutManager) {
          LinearLayoutManager ll = (LinearLayoutManager) layoutManager1;
          int position = ll.findFirstVisibleItemPosition();
          // Once the user row at position 0 scrolls out of view, the compact avatar bar replaces
          // the top bar. Scrolling back reverses this.
          if (position >= 1) {
            topView.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.INVISIBLE);
          } else {
            topView.setVisibility(View.GONE);
            topBar.setVisibility(View.VISIBLE);
          }
        }
      }
    });

    // When the observed user changes, the header row is swapped in place.
    UserInfoObserver.observe(owner, newUser -> replaceUserItem(newUser));
    // Starts the first load with the loading view shown.
    reload(true);
  }

  void release() {
    // Unregisters the IM listener held by fansGroupHelper.
    if (fansGroupHelper != null) {
      fansGroupHelper.unregisterImListener();
    }
  }

  public void onRewardCoin(IMUserRewardCoinModel model) {
    if (fansGroupHelper != null) {
      // Reward events from IM are forwarded to the fans-group helper.
      fansGroupHelper.dispatchReward(model);
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // The page is incremented before the check. For example, with currentPage 3 and totalPage 3,
    // it becomes 4, which is greater than 3, so the footer shows no more data and no request is
    // sent. currentPage stays at 4 until reload resets it.
    currentPage++;
    if (currentPage > totalPage) {
      this.refreshLayout.finishLoadMoreWithNoMoreData();
      return;
    }
    loadDynamicList();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Within 10 seconds of the last data load, no request is made, and the refresh indicator
    // simply closes after 1200 ms.
    if (System.currentTimeMillis() - lastRefreshTime > 10 * 1000) {
      reload(false);
    } else {
      this.refreshLayout.finishRefresh(1200);
    }
  }

  void addTopicItem(TopicAllItemModel item) {
    if (user == null || items == null || adapter == null) {
      return;
    }
    // Topics by other users are ignored.
    if (!item.getUser().getId().equals(user.getId())) {
      return;
    }
    int index = -1;
    // The new item goes before the first existing topic, so it appears at the top of the topic
    // section, below its title.
    for (Object object : items) {
      if (object instanceof TopicAllItemModel) {
        index = items.indexOf(object);
        break;
      }
    }
    // If there is no topic yet, the section and its title do not exist, so the whole page is
    // rebuilt instead.
    if (index == -1) {
      reload(false);
    } else {
      items.add(index, item);
      adapter.notifyItemInserted(index);
    }
  }

  void removeTopicItem(TopicAllItemModel item) {
    if (user == null || items == null || adapter == null) {
      return;
    }
    int index = -1;
    for (Object object : items) {
      // The item is matched by topic id, and only the first match is removed.
      if (object instanceof TopicAllItemModel && ((TopicAllItemModel) object).getId().equals(item.getId())) {
        index = items.indexOf(object);
        break;
      }
    }
    if (index == -1) {
      return;
    }
    items.remove(index);
    adapter.notifyItemRemoved(index);
  }

  void onDynamicPost(TopicAllItemModel item) {
    // Adding a post delegates to addTopicItem.
    addTopicItem(item);
  }

  void onDynamicDelete(TopicAllItemModel item) {
    // Deleting a post delegates to removeTopicItem.
    removeTopicItem(item);
  }
}
