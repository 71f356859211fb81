/*
 * Shows one topic answer as a scrolling list of cards, with a comment editor at the bottom and the
 * author's avatar, name and follow button in the top bar. onPrepare reads the answer id and wires
 * the TopicAnswerClient callbacks. onBindView builds the RecyclerView and registers one binder per
 * model class. onLoadData starts the detail request, and onDataLoaded rebuilds the shared items
 * list and sets answerItem and answerUser. Like, dislike, collect, follow, delete and report
 * actions send requests through answerClient, and local broadcasts keep the follow state, content,
 * like state and answer counts in step with other screens.
 */
package com.lanvovo.dashi.topic.answer.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.comment.CommentEditBottomFragment;
import com.lanvovo.dashi.comment.CommentUIHelper;
import com.lanvovo.dashi.comment.model.CommentEditBottomModel;
import com.lanvovo.dashi.comment.model.CommentListModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.listener.ShareCallback;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.answer.TopicAnswerClient;
import com.lanvovo.dashi.topic.answer.model.RecommendModel;
import com.lanvovo.dashi.topic.answer.model.TopicAnswerDetailModel;
import com.lanvovo.dashi.topic.answer.viewbinder.AnswerAllViewBinder;
import com.lanvovo.dashi.topic.answer.viewbinder.TopicAnswerAdAdapter;
import com.lanvovo.dashi.topic.answer.viewbinder.UserInfoViewBinder;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicAnswerState;
import com.lanvovo.dashi.topic.topicdetail.model.TopicErrorTipModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicGoodsModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicInviteModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicRecommendInfoModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicSeeDisscussModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicTitleModel;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.RecommendTitleViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.SeeDiscussViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicAnswerErrorTipViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicAnswerInviteViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicGoodsViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicLikeViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicRecommendTeacherViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicTeacherCardViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicTeacherServiceViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicTitleViewBinder;
import com.talvavan.lingjidashi.base.lib.account.LoginUserHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerBottomBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerTopBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.Space;
import com.talvavan.lingjidashi.base.lib.list.empty.SpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;
import com.talvavan.lingjidashi.base.lib.listener.OnDebounceClickListener;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterConstant;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogHelper;
import com.talvavan.lingjidashi.base.lib.view.share.ShareConfig;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import me.drakeet.multitype.Items;

import mmc.image.ImageLoader;

import oms.mmc.util.AppHelper;

public class TopicAnswerDetailFragment extends BaseLingJiFragment implements View.OnClickListener, CommentEditBottomFragment.CommentBottomListener {

    /**
     * Passed as the tag argument to most answerClient requests, such as requestAnswerDetail,
     * followTeacher and requestHistory.
     */
    private static final String TAG = "TopicAnswerDetailFragment";
    private static final int MAX_SHOW_COUNT = 5;
    /**
     * Owns the comment list and the bottom editor. It is created in onPrepare with the answer id,
     * so it exists before onBindView calls setupList, and it is released in onDestroy.
     */
    private CommentUIHelper presenter;
    /**
     * Sends the network requests; results come back through the listeners set in onPrepare.
     */
    private TopicAnswerClient answerClient;
    private String answerId;
    private PopupMenu popupMenu;
    private View moreView;
    /**
     * Set only when the detail load returns a third response; onTeacherCardLoaded later updates
     * its options in place.
     */
    TopicTeacherCardModel teacherCard;
    private StatusView statusView;
    private RCImageView avatarView;
    private TextView nameView;
    private TextView followButton;
    private TextView nextView;
    /**
     * Filled by the generated injector from the "/topics/main" route; most callers check it for
     * null before routing.
     */
    @Autowired(name = "/topics/main")
    TopicService topicService;
    @Autowired(name = "/answers/main")
    AnswerService answerService;
    private TextView followTips;
    /**
     * Seeded from the loaded answer's comment total and incremented locally for each comment
     * published here.
     */
    private int commentCount = 0;
    /**
     * Author of the loaded answer, null until onDataLoaded runs; the like, dislike, follow and
     * analytics paths return early while it is null.
     */
    private User answerUser;
    TopicAnswerState answerState;
    /**
     * The loaded detail converted to a TopicAllItemModel; its like, dislike and collect flags are
     * the local state that the toggles read and the callbacks flip.
     */
    private TopicAllItemModel answerItem;
    private TopicSeeDisscussModel seeDiscuss;
    private RAdapter adapter;
    /**
     * Backing list shared by the adapter and the comment presenter; onDataLoaded clears and
     * refills it in display order.
     */
    private Items items = new Items();
    private TopicDetailModel topicDetail;
    /**
     * Running sum of vertical scroll deltas, used to fade in the top-bar author views.
     */
    private int scrollOffset = 0;

    /**
     * Stores the answer id under the same key that onPrepare reads back.
     */
    public static TopicAnswerDetailFragment newInstance(String answerId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_topic_answer_id", answerId);
        TopicAnswerDetailFragment answerFragment = new TopicAnswerDetailFragment();
        answerFragment.setArguments(bundle);
        return answerFragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Without arguments answerId stays null; with arguments but no id it becomes the empty
        // string.
        Bundle bundle = getArguments();
        if (bundle != null) {
            answerId = bundle.getString("extra_topic_answer_id", "");
        }
        answerClient = new TopicAnswerClient(getHostActivity());
        // The handlers bound here read answerItem without a null check, so they rely on a detail
        // load having succeeded before their callbacks fire.
        answerClient.setUserListListener(this::onDataLoaded);
        answerClient.setListListener(this::onCollectClick);
        answerClient.setViewListener(this::onLikeClick);
        answerClient.setItemListener(this::onUnlikeClick);
        answerClient.setAnswerListener(this::onDeleteSuccess);
        answerClient.setFollowListener(this::onFollowUser);
        answerClient.setTeacherCardListener(this::onTeacherCardLoaded);
        // Built after answerId is read, so the comment helper is tied to this answer.
        presenter = new CommentUIHelper(this, answerId);
    }

