/*
 * Drives a comment list, or a reply list for one comment, inside a RecyclerView owned by a host
 * fragment, and keeps that list in step with network results, broadcasts and the bottom editor.
 * setupList must run before any load or result method, because it creates the footer binder and
 * stores the adapter and items that everything else changes. Rows are built in order: title rows,
 * comment or reply rows, then either a status placeholder or the load-more footer as the last
 * item. Paging state, the selected row and insertPosition are shared by the click handlers, the
 * CommentClient callbacks and the two broadcast receivers, so a like or reply result updates the
 * row that was last selected. The constructor registers the receivers, and release unregisters
 * them.
 */
package com.lanvovo.dashi.comment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.comment.adapter.CommentContentAdapter;
import com.lanvovo.dashi.comment.adapter.CommentReplyAdapter;
import com.lanvovo.dashi.comment.adapter.NormalTitleBinder;
import com.lanvovo.dashi.comment.adapter.StatusBinder;
import com.lanvovo.dashi.comment.enums.CommentLikeStatusEnum;
import com.lanvovo.dashi.comment.model.CommentEditBottomModel;
import com.lanvovo.dashi.comment.model.CommentListModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyListModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.lanvovo.dashi.comment.model.CommentStatusModel;
import com.lanvovo.dashi.comment.model.CommentTitleModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.api.ReportUrls;
import com.talvavan.lingjidashi.base.lib.config.ConfigManager;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.loadmore.FooterViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadMoreBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Helper for UI logic and user interactions for Comments
 * UI 处理
 */
public class CommentUIHelper implements CommentEditBottomFragment.CommentBottomListener {
    /**
     * Also passed as the request tag on every CommentClient call made here.
     */
    private static final String TAG = "CommentUIHelper";
    private BaseLingJiFragment fragment;
    /**
     * Paging counters, overwritten from the server Pager on each successful load.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    private int totalCount = 0;
    /**
     * Starts below zero, so every update guard that checks selectedPosition < 0 skips until a row
     * has been clicked.
     */
    private int selectedPosition = -100;
    /**
     * Set from the isReply argument of setupList. True selects reply requests, reply like
     * handling, and no listener on CommentModel rows.
     */
    private boolean isArticleMode = false;
    private String articleId;
    private FooterViewBinder loadMoreHelper;
    private RAdapter adapter;
    private RecyclerView recyclerView;
    private Items items;
    private CommentClient commentClient;
    private CommentEditBottomFragment bottomFragment;
    private CommentModel selectedComment;
    private CommentReplyModel selectedReply;
    private CommentEditBottomFragment.CommentBottomListener editCallback;
    /**
     * Index where newly published items go: the slot just after the title row that heads the list.
     * It is set by the load methods and the publish handlers.
     */
    private int insertPosition;
    /**
     * One-way flag checked by the click handlers and hideEditor.
     */
    private boolean isDetached = false;

    /**
     * 回复列表
     * @param articleId 帖子 id
     * @param commentId 评论 id
     * @param info CommentModel
     */
    public static void openReplyListFor(String articleId, String commentId, CommentModel info) {
        // Opens the reply list with the ids passed in and an extra flag, "showGoArticleBtn", which
        // openReplyList does not set.
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", articleId);
        bundle.putString("comment_id", commentId);
        bundle.putSerializable("comment_data", info);
        bundle.putBoolean("showGoArticleBtn", true);
        NavigationHelper.navigate("/comment/reply_list", R.anim.base_slide_bottom_up, R.anim.base_slide_bottom_down, bundle);

    }

    public static void openReplyList(CommentModel info) {
        Bundle bundle = new Bundle();
        // Changes the caller's model: its target id becomes its own id before it is serialized
        // into the bundle.
        info.setTargetId(info.getId());
        bundle.putSerializable("comment_data", info);
        NavigationHelper.navigate("/comment/reply_list", R.anim.base_slide_bottom_up, R.anim.base_slide_bottom_down, bundle);
    }

    /**
     * UI logic layer
     *
     * @param fragment  host to display comments
     * @param articleId article id
     */
    public CommentUIHelper(BaseLingJiFragment fragment, String articleId) {
        this.fragment = fragment;
        this.articleId = articleId;
        // Each instance registers both broadcast receivers here, so every instance needs a
        // matching release call.
        this.commentClient = new CommentClient(fragment);
        this.commentClient.setCommentListListener(model ->
                CommentUIHelper.this.appendCommentList(model));
        this.commentClient.setReplyListListener(model ->
                CommentUIHelper.this.onReplyListResult(model));
        BroadcastUtils.registerReceiver(likeReceiver, "ACTION_COMMENT_LIKE");
        BroadcastUtils.registerReceiver(replyAddedReceiver, "ACTION_REPLY_ADDED");
    }

