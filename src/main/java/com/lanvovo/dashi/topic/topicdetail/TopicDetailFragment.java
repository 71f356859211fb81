/*
 * Shows a topic's header card and its paged answer list in one RecyclerView, and keeps that list
 * in step with broadcasts sent when the topic, its follow state or its answers change on other
 * screens. onPrepare reads the topic id from the arguments and creates a TopicClient whose
 * answer-list results arrive in onAnswerList. onBindView builds an adapter over the shared items
 * list, with one binder per row model. onAnswerList rebuilds items on page 1 and appends to it on
 * later pages, while currentPage, totalPage and answerCount track paging. The six receivers are
 * registered in onCreate and removed in onDestroy; each edits items in place and notifies the
 * adapter of the exact position it changed.
 */
package com.lanvovo.dashi.topic.topicdetail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicClient;
import com.lanvovo.dashi.topic.TopicNavigator;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicAnswerListModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicDescModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicErrorTipModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicFollowStateModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicInviteModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicNoAnswerModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicTagModel;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicAnswerErrorTipViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicAnswerFollowStateViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicAnswerInviteViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicTagViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicTitleViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.NoAnswerViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicDescViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicAnswerUserViewBinder;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerBottomBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerTopBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.Space;
import com.talvavan.lingjidashi.base.lib.list.empty.SpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Field;
import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.AppHelper;

/**
 * 功能：话题详情
 */
