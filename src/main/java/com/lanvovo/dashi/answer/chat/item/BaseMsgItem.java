/*
 * Base for chat-message binders in a RecyclerView list: it keeps a ChatEventListener and an image
 * loader, and gives subclasses helpers to call from their own bind step. loadBubble and loadFrame
 * read the user frame from the listener. When the listener, its frame or the needed URL is
 * missing, they fall back to the default sender bubble or hide the frame view. bindAvatar loads
 * the sender's avatar and attaches a click that opens a profile or defers to the listener.
 * EmptyChatEventListener does nothing and returns no user frame, so with it both decoration
 * helpers always take their fallback path.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.login.model.BubblesDecorativedModel;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.websocket.model.FinishConsultModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.msg.CouponMsg;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;
import com.lanvovo.dashi.websocket.model.response.msg.ServiceEnd;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.view.BaseBubbleFrameLayout;

import mmc.image.BitmapCallback;
import mmc.image.ImageLoader2;
import oms.mmc.lib.util.UrlUtils;
import ua.talrelix.graphics.ninepatch.NinePatchChunk;

public abstract class BaseMsgItem<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
    /**
     * May be null; every helper in this class checks for that before reading the user frame or
     * raising a callback.
     */
    private ChatEventListener listener;
    /**
     * Captured once at construction and handed out by getImageLoader for avatar loading; the
     * bubble and frame helpers call ImageLoader2.getInstance() directly.
     */
    private ImageLoader2 imageLoader;

    BaseMsgItem(ChatEventListener listener) {
        this.imageLoader = ImageLoader2.getInstance();
        this.listener = listener;
    }

    /**
     * Without a bubble URL, the decorative layout's padding is zeroed and the default sender
     * drawable is used. With one, the bitmap loads asynchronously, so root's background changes
     * only when a callback fires. The corner and edge decorations below are applied at once,
     * without waiting for that load.
     */
    void loadBubble(Activity activity, BaseBubbleFrameLayout baseBubbleFrameLayout, ViewGroup root) {
        if (getListener() == null || getListener().getUserFrame() == null || TextUtils.isEmpty(getListener().getUserFrame().getAndroidBubblesImage())) {
            baseBubbleFrameLayout.setPadding(0, 0, 0, 0);
            root.setBackgroundResource(R.drawable.answer_chat_item_sender);
            return;
        }
        String bubbleUrl = getListener().getUserFrame().getAndroidBubblesImage();
        ImageLoader2.getInstance().loadBitmap(activity, bubbleUrl, new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A successful callback with no bitmap is handled like a failure and gets the
                // default sender background.
                if (bitmap == null) {
                    root.setBackgroundResource(R.drawable.answer_chat_item_sender);
                    return;
                }

                // 气泡图按九宫格拉伸后作为背景
                NinePatchDrawable drawable = NinePatchChunk.create9PatchDrawable(
                        activity,
                        bitmap,
                        UrlUtils.toSourceName(bubbleUrl)
                );
                // The nine-patch drawable is built from the loaded bitmap plus a source name
                // derived from the URL.
                root.setBackground(drawable);
            }

            @Override
            public void onFail() {
                root.setBackgroundResource(R.drawable.answer_chat_item_sender);
            }
        });

        // This runs straight after the load is started, not inside the callback, and reads the
        // decoration model from the same user frame as the bubble URL.
        BubblesDecorativedModel bubblesDecoratived = getListener().getUserFrame().getBubblesDecoratived();
        baseBubbleFrameLayout.setBitmaps(activity,
                bubblesDecoratived.getLeftTop(),
                bubblesDecoratived.getLeftBottom(),
                bubblesDecoratived.getRightTop(),
                bubblesDecoratived.getRightBottom(),
                bubblesDecoratived.getTop(),
                bubblesDecoratived.getBottom());
    }

    /**
     * The frame overlay is visible only when the listener supplies a non-empty frame image URL;
     * otherwise it is hidden.
     */
    void loadFrame(Activity activity, ImageView avatarWear) {
        if (getListener() == null || getListener().getUserFrame() == null || TextUtils.isEmpty(getListener().getUserFrame().getFrameImage())) {
            avatarWear.setVisibility(View.GONE);
        } else {
            ImageLoader2.getInstance().display(activity, getListener().getUserFrame().getFrameImage(), avatarWear, 0);
            avatarWear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the message has no sending user, this returns before touching the view, so the image
     * and click listener already on avatarView stay as they were.
     */
    void bindAvatar(Activity activity, final ImageView avatarView, final MsgListModel.MsgItem item) {
        RoomUserModel model = item.getFromUser();
        if (model == null) {
            return;
        }
        final String userId = model.getId();
        // Counts as self only when the stored uid matches the sender and visitor mode is on. In
        // that case a bundled round avatar is used instead of loading the sender's avatar URL.
        final boolean isSelf = LoginStore.getUid().equals(userId) && LoginStore.getVisitorMode();
        if (isSelf) {
            avatarView.setImageResource(R.drawable.base_avatar_round_me);
        } else {
            getImageLoader().display(
                    activity, model.getAvatar(),
                    avatarView, -1);
        }
        avatarView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // An empty id or the literal "0" means there is no user to act on, so the click is
                // ignored.
                if (TextUtils.isEmpty(userId) || "0".contentEquals(userId)) {
                    return;
                }

                // When logged in, only another user's avatar opens their profile through the
                // configured router; tapping your own avatar does nothing.
                if (ConfigHolder.getInstance().isLogin()) {
                    if (!LoginStore.getUid().equals(userId)) {
                        ConfigHolder.getInstance().getRouter().openProfile(activity, userId);
                    }
                } else {
                    // 未登录时交给监听器处理
                    ChatEventListener listener = getListener();
                    if (listener != null) {
                        // Passes the isSelf flag and the sender's id as the two arguments of
                        // onInputChanged.
                        listener.onInputChanged(isSelf, userId);
                    }
                }
            }
        });
    }

    ChatEventListener getListener() {
        return listener;
    }

    ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    /**
     * Empty default, so a subclass only overrides it when it actually binds data.
     */
    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item) {

    }

    /**
     * 聊天窗 item 事件监听器
     */
    public interface ChatEventListener {
        void onRating(int rating, String sessionId);

        void onSeeReport(String sessionId);

        void onRoomEnter(String id);

        void onLinkOpen(String url, String sessionId);

        void onRecommendServer(RecommendServerMsg item);

        void onCouponReceived(int couponId, CouponMsg item, boolean isPayed);

        /**
         * Optional callback with a no-op default; bindAvatar does not raise it.
         */
        default void onUserAvatarClick(String userId) {
        }

        void onImageClick(String url);

        void onAudioPlay(String url);

        void onVoiceState(String assessId, boolean isFinish);

        void onMsgStatus(int status, String msgId);

        void onMsgDelete(String msgId);

        void onMsgLongPress(String sessionId, MsgListModel.MsgItem item);

        void onCardAction(String key, String sessionId);

        void onActionClick(String key, String sessionId);

        void onConsultFinished(FinishConsultModel model);

        void onConsultFinish(FinishConsultModel model);

        void onRefresh();

        void onPanelShow();

        void onInputChanged(boolean isEmpty, String text);

        void onServiceEnd(ServiceEnd consultFinish);

        /**
         * Source for bubble and frame decoration; returning null makes loadBubble and loadFrame
         * use their defaults.
         */
        UserFrameImageModel getUserFrame();

        /** A share card's "recommend to friends": shares the room. */
        default void onRoomShare(String roomId) {
        }

        /** The evaluation of a set meal whose calls ended. */
        default void onSetmealAfterFinish(String serviceId) {
        }
    }

    /**
     * 空方法的聊天窗 item 事件监听器
     */
    public static class EmptyChatEventListener implements BaseMsgItem.ChatEventListener {
        @Override
        public void onRating(int finished, String consultNo) {

        }

        @Override
        public void onSeeReport(String consultNo) {

        }

        @Override
        public void onRoomEnter(String roomId) {
        }

        @Override
        public void onLinkOpen(String url, String consultNo) {
        }

        @Override
        public void onRecommendServer(RecommendServerMsg item) {

        }

        @Override
        public void onCouponReceived(int status, CouponMsg couponMessages, boolean isWXPay) {

        }

        @Override
        public void onUserAvatarClick(String userId) {

        }

        @Override
        public void onImageClick(String url) {
        }

        @Override
        public void onAudioPlay(String url) {

        }

        @Override
        public void onActionClick(String key, String consultNo) {

        }

        @Override
        public void onCardAction(String key, String consultNo) {

        }

        @Override
        public void onVoiceState(String assessId, boolean isFinish) {
        }

        @Override
        public void onMsgStatus(int status, String consultNo) {

        }

        @Override
        public void onMsgDelete(String msgId) {

        }

        @Override
        public void onMsgLongPress(String sessionId, MsgListModel.MsgItem item) {

        }

        @Override
        public void onConsultFinish(FinishConsultModel model) {

        }

        @Override
        public void onConsultFinished(FinishConsultModel model) {

        }

        @Override
        public void onRefresh() {

        }

        @Override
        public void onPanelShow() {

        }

        @Override
        public void onInputChanged(boolean isEmpty, String serverId) {

        }

        @Override
        public void onServiceEnd(ServiceEnd consultFinish) {

        }

        /**
         * Returning null here sends every bubble and frame request to the default appearance.
         */
        @Override
        public UserFrameImageModel getUserFrame() {
            return null;
        }
    }
}