    @Override
    public void onBindView(View view) {
        // Must run first, because it creates avatarView, nameView and followButton, which
        // onDataLoaded and the scroll listener use.
        initTopBar(view);
        statusView = view.findViewById(R.id.topic_answer_detail_state);
        RecyclerView recyclerView = view.findViewById(R.id.topic_answer_detail_list);
        nextView = view.findViewById(R.id.topic_answer_detail_next);
        followTips = view.findViewById(R.id.follow_tips);
        // Retry reloads the detail; the back action finishes the host unless it is already
        // finishing.
        statusView.setOnRetryClickListener(this::onRetry);
        statusView.setOnRequestBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppHelper.isActivityFinishing(getHostActivity())) {
                    getHostActivity().finish();
                }
            }
        });
        nextView.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // Every item class that onDataLoaded adds needs a binder registered here; the order in
        // which items are added decides the screen layout.
        adapter = new RAdapter(items);
        adapter.register(BaseCardTopModel.class, new CornerTopBinder());
        adapter.register(BaseCardBottomModel.class, new CornerBottomBinder());
        // A plain String item is the answer title row, which onDataLoaded adds from
        // data.getTitle().
        adapter.register(String.class, new TopicTitleViewBinder());
        adapter.register(TopicTitleModel.class, new RecommendTitleViewBinder());
        adapter.register(TopicSeeDisscussModel.class, new SeeDiscussViewBinder());
        adapter.register(TopicErrorTipModel.class, new TopicAnswerErrorTipViewBinder());
        adapter.register(TopicInviteModel.class, new TopicAnswerInviteViewBinder(new StatusListener() {
            @Override
            public void onStatusChanged(int type) {
                // A status of 5 ignores both actions; otherwise type 1 invites a teacher and any
                // other type opens the answer editor.
                if (answerItem.getStatus() == 5) {
                    return;
                }
                if (type == 1) {
                    inviteTeacher();
                } else {
                    routeEditAnswer();
                }
            }
        }));
        adapter.register(Space.class, new SpaceViewBinder());
        // The author row's follow action goes through onFollowClick, the same path as the top-bar
        // follow label.
        adapter.register(User.class, new UserInfoViewBinder(getHostActivity(), this::onFollowClick));
        adapter.register(TopicAllItemModel.class, new AnswerAllViewBinder(getHostActivity()));
        adapter.register(RecommendModel.class, new TopicAnswerAdAdapter(getHostActivity(), this));
        adapter.register(TopicGoodsModel.class, new TopicGoodsViewBinder(this::onGoodsClick));
        adapter.register(TopicTeacherModel.class, new TopicRecommendTeacherViewBinder(answerId));
        adapter.register(IMServerCardModel.class, new TopicTeacherServiceViewBinder(this::onServiceClick));
        // Both callbacks ignore the id passed in and act on the loaded answer.
        adapter.register(TopicAnswerState.class, new TopicLikeViewBinder(new TopicLikeViewBinder.LikeListener() {

            @Override
            public void onUnlike(String answerId) {
                dislike();
            }

            @Override
            public void onLike(String answerId) {
                toggleLike();
            }
        }));
        // Tag taps on the teacher card go to onTagSelected, which requests a card for that tag.
        adapter.register(TopicTeacherCardModel.class, new TopicTeacherCardViewBinder(answerId, this::onTagSelected, true));
        // The presenter gets the same items list, so its comment rows and the answer cards share
        // one list. The editor is attached to the bottom bar container and reports back through
        // this fragment's CommentBottomListener methods.
        presenter.setupList(recyclerView, adapter, items, false);
        recyclerView.setAdapter(adapter);
        presenter.showEditorFor(R.id.topic_answer_bottom_bar_container);
        presenter.setEditCallback(this);
    }

    /**
     * Returns null for the Kotlin Unit return type that the binder's lambda expects; the new card
     * data arrives later in onTeacherCardLoaded.
     */
    private Unit onTagSelected(String tag) {
        answerClient.requestTagCard(tag, answerItem.getTagId());
        return null;
    }

    /**
     * Keeps the same card object, replaces only its options from the response, and redraws the row
     * found with indexOf.
     */
    private void onTeacherCardLoaded(HttpModel<TopicTeacherCardModel> listHttpModel) {
        int index = items.indexOf(teacherCard);
        teacherCard.setOptions(listHttpModel.getData().getOptions());
        adapter.notifyItemChanged(index);
    }

    /**
     * Reports the service click with the author id, answer id and viewer role; nothing is reported
     * before the author is known.
     */
    private Unit onServiceClick() {
        if (answerUser != null) {
            TopicAnalytics.reportArticleReferrerServiceDetail(answerUser.getId(),
                    answerId, String.valueOf(LoginUserHelper.getUserRole()));
        }
        return null;
    }

    /**
     * Same reporting as onServiceClick, but for a goods click.
     */
    private Unit onGoodsClick() {
        if (answerUser != null) {
            TopicAnalytics.reportArticleReferrerGoodsDetail(answerUser.getId(),
                    answerId, String.valueOf(LoginUserHelper.getUserRole()));
        }
        return null;
    }

    /**
     * Picks the cancel or set report from the current isCai flag, then sends requestUserList with
     * toIndex: 0 when already disliked, 1 when not. The local flag is not changed here;
     * onUnlikeClick flips it.
     */
    private void dislike() {
        if (answerUser == null) {
            return;
        }
        if (answerItem.isCai()) {
            TopicAnalytics.reportArticleDislikeCancel(answerUser.getId(), answerId,
                    String.valueOf(LoginUserHelper.getUserRole()));
        } else {
            TopicAnalytics.reportArticleDislike(answerUser.getId(),
                    answerId, String.valueOf(LoginUserHelper.getUserRole()));
        }
        answerClient.requestUserList(TAG, answerId, toIndex(answerItem.isCai()));
    }

    private void onUnlikeClick() {
        // Flipping first means the branch below reads the new value: true means a dislike was just
        // set, so the set toast and view event apply.
        answerItem.setCai(!answerItem.isCai());
        int successTip;
        if (answerItem.isCai()) {
            successTip = R.string.topic_answer_unlike_success_tip;
            TopicAnalytics.sendLikeView(answerItem.getId(), answerItem.getId());
        } else {
            successTip = R.string.topic_answer_unlike_cancel_success_tip;
        }
        ToastUtils2.showToast(getHostActivity(), successTip);
    }

    /**
     * Only saves the answer to history; any exception is swallowed so a failed save cannot abort
     * onDataLoaded.
     */
    private void updateBottomBar(TopicAnswerDetailModel data) {
        try {
            answerClient.saveAnswerToHistory(data);
        } catch (Exception e) {
        }
    }

    private void routeEditAnswer() {
        if (topicService == null) {
            return;
        }
        // The id passed is getTopicId(), which returns the answer item's id, together with the
        // answer title.
        topicService.routerTopicAnswerEdit(getTopicId(), answerItem.getTitle());
    }

    /**
     * Three outcomes. A logged-out viewer is sent to login; an already followed author opens a
     * free consulting room; otherwise the follow is reported and a follow request is sent for the
     * author.
     */
    private void onFollowClick() {
        if (answerUser == null) {
            return;
        }
        if (!isLogin()) {
            checkLoginAndRedirect();
            return;
        }
        if (answerUser.isFollow()) {
            if (answerService == null) {
                return;
            }
            TopicAnalytics.reportArticleFreeChat(answerUser.getId(), answerId,
                    String.valueOf(LoginUserHelper.getUserRole()));
            answerService.routerFreeConsultingRoomAutoCreate(getHostActivity(), answerUser.getId(), null);
        } else {
            TopicAnalytics.reportViewpointFollow(getHostActivity(), answerUser.getId());
            TopicAnalytics.reportArticleFollow(answerUser.getId(), answerId);
            answerClient.followTeacher(TAG, answerUser.getId());
        }
    }

    private void bindAuthorInfo() {
        if (answerUser == null) {
            return;
        }
        // Fills the top-bar views created by initTopBar with the author's avatar and nickname,
        // then sets the follow label.
        ImageLoader.getInstance().loadImage(getHostActivity(), answerUser.getAvatar(), avatarView, -1);
        nameView.setText(answerUser.getNickname());
        updateFollowText();
    }

    private void updateFollowText() {
        if (answerUser == null) {
            return;
        }
        // Only a followed teacher gets the private consult label; every other case shows follow.
        // The top-bar click handler compares against this text to choose its action.
        if (answerUser.isFollow() && answerUser.isTeacher()) {
            followButton.setText(getResources().getString(R.string.base_private_consult_txt));
        } else {
            followButton.setText(getResources().getString(R.string.base_follow));
        }
    }

    private void routeEditAgain() {
        if (topicService == null) {
            return;
        }
        // Unlike routeEditAnswer, this passes the answer id with the current title and content,
        // for editing this answer.
        topicService.routerTopicAnswerEditAgain(answerId, answerItem.getTitle(), answerItem.getContent());
    }

    /**
     * Same pattern as dislike: it reports from the current liked flag and sends requestDetailPage
     * with 0 when already liked and 1 when not, leaving the flag itself unchanged.
     */
    private void toggleLike() {
        if (answerUser == null) {
            return;
        }
        if (answerItem.isLiked()) {
            TopicAnalytics.reportArticleLikeCancel(answerUser.getId(),
                    answerId, String.valueOf(LoginUserHelper.getUserRole()));
        } else {
            TopicAnalytics.reportArticleLike(answerUser.getId(),
                    answerId, String.valueOf(LoginUserHelper.getUserRole()));
        }
        answerClient.requestDetailPage(TAG, answerId, toIndex(answerItem.isLiked()));
    }

    @SuppressLint("RestrictedApi")
    private void showMoreMenu() {
        // The popup is built once, on the first call after moreView exists, and reused on later
        // calls.
        if (moreView != null && popupMenu == null) {
            popupMenu = new PopupMenu(getHostActivity(), moreView);
            popupMenu.inflate(R.menu.topic_answer_detail_menu);
        }
        // Force the popup to show item icons
        try {
            // Reflection reaches the private mPopup helper of the AppCompat PopupMenu; if the
            // lookup fails, the exception is ignored and the menu shows without forced icons.
            Field field = popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper mHelper = (MenuPopupHelper) field.get(popupMenu);
            mHelper.setForceShowIcon(true);
        } catch (Exception ignored) {
        }
        // Titles and visibility are reset on every show, because the collect and ownership state
        // can change between opens.
        popupMenu.setOnMenuItemClickListener(this::onMenuItemClick);
        Menu menu = popupMenu.getMenu();
        MenuItem collectItem = menu.findItem(R.id.topic_menu_collect);
        collectItem.setTitle(answerItem.isCollect() ? R.string.topic_menu_answer_collect_cancel : R.string.topic_menu_answer_collect);
        // The collect entry gets its title but stays hidden, so collecting is reached through
        // onCollect from the bottom bar.
        collectItem.setVisible(false);
        MenuItem editItem = menu.findItem(R.id.topic_menu_answer_edit);
        // Edit and delete appear only for the viewer's own answer.
        editItem.setVisible(answerItem.isMePublish());
        MenuItem deleteItem = menu.findItem(R.id.topic_menu_answer_delete);
        deleteItem.setVisible(answerItem.isMePublish());
        popupMenu.show();
    }

    private boolean onMenuItemClick(@NonNull MenuItem menuItem) {
        // An empty user id means the viewer is not logged in: login is requested and no menu
        // action runs. The method returns true in every case, marking the click as handled.
        if (TextUtils.isEmpty(LoginUserHelper.getUserId())) {
            checkLoginAndRedirect();
            return true;
        }
        int itemId = menuItem.getItemId();
        if (itemId == R.id.topic_menu_collect) {
            TopicAnalytics.reportViewpointFavorite(getHostActivity(), answerId);
            toggleCollect();
        } else if (itemId == R.id.topic_menu_answer_edit) {
            routeEditAgain();
        } else if (itemId == R.id.topic_menu_answer_delete) {
            confirmDelete();
        } else if (itemId == R.id.topic_menu_answer_report) {
            TopicAnalytics.reportViewpointReport(getHostActivity(), answerId);
            if (answerUser != null) {
                TopicAnalytics.reportArticleReport(answerUser.getId(),
                        answerId, LoginUserHelper.getUserRoleText());
            }
            // Report passes the answer item's id and answerId as its two id arguments.
            answerClient.openReportPage(TAG, answerItem.getId(), answerId);
        }
        return true;
    }

    private void confirmDelete() {
        // No confirmation is shown in this method; requestItemList is sent straight away.
        answerClient.requestItemList(TAG, answerId);
    }

    /**
     * Broadcasts the deletion with the answer id, shows a toast and finishes the host. This
     * fragment's own deleteReceiver matches the same id and finishes only if the host is not
     * already finishing.
     */
    private void onDeleteSuccess() {
        Intent intent = new Intent();
        intent.putExtra("extra_topic_answer_id", answerItem.getId());
        BroadcastUtils.sendBroadcast4("action_topic_answer_delete_success", intent);
        ToastUtils2.showToast(getHostActivity(), R.string.topic_answer_delete_success_tip);
        getHostActivity().finish();
    }

    /**
     * Copies the like, comment and collect state into a fresh model for the editor. It is called
     * after a load and after each local change to these flags.
     */
    private void refreshBottomBar() {
        CommentEditBottomModel curItem = new CommentEditBottomModel();
        curItem.setCurrentReply(false);
        curItem.setLiked(answerItem.isLiked());
        curItem.setLikeCount(answerItem.getLikeCount());
        curItem.setCommentCount(answerItem.getCommentCount());
        curItem.setTargetId(answerItem.getId());
        curItem.setCollect(answerItem.isCollect());
        curItem.setId(answerItem.getId());
        presenter.setEditModel(curItem);
    }

    private void onLikeClick() {
        int successTip;
        // isLiked is read before any change, so the toast and the broadcast value describe the new
        // state: an answer not yet liked broadcasts true. likeReceiver then applies the flag and
        // count, e.g. 10 likes becomes 11.
        if (answerItem.isLiked()) {
            successTip = R.string.topic_answer_like_cancel_success_tip;
        } else {
            // When liking a teacher's answer whose author is not followed, a follow hint shows for
            // three seconds.
            if (!answerItem.getUser().isFollow() && answerItem.isTeacherPublish()) {
                followTips.setVisibility(View.VISIBLE);
                followTips.postDelayed(this::hideFollowTips, 3000L);
            }
            TopicAnalytics.sendLikeView(answerItem.getId(), answerItem.getId());
            successTip = R.string.topic_answer_like_success_tip;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_topic_answer_id", answerItem.getId());
        intent.putExtra("extra_topic_answer_like", !answerItem.isLiked());
        BroadcastUtils.sendBroadcast4("action_topic_answer_like_success", intent);
        ToastUtils2.showToast(getHostActivity(), successTip);
    }

    private void hideFollowTips() {
        followTips.setVisibility(View.GONE);
    }

    private void onCollectClick() {
        int successTip;
        // The toast branch reads the old flag; only then is the flag flipped and the bottom bar
        // redrawn.
        if (answerItem.isCollect()) {
            successTip = R.string.topic_answer_collect_cancel_success_tip;
        } else {
            TopicAnalytics.sendCollectView(answerItem.getId(), answerItem.getId());
            successTip = R.string.topic_answer_collect_success_tip;
        }
        answerItem.setCollect(!answerItem.isCollect());
        ToastUtils2.showToast(getHostActivity(), successTip);
        refreshBottomBar();
    }

    /**
     * Reports from the current collect flag and sends requestHistory with 0 when already collected
     * and 1 when not; the local flag is flipped in onCollectClick.
     */
    private void toggleCollect() {
        if (answerItem.isCollect()) {
            TopicAnalytics.reportArticleCollectCancel(answerId,
                    String.valueOf(LoginUserHelper.getUserRole()));
        } else {
            TopicAnalytics.reportArticleCollect(answerId,
                    String.valueOf(LoginUserHelper.getUserRole()));
        }
        answerClient.requestHistory(TAG, answerId, toIndex(answerItem.isCollect()));
    }

    @Override
    public void onShare() {
        TopicAnalytics.reportViewpointShare(getHostActivity(), answerId);
        TopicAnalytics.reportArticleShare(answerId,
                String.valueOf(LoginUserHelper.getUserRole()));
        // The share uses the first cover image, or an empty string when the cover list is empty;
        // the platform name is reported only from the onShared callback.
        String shareUrl = answerItem.getShareUrl();
        ShareConfig.Params params = new ShareConfig.Params();
        params.setType("article");
        params.setTargetId(answerId);
        String cover;
        if (answerItem.getCover().size() > 0) {
            cover = answerItem.getCover().get(0);
        } else {
            cover = "";
        }
        ShareHelper.shareMiniProgram(getHostActivity(), shareUrl, answerItem.getTitle(), answerItem.getDescription(),
                cover, answerItem.getXcxShareUrl(), params, new ShareCallback() {
                    @Override
                    public void onShared(Platform platform) {
                        super.onShared(platform);
                        TopicAnalytics.reportArticleShareThirdParty(platform.name());
                    }
                });
    }

    @Override
    public void onCommentPublished(CommentModel model) {
        // Counts the new comment locally and stores the count in answerItem, enables the
        // recharge-minute setting and shows a dialog.
        TopicAnalytics.reportViewpointComment(getHostActivity(), answerId);
        commentCount++;
        answerItem.setCommentCount(commentCount);
        DashiBaseSettings.setRechargeMinuteEnabled(true);
        DialogHelper.show(getHostActivity());
    }

    @Override
    public void onReplyPublished(CommentReplyModel model) {

    }

    @Override
    public void onComment() {

    }

    @Override
    public void onCollect() {
        // The bottom-bar collect goes through the same toggle as the menu entry.
        toggleCollect();
    }

    @Override
    public void onLike() {
        // Reports the bottom-bar like, then runs the shared like toggle.
        TopicAnalytics.reportViewpointLike(getHostActivity(), answerId);
        toggleLike();
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_answer_detail_fragment;
    }

    @Override
    public void onLoadData() {
        TopicAnalytics.reportViewpointUv(getHostActivity(), answerId);
        // reloadData shows the loading state and sends the detail request.
        reloadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receivers are registered for the fragment's whole life, from onCreate, and unregistered
        // in onDestroy.
        BroadcastUtils.registerReceiver2(followReceiver, "action_modify_follow_user_state");
        BroadcastUtils.registerReceiver2(contentReceiver, "action_topic_answer_edit_success");
        BroadcastUtils.registerReceiver2(likeReceiver, "action_topic_answer_like_success");
        BroadcastUtils.registerReceiver2(addReceiver, "action_topic_answer_add_success");
        BroadcastUtils.registerReceiver2(deleteReceiver, "action_topic_answer_delete_success");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregister(followReceiver);
        BroadcastUtils.unregister(contentReceiver);
        BroadcastUtils.unregister(likeReceiver);
        BroadcastUtils.unregister(addReceiver);
        BroadcastUtils.unregister(deleteReceiver);
        // presenter.release runs after the receivers are removed.
        presenter.release();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Page timing starts here and ends in onInvisible; both calls use the same page name
        // string, so they pair up.
        StatisticsHelper.onPageStart("\u8bdd\u9898\u6a21\u5757-\u89c2\u70b9\u8be6\u60c5\u9875-uv");
        TopicAnalytics.reportArticleDetailUv(answerId);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        StatisticsHelper.onPageEnd("\u8bdd\u9898\u6a21\u5757-\u89c2\u70b9\u8be6\u60c5\u9875-uv");
    }

    private void reloadData() {
        statusView.showLoading();
        // Requests the detail with 1 as its last argument; retries come through onRetry.
        answerClient.requestAnswerDetail(TAG, answerId, 1);
    }

    /**
     * Expects index 0 to hold the answer detail, index 1 the comment list and an optional index 2
     * the teacher card. On success it rebuilds items in display order: corner markers, title,
     * author, answer, optional teacher card, like row, recommendations, and finally the comments
     * through the presenter.
     */
    private void onDataLoaded(List<HttpModel<? extends Serializable>> models) {
        // Fewer than two responses, or a failed first one, is an error. Codes 1207 and 1208 show
        // the server message. Any other failure shows the generic error.
        if (models == null || models.isEmpty() || models.size() < 2 || models.get(0) == null || !models.get(0).success()) {
            HttpModel model = models != null && models.size() > 0 ? models.get(0) : null;
            if (model != null && (model.getCode() == 1207 || model.getCode() == 1208)) {
                statusView.showError(model.getMsg());
            } else {
                statusView.showError();
            }
            return;
        }
        // Content is shown before the casts; any failure below switches back to the error state
        // through the catch.
        statusView.showContent();
        HttpModel modelOne = models.get(0);
        HttpModel modelTwo = models.get(1);
        // The first response was checked above; this also rejects a null or failed second
        // response.
        if (modelOne == null || !modelOne.success() || modelTwo == null || !modelTwo.success()) {
            statusView.showError();
            return;
        }
        try {
            TopicAnswerDetailModel data = (TopicAnswerDetailModel) modelOne.getData();
            topicDetail = data.getTopic();
            answerItem = toTopicAllItem(data);
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("event_id", answerItem.getId());
            StatisticsHelper.onEvent("article_list_click", "\u6587\u7ae0_\u70b9\u51fb", paramsMap);
            updateBottomBar(data);
            // The next button is hidden when the next id is empty or "0".
            if (hasNoNext()) {
                nextView.setVisibility(View.GONE);
            }
            commentCount = answerItem.getCommentCount();
            // Cleared so that a reload or retry rebuilds the list from scratch.
            items.clear();

            items.add(new BaseCardTopModel());
            items.add(data.getTitle());
            items.add(new BaseCardTopModel());
            answerUser = data.getUser();
            // The author row is added only for a user with a non-empty id; otherwise the top-bar
            // author views are hidden.
            if (answerUser != null && !TextUtils.isEmpty(answerUser.getId())) {
                answerUser.setUserType(data.getUserType());
                items.add(answerUser);
            } else {
                avatarView.setVisibility(View.GONE);
                nameView.setVisibility(View.GONE);
                followButton.setVisibility(View.GONE);
            }
            bindAuthorInfo();
            items.add(answerItem);

            // Exactly three responses means a teacher card came back; its score and answer count
            // are copied from the author when there is one.
            if (models.size() == 3) {
                teacherCard = (TopicTeacherCardModel) models.get(2).getData();
                if (answerUser != null) {
                    teacherCard.setScore(answerUser.getScore());
                    teacherCard.setAnswerCount(answerUser.getAnswerCount());
                }
                items.add(new BaseCardTopModel());
                items.add(teacherCard);
                items.add(new BaseCardBottomModel());
            }

            // The like row takes, in order: whether the user type is 1, the dislike flag, the like
            // flag, the like total as a string, and the answer id.
            answerState = new TopicAnswerState();
            answerState.setAnswerEnabled(answerItem.getUserType() == 1);
            answerState.setAnswerSelected(data.isCai());
            answerState.setAnswerTitle(data.isIsLike());
            answerState.setAnswerSubtitle(String.valueOf(data.getLikeTotal()));
            answerState.setAnswerVisible(data.getId());
            items.add(answerState);
            items.add(new BaseCardBottomModel());
            items.add(new Space());
            addRecommendItems(data);
            items.add(new Space());
            items.add(new BaseCardTopModel());

            // Comments are handed to the presenter after the answer cards; the bottom bar is
            // filled last from answerItem.
            CommentListModel commentListModel = (CommentListModel) modelTwo.getData();
            presenter.onCommentListLoaded(commentListModel);
            refreshBottomBar();

        } catch (Exception e) {
            // Any cast or null failure while building shows the generic error, and items may be
            // left partly rebuilt.
            statusView.showError();
        }
    }

    private int toIndex(boolean check) {
        // Maps the current flag to the request argument: true gives 0 and false gives 1, so an
        // answer that is already liked sends 0.
        return check ? 0 : 1;
    }

    /**
     * Copies the detail fields this screen uses into a TopicAllItemModel. topicId is set from the
     * answer id, and the cover cast requires the detail to hold an ArrayList.
     */
    private TopicAllItemModel toTopicAllItem(TopicAnswerDetailModel data) {
        TopicAllItemModel model = new TopicAllItemModel();
        model.setShowRelaxTool(data.isWarmHeart());
        model.setContent(data.getContent());
        model.setCollect(data.isIsCollect());
        model.setCommentCount(data.getCommentTotal());
        model.setCover((ArrayList<String>) data.getCover());
        model.setCreateTime(data.getCreatedAt());
        model.setDescription(data.getDescription());
        model.setFollowCount(data.getFollowTotal());
        model.setId(data.getId());
        model.setLikeCount(data.getLikeTotal());
        model.setLiked(data.isIsLike());
        model.setStatus(data.getStatus());
        model.setTitle(data.getTitle());
        model.setTopicId(data.getId());
        model.setUser(data.getUser());
        model.setCaiTotal(data.getCaiTotal());
        model.setCai(data.isCai());
        model.setFollow(data.isFollow());
        model.setFollow(data.isFollow());
        model.setCollect(data.isIsCollect());
        model.setCollectTotal(data.getCollectTotal());
        model.setShareUrl(data.getShareUrl());
        model.setUserType(data.getUserType());
        model.setTagId(data.getTagId());
        model.setXcxShareUrl(data.getXcxShareUrl());
        return model;
    }

    private int dp(int dp) {
        // Converts dp to pixels for the top-bar view sizes.
        return DensityUtils.dp2px(getContext(), dp);
    }

    private void onRetry(View view) {
        // reloadData calls showLoading again, so the loading state is set twice.
        statusView.showLoading();
        reloadData();
    }

    private void initTopBar(View layout) {
        // Builds the author views in code and adds them to the top bar at alpha 0, so the scroll
        // listener can fade them in.
        TopBar topBar = layout.findViewById(R.id.top_bar);
        topBar.getBackView().setOnClickListener(new OnSingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });
        // moreView is compared by reference in onClick to open the menu.
        moreView = topBar.addRightImageView(R.drawable.base_topview_more_black, R.id.topic_topbar_item_right_more);
        moreView.setOnClickListener(this);

        avatarView = new RCImageView(getContext());
        // A 33 dp square avatar, drawn as a circle.
        RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(dp(33), dp(33));
        avatarView.setLayoutParams(avatarParams);
        avatarView.setImageResource(R.drawable.base_avatar_round);
        avatarView.setRoundAsCircle(true);
        topBar.addLeftView(avatarView, R.id.topic_topbar_item_left_avatar);

        nameView = new TextView(getContext());
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.setMarginStart(dp(10));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        nameView.getPaint().setFakeBoldText(true);
        nameView.setTextColor(getResources().getColor(R.color.base_text_color_black));
        nameView.setLayoutParams(nameParams);
        topBar.addLeftView(nameView, R.id.topic_topbar_item_left_name);

        followButton = new TextView(getContext());
        RelativeLayout.LayoutParams followParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        followButton.setText(getString(R.string.base_follow));
        followButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        followButton.getPaint().setFakeBoldText(true);
        followButton.setTextColor(getResources().getColor(R.color.base_orange));
        followButton.setLayoutParams(followParams);
        // Starts hidden; updateHeaderAlpha shows it only for a teacher author, and followReceiver
        // toggles it.
        followButton.setVisibility(View.GONE);
        topBar.addLeftEndView(followButton, R.id.topic_topbar_item_left_follow);
        avatarView.setAlpha(0f);
        nameView.setAlpha(0f);
        followButton.setAlpha(0f);
        avatarView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                UCenterService ucenterService = (UCenterService) RouterConstant.getService("/ucenters/main");
                if (ucenterService != null && answerUser != null) {
                    ucenterService.goUCenter(answerUser.getId(), OrderSourceEnum.LJDS_POINT_DETAIL.getSource(), null);
                }
            }
        });
        // The action depends on the label set by updateFollowText: the follow label runs
        // onFollowClick, and any other text opens a free consulting room for the author.
        followButton.setOnClickListener(new OnDebounceClickListener() {
            @Override
            public void onDebounceClick(View v) {
                String text = followButton.getText().toString();
                if (getResources().getString(R.string.base_follow).equals(text)) {
                    onFollowClick();
                } else {
                    answerService.routerFreeConsultingRoomAutoCreate(getHostActivity(), answerUser.getId(), null);
                }
            }
        });
        // The scroll listener is attached only after the views it fades exist.
        initRecyclerScroll(layout);
    }

    private void initRecyclerScroll(View layout) {
        RecyclerView recyclerView = layout.findViewById(R.id.topic_answer_detail_list);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulating dy makes scrollOffset follow the list's total vertical scroll since
                // setup.
                scrollOffset += dy;
                // Author views in the top bar are fully shown after three avatar heights of scrolling
                int baseHeight = avatarView.getHeight() * 3;
                float alpha = 0;
                // Alpha is the offset divided by three avatar heights: with a 33-px avatar the
                // base is 99, so a 50-px offset gives about 0.51. Before the avatar is laid out
                // its height is 0, and alpha stays 0.
                if (scrollOffset != 0 && baseHeight != 0) {
                    alpha = 1f * scrollOffset / baseHeight;
                }
                updateHeaderAlpha(alpha);
            }
        });
    }

    /**
     * Called on every scroll event, and it refreshes the follow label each time. At alpha 0 all
     * three views are hidden; otherwise the avatar and name show for a known author, and the
     * follow button shows only for a teacher.
     */
    private void updateHeaderAlpha(float alpha) {
        updateFollowText();
        avatarView.setAlpha(alpha);
        followButton.setAlpha(alpha);
        nameView.setAlpha(alpha);
        if (alpha == 0f) {
            avatarView.setVisibility(View.GONE);
            followButton.setVisibility(View.GONE);
            nameView.setVisibility(View.GONE);
        } else if (answerUser != null && !TextUtils.isEmpty(answerUser.getId())) {
            avatarView.setVisibility(View.VISIBLE);
            if (answerUser.isTeacher()) {
                followButton.setVisibility(View.VISIBLE);
            }
            nameView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before an answer is loaded are ignored, since both actions read answerItem.
        if (answerItem == null) {
            return;
        }
        if (v == moreView) {
            showMoreMenu();
        } else if (v == nextView) {
            if (hasNoNext()) {
                return;
            }
            if (topicService != null) {
                topicService.routerTopicAnswerDetail(answerItem.getNextId());
            }
        }
    }

    private boolean hasNoNext() {
        // Both an empty id and the id "0" mean there is no next answer.
        return TextUtils.isEmpty(answerItem.getNextId()) || "0".equals(answerItem.getNextId());
    }

    /**
     * Converts the recommendation list by type: 1 gives teachers, 2 service cards and 3 goods,
     * each preceded by a title row between two top corner markers. Any other type, or a null or
     * empty list, adds nothing.
     */
    private void addRecommendItems(TopicAnswerDetailModel data) {
        List<TopicRecommendInfoModel> recommendContentList = data.getRecommendContent();
        if (recommendContentList != null && recommendContentList.size() > 0) {
            int type = data.getRecommendType();
            if (type == 1) {
                List<TopicTeacherModel> teacherModels = new ArrayList<>();
                for (TopicRecommendInfoModel recommendContent : recommendContentList) {
                    teacherModels.add(recommendContent.toTopicTeacherModel());
                }
                items.add(new BaseCardTopModel());
                items.add(new TopicTitleModel(getString(R.string.topic_answer_recommend_teacher)));
                items.add(new BaseCardTopModel());
                items.addAll(teacherModels);
            } else if (type == 2) {
                List<IMServerCardModel> cardModels = new ArrayList<>();
                for (TopicRecommendInfoModel recommendContent : recommendContentList) {
                    cardModels.add(recommendContent.toIMServerCardModel());
                }
                items.add(new BaseCardTopModel());
                items.add(new TopicTitleModel(getString(R.string.topic_answer_recommend_teacher_service)));
                items.add(new BaseCardTopModel());
                items.addAll(cardModels);
            } else if (type == 3) {
                List<TopicGoodsModel> goodsModels = new ArrayList<>();
                for (TopicRecommendInfoModel recommendContent : recommendContentList) {
                    goodsModels.add(recommendContent.toTopicGoodsModel());
                }
                items.add(new BaseCardTopModel());
                items.add(new TopicTitleModel(getString(R.string.topic_answer_recommend_goods)));
                items.add(new BaseCardTopModel());
                items.addAll(goodsModels);
            }
        }
    }

    private void onFollowUser() {
        if (answerUser == null) {
            return;
        }
        // Reports the follow and broadcasts it; followReceiver in this fragment gets the same
        // broadcast and updates the author and the top-bar button.
        LoginStatistics.reportFollowUser(UserFollowSourceEnum.VIEW, answerUser.getId());
        Intent intent = new Intent();
        intent.putExtra("extra_user_id", answerUser.getId());
        intent.putExtra("extra_user_is_follow", true);
        BroadcastUtils.sendBroadcast4("action_modify_follow_user_state", intent);
    }

    private void inviteTeacher() {
        Bundle bundle = new Bundle();
        // The topic id sent is getTopicId(), which is the loaded answer item's id.
        bundle.putString("extra_topic_id", getTopicId());
        RouterConstant.navigate("/topic/invite_teacher", bundle, null);
    }

    /**
     * Returns the answer item's id, or null before the detail loads.
     */
    public String getTopicId() {
        if (answerItem != null) {
            return answerItem.getId();
        }
        return null;
    }

    private BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String followUserId = extras.getString("extra_user_id");
                boolean followUser = extras.getBoolean("extra_user_is_follow", false);
                // Acts only when the broadcast user is the author. It updates the follow flag and
                // redraws the author row, then hides the top-bar button after a follow or shows it
                // fully opaque after an unfollow.
                if (answerUser != null && followUserId.equals(answerUser.getId())) {
                    answerUser.setFollow(followUser);
                    adapter.notifyItemChanged(items.indexOf(answerUser));
                    if (followUser) {
                        followButton.setAlpha(0F);
                        followButton.setVisibility(View.GONE);
                    } else {
                        followButton.setAlpha(1F);
                        followButton.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    };

    private BroadcastReceiver contentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String answerId = extras.getString("extra_topic_answer_id");
                String newContent = extras.getString("extra_topic_answer_content_with_html");
                // After an edit of this answer, replaces its content with the HTML string from the
                // broadcast and redraws its row.
                if (answerItem.getId().equals(answerId)) {
                    answerItem.setContent(newContent);
                    adapter.notifyItemChanged(items.indexOf(answerItem));
                }
            }
        }
    };

    private BroadcastReceiver likeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String answerId = extras.getString("extra_topic_answer_id");
                boolean like = extras.getBoolean("extra_topic_answer_like");
                // A like change is applied only when it differs from the local flag, so a repeated
                // broadcast does not count twice: 10 likes, not liked, with like set to true,
                // gives 11 and liked.
                if (answerItem.getId().equals(answerId) && like != answerItem.isLiked()) {
                    answerItem.setLiked(like);
                    answerItem.setLikeCount(answerItem.getLikeCount() + (like ? 1 : -1));
                    refreshBottomBar();
                }
            }
        }
    };

    private BroadcastReceiver addReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // After any answer is added, the discussion count is raised by one if that model
                // is present; then the new answer's detail opens and this screen finishes.
                if (seeDiscuss != null) {
                    int answers = seeDiscuss.getAnswerCount();
                    seeDiscuss.setAnswerCount(answers + 1);
                    adapter.notifyItemChanged(items.indexOf(seeDiscuss));
                }
                TopicAllItemModel answer = (TopicAllItemModel) extras.getSerializable("extra_topic_answer_content");
                topicService.routerTopicAnswerDetail(answer.getId());
                if (!AppHelper.isActivityFinishing(getHostActivity())) {
                    getHostActivity().finish();
                }
            }
        }
    };

    private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String deletedId = extras.getString("extra_topic_answer_id");
                // Deleting this answer finishes the host; deleting another answer lowers the
                // discussion count by one and redraws that row.
                if (answerId.equals(deletedId)) {
                    if (!AppHelper.isActivityFinishing(getHostActivity())) {
                        getHostActivity().finish();
                    }
                } else {
                    int answers = seeDiscuss.getAnswerCount();
                    seeDiscuss.setAnswerCount(answers - 1);
                    adapter.notifyItemChanged(items.indexOf(seeDiscuss));
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so ShareHelper can complete share flows that return through
        // onActivityResult.
        ShareHelper.onActivityResult(requestCode, resultCode, data);
    }
}