public class TopicDetailFragment extends BaseLingJiFragment implements TopicClient.AnswerListListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * Passed as the tag of every TopicClient request made here.
     */
    private static final String TAG = "TopicDetailFragment";
    private static final int PAGE_SIZE = 5;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    /**
     * The one list the adapter reads. Every insert, remove or change must be followed by a notify
     * call at the same index, or the RecyclerView's positions drift from the data.
     */
    private Items items = new Items();
    private RAdapter adapter;

    private View moreView;
    private PopupMenu moreMenu;
    private TextView answerView;
    private ImageView shareView;
    private View addViewLayout;

    private String topicId;
    /**
     * Stays null until the first page loads successfully. onClick returns early while it is null,
     * because the menu and answer actions read its fields.
     */
    private TopicDetailModel topicDetail;
    /**
     * followStateModel and descModel are the very instances placed in items, so items.indexOf can
     * find their rows again when a receiver updates them.
     */
    private TopicFollowStateModel followStateModel;
    private TopicDescModel descModel;

    /**
     * Pages are 1-based. loadNextPage increments this before it requests, and onAnswerList
     * decrements it on error. Example: page 2 is loaded and totalPage is 3; load-more sets 3, the
     * request fails, and the value goes back to 2.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * Time of the last successful first-page rebuild, used by onRefresh to skip reloads that come
     * within 5 seconds.
     */
    private long lastLoadTime = 0;
    private TopicClient topicClient;
    /**
     * Starts as the pager's total count and is then moved by one by the add and delete receivers,
     * which write it into the header model.
     */
    private int answerCount = 0;
    /**
     * A negative sentinel. The edit, like and delete receivers act only when this is >= 0, which
     * happens once openAnswerDetail has stored a tapped row.
     */
    private int currentAnswerIndex = -10000;
    private TopicAllItemModel currentAnswer;
    /**
     * Position of the first answer row. answerAddReceiver inserts new answers here, so they appear
     * at the top of the answers, below the header card.
     */
    private int firstAnswerIndex = 1;

    /**
     * Set by the generated injector. It can be null, so every use checks it first.
     */
    @Autowired(name = "/topics/main")
    TopicService topicService;

    /**
     * 关注信息更新
     */
    private BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String extraTopicId = bundle.getString("extra_topic_id");
                boolean isFollow = bundle.getBoolean("extra_topic_is_follow");
                // Acts only when the broadcast state differs from the one shown, so a repeated
                // broadcast cannot count twice. Example: not followed with count 10, then true
                // arrives, giving 11; a second true is ignored.
                if (topicId.equals(extraTopicId) && isFollow != followStateModel.getFollow()) {
                    if (isFollow) {
                        TopicAnalytics.sendFollowTopic(extraTopicId);
                    }
                    followStateModel.setFollow(isFollow);
                    int cFollowCount = followStateModel.getFollowCount();
                    // The count moves by exactly one in the direction of the new state.
                    followStateModel.setFollowCount(isFollow ? cFollowCount + 1 : cFollowCount - 1);
                    adapter.notifyItemChanged(items.indexOf(followStateModel));
                }
            }
        }
    };

    /**
     * 话题修改信息更新
     */
    private BroadcastReceiver detailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                TopicDetailModel topicDetailModel = (TopicDetailModel) bundle.getSerializable("extra_topic_detail");
                if (topicDetailModel != null && topicId.equals(topicDetailModel.getId())) {
                    topicDetail.setDescription(topicDetailModel.getDescription());
                    topicDetail.setImages(topicDetailModel.getImages());
                    // A description row exists only if the topic had text or images when it
                    // loaded. If there is a row, it is updated in place. If not, page 1 is
                    // reloaded so the header is rebuilt with the new row. indexOf also returns -1
                    // when descModel is an instance left over from an earlier rebuild.
                    int descIndex = descModel == null ? -1 : items.indexOf(descModel);
                    if (descIndex >= 0) {
                        descModel.setDescription(topicDetailModel.getDescription());
                        descModel.setImages(topicDetailModel.getImages());
                        adapter.notifyItemChanged(descIndex);
                    } else {
                        reloadFirstPage();
                    }
                }
            }
        }
    };

    /**
     * 添加答案信息
     */
    private BroadcastReceiver answerAddReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String answerTopicId = bundle.getString("extra_topic_id");
                TopicAllItemModel answerModel = (TopicAllItemModel) bundle.getSerializable("extra_topic_answer_content");
                if (topicId.equals(answerTopicId) && answerModel != null) {
                    answerCount++;
                    // The last row is either the no-answer placeholder or an answer. With the
                    // placeholder, it is replaced and the new answer takes its position and
                    // becomes the first answer. Example: header at 0..8 and placeholder at 9; the
                    // answer goes to 9 and firstAnswerIndex becomes 9.
                    int noAnswerIndex = items.size() - 1;
                    if (items.get(noAnswerIndex) instanceof TopicNoAnswerModel) {
                        items.remove(noAnswerIndex);
                        adapter.notifyItemRemoved(noAnswerIndex);
                        items.add(answerModel);
                        adapter.notifyItemInserted(noAnswerIndex);
                        firstAnswerIndex = noAnswerIndex;
                    } else {
                        // Existing answers shift down by one, so the newest answer is shown first.
                        items.add(firstAnswerIndex, answerModel);
                        adapter.notifyItemInserted(firstAnswerIndex);
                    }
                    // Both the header row's model and topicDetail get the new count, so the header
                    // and later reads of topicDetail agree.
                    followStateModel.setAnswerCount(answerCount);
                    topicDetail.setAnswerCount(answerCount);
                    adapter.notifyItemChanged(items.indexOf(followStateModel));
                }
            }
        }
    };

    /**
     * 修改答案信息更新
     */
    private BroadcastReceiver answerEditReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String answerId = bundle.getString("extra_topic_answer_id");
                TopicAllItemModel answerModel = (TopicAllItemModel) bundle.getSerializable("extra_topic_answer_content");
                // Only the answer last opened through openAnswerDetail can be updated, at the
                // position recorded when it was tapped. It changes the same object held in items,
                // so notifying that position redraws it.
                if (currentAnswerIndex >= 0 && currentAnswer != null && currentAnswer.getId().equals(answerId)) {
                    currentAnswer.setCover(answerModel.getCover());
                    currentAnswer.setContent(answerModel.getContent());
                    adapter.notifyItemChanged(currentAnswerIndex);
                }
            }
        }
    };

    /**
     * 点赞答案信息更新
     */
    private BroadcastReceiver answerLikeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String answerId = bundle.getString("extra_topic_answer_id");
                boolean isLike = bundle.getBoolean("extra_topic_answer_like");
                // Like followReceiver, this changes state only when it differs, and adjusts the
                // like count by one.
                if (currentAnswerIndex >= 0 && currentAnswer != null && currentAnswer.getId().equals(answerId) && isLike != currentAnswer.isLiked()) {
                    currentAnswer.setLiked(isLike);
                    int oldLikeCount = currentAnswer.getLikeCount();
                    currentAnswer.setLikeCount(isLike ? oldLikeCount + 1 : oldLikeCount - 1);
                    adapter.notifyItemChanged(currentAnswerIndex);
                }
            }
        }
    };

    /**
     * 答案信息删除
     */
    private BroadcastReceiver answerDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String answerId = bundle.getString("extra_topic_answer_id");
                // Searched by id rather than through currentAnswerIndex, so the removal hits the
                // row where the answer is now.
                int answerIndex = findAnswerIndex(answerId);
                if (currentAnswerIndex >= 0 && currentAnswer != null && currentAnswer.getId().equals(answerId) && answerIndex >= 0) {
                    // The removal uses the answer's current position in the list, looked up by id.
                    items.remove(answerIndex);
                    adapter.notifyItemRemoved(answerIndex);
                    answerCount--;
                    topicDetail.setAnswerCount(answerCount);
                    followStateModel.setAnswerCount(answerCount);
                    adapter.notifyItemChanged(items.indexOf(followStateModel));
                    // When the last answer goes, the placeholder is appended at the end so the
                    // list does not end with only the header.
                    if (answerCount <= 0) {
                        items.add(new TopicNoAnswerModel());
                        adapter.notifyItemInserted(items.size() - 1);
                    }
                }
            }
        }
    };

    /**
     * 创建话题的Fragment
     *
     * @param topicId 话题ID
     * @return 话题的Fragment
     */
    public static TopicDetailFragment newInstance(String topicId) {
        Bundle bundle = new Bundle();
        // Stored under "extra_topic_id", the same key onPrepare reads back.
        bundle.putString("extra_topic_id", topicId);
        TopicDetailFragment fragment = new TopicDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // topicId stays null when no arguments were set.
            topicId = bundle.getString("extra_topic_id");
        }
        topicClient = new TopicClient(getHostActivity());
        // This fragment receives the client's answer-list results in onAnswerList. The client's
        // refresh callback goes to onDeleteComplete.
        topicClient.setAnswerListListener(this);
        topicClient.setRefreshListener(this::onDeleteComplete);
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_answer_list_detail_fragment;
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        addViewLayout = view.findViewById(R.id.add_view_layout);
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.base_refresh_list);
        // Retry shows loading and reloads page 1. The back action of the status view finishes the
        // host only while that activity is still alive.
        statusView.setOnRetryClickListener(retryListener);
        statusView.setOnRequestBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppHelper.isActivityGone(getHostActivity())) {
                    TopicDetailFragment.this.getHostActivity().finish();
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        answerView = view.findViewById(R.id.topic_answer_tv);
        shareView = view.findViewById(R.id.topic_share_tv);
        answerView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        topBar.getBackView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });
        moreView = topBar.addRightView(R.drawable.base_topview_more_black, R.id.topic_topbar_item_right_more);
        moreView.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The adapter wraps this same items instance, so the in-place edits made by the receivers
        // show up after each notify call.
        adapter = new RAdapter(items);
        adapter.register(BaseCardTopModel.class, new CornerTopBinder());
        adapter.register(BaseCardBottomModel.class, new CornerBottomBinder());
        adapter.register(TopicTagModel.class, new TopicTagViewBinder());
        // onAnswerList adds the topic title as a plain String, so any String in items is drawn by
        // the title binder.
        adapter.register(String.class, new TopicTitleViewBinder());
        adapter.register(TopicDescModel.class, new TopicDescViewBinder(getHostActivity()));
        adapter.register(TopicFollowStateModel.class, new TopicAnswerFollowStateViewBinder(topicClient));
        adapter.register(TopicErrorTipModel.class, new TopicAnswerErrorTipViewBinder());
        adapter.register(TopicInviteModel.class, new TopicAnswerInviteViewBinder(new StatusListener() {
            @Override
            public void onStatusChanged(int tag) {
                // The invite row reports tag 1 for inviting; any other tag opens the answer
                // editor.
                if (tag == 1) {
                    inviteTeacher();
                } else {
                    editAnswer();
                }
            }
        }));
        adapter.register(Space.class, new SpaceViewBinder());
        // The placeholder row opens the answer editor.
        adapter.register(TopicNoAnswerModel.class, new NoAnswerViewBinder(this::editAnswer));
        // Answer rows pass their position and model to openAnswerDetail, which the edit, like and
        // delete receivers depend on.
        adapter.register(TopicAllItemModel.class, new TopicAnswerUserViewBinder(getHostActivity(), this::openAnswerDetail));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns true for every item, so the popup treats each click as handled.
     */
    private boolean onMoreMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.topic_menu_topic_edit) {
            editTopic();
        } else if (itemId == R.id.topic_menu_topic_delete) {
            deleteTopic();
        } else if (itemId == R.id.topic_menu_topic_report) {
            topicClient.loadAnswerList(TAG, topicId);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks until a page has loaded, because showMoreMenu and editAnswer read
        // topicDetail.
        if (topicDetail == null) {
            return;
        }
        if (v == moreView) {
            showMoreMenu();
        } else if (v == answerView) {
            editAnswer();
        }
    }

    /**
     * 页面创建后，注册相应广播，订阅相应事件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the views, so updates keep arriving for the
        // fragment's whole life. Each one is paired with an unregister in onDestroy.
        BroadcastUtils.registerReceiver2(followReceiver, "action_topic_follow_success");
        BroadcastUtils.registerReceiver2(detailReceiver, "action_topic_edit_success");
        BroadcastUtils.registerReceiver2(answerAddReceiver, "action_topic_answer_add_success");
        BroadcastUtils.registerReceiver2(answerEditReceiver, "action_topic_answer_edit_success");
        BroadcastUtils.registerReceiver2(answerLikeReceiver, "action_topic_answer_like_success");
        BroadcastUtils.registerReceiver2(answerDeleteReceiver, "action_topic_answer_delete_success");
    }

    /**
     * 页面销毁时，销毁相应订阅事件
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregister(followReceiver);
        BroadcastUtils.unregister(detailReceiver);
        BroadcastUtils.unregister(answerAddReceiver);
        BroadcastUtils.unregister(answerEditReceiver);
        BroadcastUtils.unregister(answerLikeReceiver);
        BroadcastUtils.unregister(answerDeleteReceiver);
    }

    private void loadPage(int page) {
        topicClient.likeReply(TAG, topicId, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Throttles pull-to-refresh. Example: the last rebuild was at t=0; a pull at 3 s only
        // closes the spinner after 1200 ms, while a pull at 6 s reloads page 1.
        if (System.currentTimeMillis() - lastLoadTime > 5 * 1000) {
            reloadFirstPage();
        } else {
            this.refreshLayout.finishRefresh(1200);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNextPage();
    }

    @SuppressLint("RestrictedApi")
    private void showMoreMenu() {
        // The popup is built once, on first use, and reused after that.
        if (moreView != null && moreMenu == null) {
            moreMenu = new PopupMenu(getHostActivity(), moreView);
            moreMenu.inflate(R.menu.topic_answer_list_menu);
        }
        // Force the popup to show item icons through its hidden helper
        try {
            Field field = moreMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper mHelper = (MenuPopupHelper) field.get(moreMenu);
            mHelper.setForceShowIcon(true);
        } catch (Exception e) {
        }

        moreMenu.setOnMenuItemClickListener(this::onMoreMenuItemClick);
        Menu menu = moreMenu.getMenu();
        // Edit and delete are shown only when isMePublish is true; the visibility is recomputed on
        // every show.
        menu.findItem(R.id.topic_menu_topic_edit).setVisible(topicDetail.isMePublish());
        menu.findItem(R.id.topic_menu_topic_delete).setVisible(topicDetail.isMePublish());
        moreMenu.show();
    }

    @Override
    public void onAnswerList(HttpModel<TopicAnswerListModel> httpModel) {
        // Codes 1207 and 1208 switch to the not-exist state with the server's message, and return
        // before any paging state or list is touched.
        if (httpModel != null && (httpModel.getCode() == 1207 || httpModel.getCode() == 1208)) {
            statusView.showNotExist(httpModel.getMsg());
            return;
        }
        // Taken from currentPage before the pager overwrites it, so it reflects the page that was
        // requested.
        boolean isFirstPage = currentPage == 1;
        // The response counts as an error when it is null, not successful, or has no data.
        boolean isError = httpModel == null || !httpModel.success() || httpModel.getData() == null;
        refreshLayout.finishRefresh();
        if (isError) {
            if (isFirstPage) {
                // A failed first page keeps any rows already shown; the error view appears only
                // when the list is empty.
                if (items.size() <= 0) {
                    statusView.showError();
                }
            } else {
                // Undoes the increment made in loadNextPage, so a later load-more asks for the
                // same page again.
                currentPage--;
                refreshLayout.finishLoadMore(false);
            }

        } else {
            TopicDetailModel resultTopic = httpModel.getData().getTopic();
            List<TopicAllItemModel> answerList = httpModel.getData().getList();
            Pager pager = httpModel.getData().getPager();
            // Paging and the answer count are replaced from the server's pager on every success.
            currentPage = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
            answerCount = pager.getTotalCount();
            topicDetail = resultTopic;

            // Page 1 rebuilds the whole list: Space, card top, optional tags, title, optional
            // description, follow state, tip or invite, card bottom and Space, then the answers or
            // the placeholder. With tags and a description that makes 9 header rows, so the
            // answers start at 9.
            if (isFirstPage) {
                items.clear();
                if (topicDetail != null) {
                    items.add(new Space());
                    items.add(new BaseCardTopModel());
                    List<String> tags = topicDetail.getTags();
                    if (tags != null && !tags.isEmpty()) {
                        items.add(new TopicTagModel(tags));
                    }
                    items.add(topicDetail.getTitle());
                    // The description row is added only when the text is non-empty or the image
                    // list is non-empty.
                    if (!TextUtils.isEmpty(topicDetail.getDescription()) || (topicDetail.getImages() != null && !topicDetail.getImages().isEmpty())) {
                        descModel = new TopicDescModel(topicDetail.getDescription(), topicDetail.getImages());
                        items.add(descModel);
                    }

                    followStateModel = new TopicFollowStateModel(topicDetail);
                    items.add(followStateModel);

                    // Status 5 shows the disable description instead of the invite row and hides
                    // the bottom add bar. editAnswer also refuses this status.
                    if (topicDetail.getStatus() == 5) {
                        items.add(new TopicErrorTipModel(topicDetail.getDisableDescription()));
                        addViewLayout.setVisibility(View.GONE);
                    } else {
                        items.add(new TopicInviteModel());
                    }
                    items.add(new BaseCardBottomModel());
                    items.add(new Space());
                }

                if (answerList != null && !answerList.isEmpty()) {
                    // Recorded before addAll, so it points at the first answer. The placeholder
                    // branch leaves it unchanged, and answerAddReceiver sets it when it replaces
                    // the placeholder.
                    firstAnswerIndex = items.size();
                    items.addAll(answerList);
                } else {
                    items.add(new TopicNoAnswerModel());
                }

                statusView.showContent();
                // A full refresh is needed because the whole list was replaced.
                adapter.notifyDataSetChanged();
                lastLoadTime = System.currentTimeMillis();
            } else {
                if (answerList != null && !answerList.isEmpty()) {
                    // Read before addAll, so it is the insertion start.
                    int itemCount = adapter.getItemCount();
                    items.addAll(answerList);
                    adapter.notifyItemRangeInserted(itemCount, answerList.size());
                } else {
                    // An empty later page ends load-more.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            // Load-more stays enabled only while pages remain. Example: currentPage 2 of 3 keeps
            // it on; 3 of 3 marks no more data.
            if (totalPage > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            statusView.showLoading();
            reloadFirstPage();
        }
    };

    public void reloadFirstPage() {
        // Resetting to 1 makes onAnswerList treat the response as a first page and rebuild the
        // list. This is called by retry, onLoadData, onRefresh and detailReceiver.
        currentPage = 1;
        TopicDetailFragment.this.loadPage(1);
    }

    @Override
    public void onLoadData() {
        statusView.showLoading();
        reloadFirstPage();
    }

    private void loadNextPage() {
        // Increments before checking. Past totalPage, no request is made and the value is left one
        // higher until the next reload resets it. Example: totalPage 2 and currentPage 2 give 3,
        // so there is no request.
        currentPage++;
        if (currentPage > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadPage(currentPage);
    }

    public void onDeleteComplete() {
        // Broadcasts the deleted topic's id so that other screens can react, shows a toast and
        // closes the host activity.
        Intent intent = new Intent();
        intent.putExtra("extra_topic_id", topicId);
        BroadcastUtils.sendBroadcast4("action_topic_delete_success", intent);
        ToastUtils2.showToast(getHostActivity(), R.string.topic_delete_success_tip);
        getHostActivity().finish();
    }

    private void editTopic() {
        // Returns without acting when checkLoginAndRedirect returns true; editAnswer uses the same
        // guard.
        if (checkLoginAndRedirect()) {
            return;
        }
        TopicNavigator.publishTopic(topicDetail);
    }

    private void deleteTopic() {
        if (checkLoginAndRedirect()) {
            return;
        }
        if (topicClient != null) {
            topicClient.subscribeTopic(TAG, topicId);
        }
    }

    private void openAnswerDetail(int position, TopicAllItemModel answerModel) {
        // Records the tapped row's position and model before routing, so the edit, like and delete
        // receivers can later find and update that row.
        currentAnswerIndex = position;
        currentAnswer = answerModel;
        if (topicService != null) {
            topicService.routerTopicAnswerDetail(answerModel.getId());
        }
    }

    private void editAnswer() {
        if (checkLoginAndRedirect()) {
            return;
        }
        // Answers cannot be written for a status-5 topic, which matches the hidden add bar.
        if (topicDetail.getStatus() == 5) {
            return;
        }
        if (topicService != null) {
            topicService.routerTopicAnswerEdit(topicId, topicDetail.getTitle());
        }
    }

    private int findAnswerIndex(String answerId) {
        // A linear scan that returns the first answer row with a matching id, or -1 if there is
        // none. TextUtils.equals also treats two null ids as equal.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof TopicAllItemModel && TextUtils.equals(((TopicAllItemModel) item).getId(), answerId)) {
                return i;
            }
        }
        return -1;
    }

    private void inviteTeacher() {
        // Opens the invite screen through the router path, with the topic id under
        // "extra_topic_id".
        Bundle bundle = new Bundle();
        bundle.putString("extra_topic_id", topicId);
        NavigationHelper.navigateWithBundle("/topic/invite_teacher", bundle);
    }
}