    private void reportComment(String id) {
        // A value in config under "report_url" takes precedence over the built-in URL. For id
        // "42", the query "?from=comment&commentId=42" is appended to it.
        String url = ConfigManager.getDefault()
                .getString("report_url", ReportUrls.REPORT_URL);
        String commentReportUrl = url + "?from=comment&commentId=" + id;
        // The home service may not be available. In that case the report request is dropped.
        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
        if (null != homeService) {
            homeService.routerUrl(commentReportUrl);
        }
    }


    /**
     * Only records the selection. No request is sent for a reply click.
     */
    private void rememberReply(int position, CommentReplyModel reply) {
        selectedPosition = position;
        selectedReply = reply;
    }

    private void likeReply(int position, CommentReplyModel reply) {
        // A reply can only be liked here, never un-liked. An already-liked reply sends nothing,
        // and updateReplyLike only ever increments.
        if (reply.isLiked()) {
            return;
        }
        selectedPosition = position;
        selectedReply = reply;
        commentClient.likeComment(TAG, reply.getId(), "topic", "like_viewpoint_secondary_comment", CommentLikeStatusEnum.LIKE);
    }


    private void loadNextPage() {
        // The counter moves before the bound check. For example, currentPage 3 with totalPage 3
        // becomes 4, which exceeds 3, so the footer gets state 4 and no request is sent. On a
        // failed page, appendCommentList steps the counter back.
        currentPage++;
        // The footer is always the last item once a list is set up, so this is the footer's row.
        int pos = items.size() - 1;
        if (currentPage > totalPage) {
            loadMoreHelper.setState(4);
            adapter.notifyItemChanged(pos);
            return;
        }
        loadMoreHelper.setState(2);
        adapter.notifyItemChanged(pos);
        // A reply-mode page comes back through the reply list listener, which goes to
        // onReplyListResult. A comment-mode page goes to appendCommentList.
        if (isArticleMode) {
            commentClient.getReplyList(TAG, articleId, currentPage);
        } else {
            commentClient.getCommentList(TAG, articleId, "topic", "viewpoint_comment", currentPage);
        }
    }

    private void onReplyListResult(HttpModel<CommentReplyListModel> data) {
        // no impl
    }


    /**
     * Registered as the CommentClient action callback in reply mode, after likeReply has stored
     * the selection.
     */
    private void updateReplyLike() {
        if (selectedPosition < 0) {
            return;
        }
        if (selectedReply != null) {
            selectedReply.setLiked(true);
            selectedReply.setLikeCount(selectedReply.getLikeCount() + 1);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Toggles to match likeComment, which sends CANCEL_LIKE for a liked comment. For example,
     * liked with 5 likes becomes unliked with 4.
     */
    private void updateCommentLike() {
        if (selectedPosition < 0) {
            return;
        }
        if (selectedComment != null) {
            if (selectedComment.isLiked()) {
                selectedComment.setLiked(false);
                selectedComment.setLikeCount(selectedComment.getLikeCount() - 1);
            } else {
                selectedComment.setLiked(true);
                selectedComment.setLikeCount(selectedComment.getLikeCount() + 1);
            }
            adapter.notifyItemChanged(selectedPosition);
        }
    }


    /////////////////////////////////////////////////////////////////
    // UI Interactions
    ////////////////////////////////////////////////////////////////

    private BroadcastReceiver likeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (isArticleMode) {
                return;
            }
            if (selectedPosition < 0) {
                return;
            }
            if (selectedComment == null) {
                return;
            }
            String commentId = extras.getString("comment_id");
            boolean isLiked = extras.getBoolean("comment_liked");
            if (!selectedComment.getId().equals(commentId)) {
                return;
            }
            // A broadcast that repeats the current state is ignored, so the count is not adjusted
            // twice.
            if (isLiked == selectedComment.isLiked()) {
                return;
            }
            selectedComment.setLiked(isLiked);
            selectedComment.setLikeCount(isLiked ? selectedComment.getLikeCount() + 1 : selectedComment.getLikeCount() - 1);
            adapter.notifyItemChanged(selectedPosition);
        }
    };

