/*
 * Binds one chat text message into a row with an avatar and content text, and serves as the
 * receiver-side row that the sender subclass overrides. On bind, the TextMsg payload's content
 * (empty when absent) goes into the TextView. When UrlLinkifier.isHttpUrl accepts it, the text is
 * linkified and clicks go to routeToHome, which hands the URL to the service registered at
 * "/homes/main". A long press opens a popup whose copy item fills the clipboard and whose withdraw
 * item reports the message id to the listener. The menuShown flag ties long press to link click so
 * a long press on a link does not also navigate.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.TextMsg;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.UrlLinkifier;

import kotlin.Unit;

public class TextMsgItem extends BaseMsgItem<MsgListModel.MsgItem, TextMsgItem.TextMsgViewHolder> {
    /**
     * Protected so the sender subclass can pass it to its bubble and frame loaders; also used here
     * for the popup, clipboard and toast.
     */
    protected Activity activity;
    /**
     * Shared by every row this item binds; it is set on long press of a linked message and cleared
     * on the next link route.
     */
    private boolean menuShown;

    public TextMsgItem(Activity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    /**
     * Removing the row is left to the listener's onMsgDelete; with no listener the withdraw choice
     * does nothing.
     */
    private void withdrawMessage(String id) {
        ChatEventListener listener = getListener();
        if (listener != null) {
            listener.onMsgDelete(id);
        }
    }

    private void showMenu(View anchor, String content, String id) {
        // A new popup is built on each long press, anchored on the content text.
        PopupMenu mMenus = new PopupMenu(activity, anchor);
        if(isFromOther()) {
            mMenus.getMenuInflater().inflate(R.menu.answer_msg_receiver_menu, mMenus.getMenu());
        } else {
            mMenus.getMenuInflater().inflate(R.menu.answer_msg_send_menu, mMenus.getMenu());
        }
        mMenus.setOnMenuItemClickListener(item -> handleMenuItem(content, id, item));
        mMenus.show();
    }

    private boolean handleMenuItem(String content, String id, MenuItem item) {
        if (item.getItemId() == R.id.copy) {
            copyText(content);
        } else if (item.getItemId() == R.id.withdraw) {
            withdrawMessage(id);
        }
        return false;
    }

    // A link click right after a long click only resets the flag
    private Unit routeToHome(String s) {
        // The service is looked up on every click; when none is registered at that path, the URL
        // is dropped but the flag is still cleared.
        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
        if(homeService != null && !menuShown) {
            homeService.routerUrl(s);
        }
        // Cleared after every attempt, so only the first link click after a long press is
        // swallowed.
        menuShown = false;
        return null;
    }

    private boolean onMessageLongClick(@NonNull TextMsgViewHolder holder, MsgListModel.MsgItem item, View v) {
        String content = holder.contentView.getText().toString();
        showMenu(holder.contentView, content, item.getId());
        // Armed only when the content is the kind bind linkifies, so a long press on plain text
        // leaves the flag false and the next link click still routes.
        menuShown = UrlLinkifier.isHttpUrl(content);
        return true;
    }

    private void copyText(String content) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils2.showToast(activity, activity.getResources().getString(R.string.base_text_copied));
    }

    @NonNull
    @Override
    protected TextMsgViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TextMsgViewHolder(inflater.inflate(R.layout.answer_chat_text_msg_receiver_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TextMsgViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        TextMsg textMsg = item.getTextResult();
        // A missing payload shows an empty row instead of text left over from a recycled holder.
        holder.contentView.setText(textMsg != null? textMsg.getContent() : "");
        bindAvatar(activity, holder.avatarView, item);
        // The listener is replaced on each bind so it captures the item now shown in this holder.
        holder.contentView.setOnLongClickListener(v -> onMessageLongClick(holder, item, v));
        // Read back from the view, so a null content set above arrives here as "" and is not
        // linkified.
        String content = holder.contentView.getText().toString();
        if(UrlLinkifier.isHttpUrl(content)) {
            UrlLinkifier.linkifyText(holder.contentView, content,  s -> {
                routeToHome(s);
                return null;
            });
        } else {
            holder.contentView.setText(content);
        }
    }

    protected boolean isFromOther() {
        return true;
    }

    /**
     * Both the receiver and sender layouts must contain the avatar and content ids, because the
     * sender subclass builds this same holder.
     */
    static class TextMsgViewHolder extends RViewHolder {
        private final ImageView avatarView;
        private final TextView contentView;

        public TextMsgViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) findViewById(R.id.avatar);
            contentView = (TextView) findViewById(R.id.content);
        }
    }
}
