/*
 * A bottom bar for a detail screen that switches between an info row (comment entry, like icon,
 * comment icon, share) and an input row as the soft keyboard shows and hides. Clicks are sent to a
 * host CommentBottomListener, except publishing, which sends the typed text as a reply through
 * CommentClient. When CommentClient reports a published comment or reply, the fragment passes it
 * to the listener, adds one to the model's comment count and calls bindModel again. bindModel must
 * run before clicks do anything, because onClick ignores input while no model is bound.
 */
package com.lanvovo.dashi.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.comment.enums.CommentReplyTypeEnum;
import com.lanvovo.dashi.comment.model.CommentEditBottomModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardHeightObserver;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

public class CommentEditBottomFragment extends BaseLingJiFragment
        implements View.OnClickListener, KeyboardHeightObserver.KeyboardListener {


    private static final String TAG = "CommentEditBottomFragment";

    /**
     * Created in onPrepare; its two listeners send server results back into handleCommentPublished
     * and handleReplyPublished.
     */
    private CommentClient commentClient;
    /**
     * Holds the id from the most recent bound model that had a non-empty id, and is passed as the
     * object id of every reply and statistics event.
     */
    private String objectId;
    private LinearLayout infoLayout;
    private TextView commentTextView;
    private TextView publishView;
    private EditText inputEdit;
    private LinearLayout inputLayout;
    private InputMethodManager inputMethodManager;
    private CommentBottomListener listener;
    /**
     * Stays null until bindModel runs, and onClick returns early while it is null.
     */
    private CommentEditBottomModel bottomModel;
    private ImageView commentView;
    private ImageView likeView;
    private ImageView shareView;

    public CommentEditBottomFragment() {
    }

    public static CommentEditBottomFragment newInstance() {
        return new CommentEditBottomFragment();
    }

    /**
     * 设置监听
     */
    public void setListener(CommentBottomListener listener) {
        this.listener = listener;
    }

    /**
     * 展示键盘
     */
    public void showInput() {
        // When the login check returns true, the keyboard is not opened.
        if (checkLoginAndRedirect()) {
            return;
        }
        // Focus is requested first so the soft keyboard has a focused field to attach to.
        inputEdit.requestFocus();
        inputMethodManager.showSoftInput(inputEdit, 0);
    }

    /**
     * 绑定数据
     *
     * @param model 数据
     */
    public void bindModel(CommentEditBottomModel model) {
        // The input is cleared on every bind, including the rebind after a publish, so sent text
        // does not stay in the field.
        inputEdit.setText("");
        this.bottomModel = model;
        // An empty id leaves the earlier objectId in place rather than clearing it.
        if (!TextUtils.isEmpty(model.getId())) {
            objectId = model.getId();
        }
        // In reply mode only the comment entry and comment icon stay visible.
        if (bottomModel.isCurrentReply()) {
            shareView.setVisibility(View.GONE);
            likeView.setVisibility(View.GONE);
        } else {
            shareView.setVisibility(View.VISIBLE);
            likeView.setVisibility(View.VISIBLE);
        }
        updateCollectIcon(bottomModel.isCollect());
        this.bottomModel.getCommentCount();
        this.bottomModel.getLikeCount();
    }


    @Override
    public void onPrepare() {
        super.onPrepare();
        // The observer calls onKeyboardShown and onKeyboardHidden, which swap the info and input
        // rows.
        KeyboardHeightObserver ob = new KeyboardHeightObserver(getHostActivity());
        ob.setKeyboardListener(this);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        commentClient = new CommentClient(getHostActivity());
        /**
         * 评论回调，主要新增到回调评论列表
         */
        commentClient.setCommentListener(model -> handleCommentPublished(model));
        /**
         * 回复回调，主要新增到评论里面
         */
        commentClient.setReplyListener(model -> handleReplyPublished(model));
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_bottom_bar_view;
    }

    @Override
    public void onBindView(View view) {
        bindViews(view);
    }

    @Override
    public void onKeyboardShown(int height) {
        // Skips the swap if a callback arrives before bindViews has set the layouts.
        if (infoLayout != null && inputLayout != null) {
            infoLayout.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onKeyboardHidden(int height) {
        if (inputEdit != null && infoLayout != null && inputLayout != null) {
            // Focus is cleared when the keyboard goes away, so the next showInput starts from an
            // unfocused field.
            inputEdit.clearFocus();
            infoLayout.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (bottomModel == null) {
            return;
        }
        if (view == commentTextView) {
            StatisticsHelper.onEvent("article_detail_discuss_input",
                    "文章_详情页_评论框");
            showInput();
        } else if (view == commentView) {
            StatisticsHelper.onEvent("article_detail_discuss", "文章_详情页_评论");
            comment();
        } else if (view == publishView) {
            // 键盘的发布回复
            String content = inputEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils2.showToast(getHostActivity(), R.string.comment_content_empty_tip);
                return;
            }
            sendReply(content);
        } else if (view == likeView) {
            like();
        } else if (view == shareView) {
            share();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideInput() {
        inputEdit.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }

    /**
     * 发起回复
     *
     * @param content 内容
     */
    private void sendReply(String content) {
        if (checkLoginAndRedirect()) {
            return;
        }
        // The keyboard is hidden before the request is sent.
        hideInput();
        //判断当前实在回复回复还是回复评论
        if (bottomModel.isCurrentReply()) {
            commentClient.createReply(TAG, bottomModel.getTargetId(), "topic",
                    "viewpoint_secondary_comment", CommentReplyTypeEnum.REPLY_COMMENT,
                    bottomModel.getTargetId(), bottomModel.getToUserId(), content,
                    objectId);
        } else {
            commentClient.createReply(TAG, "0", "topic",
                    "viewpoint_secondary_comment", CommentReplyTypeEnum.REPLY_COMMENT,
                    bottomModel.getTargetId(), bottomModel.getToUserId(), content,
                    objectId);
        }
    }

    /**
     * 处理评论发布
     *
     * @param model 发布成功的评论
     */
    private void handleCommentPublished(CommentModel model) {
        //设置评论为本人
        model.setMinePublish(true);
        // 增加到本地
        if (listener != null) {
            listener.onCommentPublished(model);
        }
        //更新数据
        int count = bottomModel.getCommentCount();
        count += 1;
        bottomModel.setCommentCount(count);
        bindModel(bottomModel);
    }

    /**
     * 处理回复发布
     *
     * @param reply 发布成功的回复
     */
    private void handleReplyPublished(CommentReplyModel reply) {
        // A null result is ignored, so the count is left unchanged.
        if (reply == null) {
            return;
        }
        // Records the publish with the current objectId and the user level turned into a string.
        ArticleDiscussStatistics.trackDiscussPublished(objectId, "" + LoginStore.getUserLevel());
        //设置本人回复
        reply.setMinePublish(true);
        // 增加到本地
        if (listener != null) {
            listener.onReplyPublished(reply);
        }
        //通知数据改变
        //更新数据
        int count = bottomModel.getCommentCount();
        count += 1;
        bottomModel.setCommentCount(count);
        bindModel(bottomModel);
    }

    /**
     * 收藏
     */
    private void collect() {
        if (checkLoginAndRedirect()) {
            return;
        }
        if (listener != null) {
            listener.onCollect();
        }
    }

    /**
     * 点赞
     */
    private void like() {
        if (checkLoginAndRedirect()) {
            return;
        }
        if (listener != null) {
            listener.onLike();
        }
    }

    /**
     * 评论
     */
    private void comment() {
        if (listener != null) {
            listener.onComment();
        }
    }


    /**
     * 分享
     */
    private void share() {
        if (listener != null) {
            listener.onShare();
        }
    }

    /**
     * 更新收藏Icon
     *
     * @param isCollect 是否收藏
     */
    private void updateCollectIcon(boolean isCollect) {
        // The like view shows the collected or uncollected drawable, depending on the model's
        // collect flag.
        int icon = isCollect ? R.drawable.comment_list_topic_collected : R.drawable.comment_list_topic_collect;
        likeView.setImageResource(icon);
    }


    /**
     * Each clickable view uses this fragment as its click listener, and onClick tells them apart
     * by comparing view references.
     */
    private void bindViews(View root) {
        inputLayout = root.findViewById(R.id.comment_bottom_input);
        inputEdit = root.findViewById(R.id.comment_comment_input);
        publishView = root.findViewById(R.id.comment_comment_pub);
        publishView.setOnClickListener(this);
        infoLayout = root.findViewById(R.id.comment_bottom_info);
        commentTextView = root.findViewById(R.id.comment_comment_text);
        commentTextView.setOnClickListener(this);
        likeView = root.findViewById(R.id.comment_comment_like);
        likeView.setOnClickListener(this);
        commentView = root.findViewById(R.id.comment_comment_comment);
        commentView.setOnClickListener(this);
        shareView = root.findViewById(R.id.comment_comment_share);
        shareView.setOnClickListener(this);
    }

    /**
     * Implemented by the host to act on bar actions and on published results; the fragment runs
     * the login check before onLike but not before onComment or onShare.
     */
    public interface CommentBottomListener {
        /**
         * 评论
         */
        void onComment();

        /**
         * 评论发布成功回调
         */
        void onCommentPublished(CommentModel model);

        /**
         * 回复发布成功回调
         */
        void onReplyPublished(CommentReplyModel reply);

        /**
         * 收藏
         */
        void onCollect();

        /**
         * 分享
         */
        void onShare();

        void onLike();
    }
}