    /**
     * Applies a new reply broadcast for the selected comment. It updates both the comment's reply
     * count and its reply pager total to the broadcast value.
     */
    private BroadcastReceiver replyAddedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (isArticleMode) {
                return;
            }
            if (selectedPosition < 0) {
                return;
            }
            if (selectedComment == null) {
                return;
            }
            String commentId = extras.getString("comment_id");
            int replyCount = extras.getInt("reply_count");
            CommentReplyModel reply = (CommentReplyModel) extras.getSerializable("reply_data");
            if (!selectedComment.getId().equals(commentId)) {
                return;
            }
            selectedComment.setReplyCount(replyCount);
            selectedComment.getReply().getPager().setTotalCount(replyCount);
            List<CommentReplyModel> rList = selectedComment.getReplyList();
            // Creates the preview list when the comment had no replies yet, so the new reply can
            // be attached.
            if (rList == null) {
                rList = new ArrayList<>();
                selectedComment.getReply().setList(rList);
            }
            // The inline preview holds at most three replies. A list of 2 grows to 3, while a full
            // list keeps its entries and only the count changes.
            if (rList.size() < 3) {
                rList.add(reply);
            }
            adapter.notifyItemChanged(selectedPosition);
        }
    };


    /**
     * Used only in comment mode. setupList passes null instead in reply mode.
     */
    private CommentContentAdapter.CommentItemListener commentActionListener = new CommentContentAdapter.CommentItemListener() {
        @Override
        public void onLikeClick(int position, CommentModel info) {
            if (isDetached) {
                return;
            }
            // A true result stops the like before any request is sent.
            if (BaseLingJiFragment.checkLoginAndRedirect()) {
                return;
            }
            CommentUIHelper.this.likeComment(position, info);
        }

        @Override
        public void onCommentClick(int position, CommentModel info) {
            if (isDetached) {
                return;
            }
            CommentUIHelper.this.replyToComment(position, info);
        }

        @Override
        public void report(String id) {
            reportComment(id);
        }
    };

    /**
     * Reply clicks only record the selection, while reply likes go on to send a request.
     */
    private CommentReplyAdapter.CommentActionListener replyActionListener = new CommentReplyAdapter.CommentActionListener() {
        @Override
        public void onComment(int position, CommentReplyModel info) {
            CommentUIHelper.this.rememberReply(position, info);
        }

        @Override
        public void onLike(int position, CommentReplyModel info) {
            CommentUIHelper.this.likeReply(position, info);
        }

        @Override
        public void report(String id) {
            reportComment(id);
        }
    };


    /**
     * Handles each later comment page. It does not handle the first load, which goes through
     * onCommentListLoaded.
     */
    private void appendCommentList(HttpModel<CommentListModel> data) {
        // Any missing layer counts as a failure. The page counter is stepped back so that the next
        // load-more asks for the same page again.
        boolean isError = null == data || !data.success() || null == data.getData() || null == data.getData().getList();
        if (isError) {
            currentPage--;
            loadMoreHelper.setState(3);
            adapter.notifyItemChanged(items.size() - 1);
            return;
        }
        // An empty page is treated as the end and marks the footer as such.
        if (data.getData().getList().isEmpty()) {
            loadMoreHelper.setState(4);
            adapter.notifyItemChanged(items.size() - 1);
            return;
        }
        Pager pager = data.getData().getPager();
        // The server pager overrides the locally incremented counter.
        currentPage = pager.getCurrentPage();
        totalPage = pager.getTotalPage();
        List<CommentModel> list = data.getData().getList();
        // New rows go just before the footer. For example, with 12 items the footer is at 11, ten
        // comments fill 11 to 20, and the footer moves to 21.
        int startPosition = items.size() - 1;
        items.addAll(startPosition, list);
        adapter.notifyItemRangeInserted(startPosition, list.size());
    }

    /**
     * Stores the selection so updateCommentLike, fired by the client after the request, changes
     * the right row.
     */
    private void likeComment(int position, CommentModel info) {
        selectedPosition = position;
        selectedComment = info;
        CommentLikeStatusEnum likeStatus = info.isLiked() ? CommentLikeStatusEnum.CANCEL_LIKE : CommentLikeStatusEnum.LIKE;
        commentClient.likeComment(TAG, info.getId(), "topic", "like_viewpoint_comment", likeStatus);
    }

    private void replyToComment(int position, CommentModel info) {
        selectedPosition = position;
        selectedComment = info;
        // Sets this list's article id on the model before it is serialized for the reply screen.
        info.setArticleId(articleId);
        openReplyList(info);
    }

    /**
     * Click handler for the status row. It needs showEditorFor to have created bottomFragment
     * first.
     */
    private void hideEditor() {
        if (isDetached) {
            return;
        }
        bottomFragment.showInput();
    }

    /**
     * Called by subjects to initiate the UI
     *
     * @param list     recyclerview
     * @param adapter  adapter
     * @param items    data items
     * @param isReply  reply mode or comment mode
     */
    public void setupList(RecyclerView list, RAdapter adapter, Items items, boolean isReply) {
        // Must run before any load method. loadMoreHelper, adapter and items are only assigned
        // here.
        this.isArticleMode = isReply;
        loadMoreHelper = new FooterViewBinder();
        LoadMoreBinder binder = new LoadMoreBinder(() -> CommentUIHelper.this.loadNextPage());
        // Load-more can be triggered by the footer binder and also by this scroll listener, which
        // holds a reference to this helper.
        OnLoadMoreListener moreListener = new OnLoadMoreListener(new CommentLoadMoreListener(CommentUIHelper.this));
        list.addOnScrollListener(moreListener);
        this.recyclerView = list;
        this.adapter = adapter;
        this.items = items;
        adapter.register(CommentTitleModel.class, new NormalTitleBinder());
        adapter.register(CommentStatusModel.class, new StatusBinder(this::hideEditor));
        adapter.register(CommentModel.class, new CommentContentAdapter(getHostActivity(), isArticleMode, isArticleMode ? null : commentActionListener));
        adapter.register(CommentReplyModel.class, new CommentReplyAdapter(getHostActivity(), replyActionListener));
        adapter.register(FooterViewBinder.class, binder);
        // The like-result callback is chosen by mode so that it matches the kind of like that was
        // sent.
        if (isArticleMode) {
            commentClient.setActionListener(CommentUIHelper.this::updateReplyLike);
        } else {
            commentClient.setActionListener(CommentUIHelper.this::updateCommentLike);
        }
    }

    /**
     * Static entry to loadNextPage for callers outside this instance, such as the load-more
     * listener given this helper.
     */
    public static void dispatchLoadNextPage(CommentUIHelper uiHelper) {
        uiHelper.loadNextPage();
    }

    /**
     * Fragment create logic
     *
     * @param container container view to display in
     */
    public void showEditorFor(int container) {
        // Each call creates a fresh editor fragment with this helper as its listener. setEditModel
        // and hideEditor depend on it.
        bottomFragment = CommentEditBottomFragment.newInstance();
        bottomFragment.setListener(this);
        fragment.loadRootFragment(container, bottomFragment);

    }

    public void hideViewById(int viewId) {
        View view = fragment.getView();
        if (null != view) {
            view.findViewById(viewId).setVisibility(View.GONE);
        }
    }


    public void setEditCallback(CommentEditBottomFragment.CommentBottomListener callback) {
        this.editCallback = callback;
    }

    /**
     * Only valid after showEditorFor.
     */
    public void setEditModel(CommentEditBottomModel options) {
        bottomFragment.bindModel(options);
    }

    @Override
    public void onComment() {
        // Scrolls to the row just before insertPosition, which is the title heading the list.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(insertPosition - 1);
        }
    }

    @Override
    public void onReplyPublished(CommentReplyModel data) {
        // The outside callback is told first, before the list changes.
        if (editCallback != null) {
            editCallback.onReplyPublished(data);
        }
        int lastPos = items.size() - 1;
        Object lastItem = items.get(lastPos);
        // A status row at the end is replaced. For example, [header, title, status] loses the
        // status at index 2, and the reply and footer are added at 2 and 3, giving two inserted
        // rows.
        if (lastItem instanceof CommentStatusModel) {
            items.remove(lastPos);
            adapter.notifyItemRemoved(lastPos);
            insertPosition = items.size();
            items.add(data);
            loadMoreHelper.setState(4);
            items.add(loadMoreHelper);
            adapter.notifyItemRangeInserted(lastPos, 2);
        } else {
            // Otherwise the reply goes at the top of the list, just under the title.
            items.add(insertPosition, data);
            adapter.notifyItemInserted(insertPosition);
        }
    }

    @Override
    public void onCommentPublished(CommentModel data) {
        if (editCallback != null) {
            editCallback.onCommentPublished(data);
        }
        // Same pattern as replies, except that the empty case also adds a title row, so three rows
        // are inserted.
        int lastPos = items.size() - 1;
        Object lastItem = items.get(lastPos);
        if (lastItem instanceof CommentStatusModel) {
            items.remove(lastPos);
            adapter.notifyItemRemoved(lastPos);
            // In the empty case totalCount usually goes from 0 to 1, and the new title shows that
            // count.
            totalCount++;
            items.add(CommentTitleModel.genNorTitle(getHostActivity(), totalCount));
            insertPosition = items.size();
            items.add(data);
            loadMoreHelper.setState(4);
            items.add(loadMoreHelper);
            adapter.notifyItemRangeInserted(lastPos, 3);
        } else {
            totalCount++;
            // The row just before insertPosition should be the title. Its count is refreshed and
            // it is redrawn alongside the insert.
            Object lastTitle = items.get(insertPosition - 1);
            if (lastTitle instanceof CommentTitleModel) {
                ((CommentTitleModel) lastTitle).setNorTitle(getHostActivity(), totalCount);
            }
            items.add(insertPosition, data);
            adapter.notifyItemChanged(insertPosition - 1);
            adapter.notifyItemInserted(insertPosition);
        }
    }


    @Override
    public void onCollect() {
        if (editCallback != null) {
            editCallback.onCollect();
        }
    }

    @Override
    public void onLike() {
        if (editCallback != null) {
            editCallback.onLike();
        }
    }

    @Override
    public void onShare() {
        if (editCallback != null) {
            editCallback.onShare();
        }
    }

    public FragmentActivity getHostActivity() {
        return fragment.getAttachedActivity();
    }

    /**
     * Initial comment list items
     *
     * @param result comment data
     */
    public void onCommentListLoaded(CommentListModel result) {
        // Builds the first comment page by appending to items, without clearing. Later pages
        // arrive through appendCommentList.
        Pager pager = result.getPager();
        currentPage = pager.getCurrentPage();
        totalPage = pager.getTotalPage();
        totalCount = pager.getTotalCount();

        List<CommentModel> hotList = result.getHot();
        boolean hasHot = hotList != null && !hotList.isEmpty();
        // With no comments and no hot list, only a status row is added and there is no footer.
        // insertPosition then points past it.
        if (pager.getTotalCount() <= 0 && !hasHot) {
            items.add(CommentStatusModel.genNoneData());
            insertPosition = items.size();
        } else {
            if (hasHot) {
                items.add(CommentTitleModel.genHotTitle(getHostActivity(), hotList.size()));
                items.addAll(hotList);
            }

            // The hot block is optional, but this second title always heads the main list, and new
            // comments are inserted below it.
            items.add(CommentTitleModel.genHot2Title(getHostActivity(), totalCount));
            insertPosition = items.size();

            if (result.getList() != null) {
                items.addAll(result.getList());
            }

            // For example, totalPage 3 with currentPage 1 gives the footer state 2. Otherwise it
            // gets state 4.
            if (totalPage > currentPage) {
                loadMoreHelper.setState(2);
            } else {
                loadMoreHelper.setState(4);
            }
            items.add(loadMoreHelper);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds the reply screen from scratch, adding the optional header and then the "all
     * comment" title. insertPosition is set right after the title in both branches.
     */
    public void onReplyListLoaded(CommentModel header, HttpModel<CommentReplyListModel> result) {
        // An empty result gets a status row and no footer, which is what the publish handlers look
        // for to replace it.
        if (result.getData().getList().isEmpty()) {
            items.clear();
            if (header != null) {
                items.add(header);
            }
            items.add(new CommentTitleModel(getHostActivity().getString(R.string.comment_all_comment)));
            insertPosition = items.size();
            items.add(CommentStatusModel.genNoneData());
            adapter.notifyDataSetChanged();
        } else {
            Pager pager = result.getData().getPager();
            currentPage = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
            List<CommentReplyModel> list = result.getData().getList();
            items.clear();
            if (header != null) {
                items.add(header);
            }
            items.add(new CommentTitleModel(getHostActivity().getString(R.string.comment_all_comment)));
            insertPosition = items.size();
            items.addAll(list);
            if (totalPage > currentPage) {
                loadMoreHelper.setState(2);
            } else {
                loadMoreHelper.setState(4);
            }
            items.add(loadMoreHelper);
            adapter.notifyDataSetChanged();
        }
    }


    // remove listeners
    public void release() {
        // Undoes the receiver registration done in the constructor.
        BroadcastUtils.unregister(likeReceiver);
        BroadcastUtils.unregister(replyAddedReceiver);
    }

    public void markDetached() {
        this.isDetached = true;
    }


}
