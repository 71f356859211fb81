/*
 * Binds a received text chat message into a list row. It loads the sender's custom nine-patch
 * bubble image as the text background, falling back to a send or receive default, then sets the
 * text as a URL link, @-mention highlights or plain text. Click, long-click and link callbacks
 * route URLs through the home service obtained from the router, and a long click copies the text
 * to the clipboard. Long click and link routing share the binder-wide suppressLink flag, so a long
 * press on a URL message keeps the link callback from also opening it once. Corner bubble
 * decorations are loaded last, only when at least one corner image is set and the sender is not
 * secret.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMSpecialRemindModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.model.BubblesDecorativedModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.UrlLinkifier;
import com.talvavan.lingjidashi.base.lib.view.BaseBubbleFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import mmc.image.LoadImageCallback;
import oms.mmc.lib.utils.UrlUtils;
import ua.talrelix.graphics.ninepatch.NinePatchChunk;

/**
 * @desc 文本消息（接收）
 */
public class TextReceiveBinder extends BaseViewBinder<IMTextModel, TextReceiveBinder.TextReceiveViewHolder> {

    /**
     * Set by onTextLongClick when the pressed text is a URL and cleared by every routeLink call,
     * so the one link action that follows a long press is skipped. A single flag serves every row
     * this binder binds.
     */
    private boolean suppressLink;

    /**
     * Looked up once per binder instance and may be null, so each use checks it before routing.
     */
    private HomeService homeService = (HomeService) NavigationHelper.navigation("/homes/main");

    public TextReceiveBinder(Activity activity, ItemListener listener) {
        super(activity, listener);
    }

    /**
     * Holds the message text view and an optional decoration frame; any layout inflated for this
     * holder must supply the same view ids.
     */
    static class TextReceiveViewHolder extends ViewHolder {

        private TextView userContentText = findViewById(R.id.user_content);
        /**
         * May be null when the inflated layout has no bubble frame; binding checks for that before
         * loading decorations.
         */
        private BaseBubbleFrameLayout bubbleFrame = findViewById(R.id.bubble_frame_layout);

        /**
         * The item this holder is currently bound to.
         */
        private IMTextModel boundItem;

        TextReceiveViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The default is chosen by whether the message is the user's own, so the send binder that
     * reuses this class still gets the send bubble.
     */
    private void setBubbleBackground(TextView view, IIMBaseModel item) {
        if (item.isSelf()) {
            view.setBackgroundResource(R.drawable.association_ic_msg_send_bg);
        } else {
            view.setBackgroundResource(R.drawable.association_ic_msg_receive_bg);
        }
    }

    @NonNull
    @Override
    protected TextReceiveViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.association_room_im_item_text_receive, parent, false);
        return new TextReceiveViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull TextReceiveViewHolder holder, @NonNull IMTextModel item) {
        super.onBindViewHolder(holder, item);

        // sendUser is dereferenced without a check below, so the model must carry a sender.
        IMSendUserModel sendUser = item.getSendUser();
        IMSpecialRemindModel specialRemindModel = item.getSpecialRemindModel();

        String bubblesImageAndroid = sendUser.getBubblesImageAndroid();

        // The callback may arrive after this holder has been rebound to another item, and it is
        // then ignored. A null bitmap or a failure falls back to the default
        // send or receive background.
        holder.boundItem = item;
        imageLoader.loadBitmap(getActivity(), bubblesImageAndroid, new LoadImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (holder.boundItem != item) {
                    return;
                }
                if (bitmap == null) {
                    setBubbleBackground(holder.userContentText, item);
                } else {
                    // The file name taken from the image URL is passed along with the bitmap to
                    // build the nine-patch drawable.
                    NinePatchDrawable ninePatchDrawable = NinePatchChunk.create9PatchDrawable(getActivity(), bitmap,
                            UrlUtils.getFileName(bubblesImageAndroid));
                    holder.userContentText.setBackground(ninePatchDrawable);
                }
            }

            @Override
            public void onFail() {
                if (holder.boundItem != item) {
                    return;
                }
                setBubbleBackground(holder.userContentText, item);
            }
        });

        String text = item.getText();
        // Branch order matters: text recognised as a URL is linkified even if it also has
        // mentions, and mentions only get styling, with a callback that does nothing.
        if (UrlLinkifier.isHttpUrl(text)) {
            UrlLinkifier.linkifyText(holder.userContentText, text, this::routeLink);
        } else if (specialRemindModel != null) {
            // Each mentioned nickname becomes an "@name" string, e.g. nicknames A and B give
            // ["@A", "@B"], which are the spans marked in the text.
            List<String> atUserList = new ArrayList<>();
            for (IMSpecialRemindModel.RemindModel remindModel : specialRemindModel.getList()) {
                atUserList.add("@" + remindModel.getNickName());
            }
            UrlLinkifier.setLinkableText(holder.userContentText, text, atUserList.toArray(new String[atUserList.size()]),
                    (str) -> null);
        } else {
            holder.userContentText.setText(text);
        }

        // Captured at bind time; clicking the bubble routes only a host's message whose text
        // starts with "http".
        boolean isHost = "host".equals(sendUser.getRole());
        holder.userContentText.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (!isHost) {
                    return;
                }
                if (homeService != null && text.startsWith("http")) {
                    homeService.routerUrl(text);
                }
            }
        });

        // Returning true from onTextLongClick consumes the long press.
        holder.userContentText.setOnLongClickListener(view -> onTextLongClick(text, view));

        if (holder.bubbleFrame != null) {
            BubblesDecorativedModel bubblesDecoratived = item.getSendUser().getBubblesDecoratived();
            if (bubblesDecoratived != null && !item.getSendUser().isSecret()) {
                // Only the four corner images decide whether anything is loaded; a top or bottom
                // image alone is not enough.
                if (TextUtils.isEmpty(bubblesDecoratived.getLeftTop()) && TextUtils.isEmpty(bubblesDecoratived.getLeftBottom()) &&
                        TextUtils.isEmpty(bubblesDecoratived.getRightTop()) && TextUtils.isEmpty(bubblesDecoratived.getRightBottom())) {
                    return;
                }
                holder.bubbleFrame.loadBubbles(getActivity(), bubblesDecoratived.getLeftTop(),
                        bubblesDecoratived.getLeftBottom(),
                        bubblesDecoratived.getRightTop(),
                        bubblesDecoratived.getRightBottom(),
                        bubblesDecoratived.getTop(),
                        bubblesDecoratived.getBottom());
            }
        }
    }

    private boolean onTextLongClick(String text, View view) {
        suppressLink = UrlLinkifier.isHttpUrl(text);
        copyText(text);
        return true;
    }


    /**
     * Returns Unit to fit the Kotlin function type the linkifier expects; the flag is reset after
     * every call, whether or not it routed.
     */
    private Unit routeLink(String url) {
        if (homeService != null && !suppressLink) {
            homeService.routerUrl(url);
        }
        suppressLink = false;
        return null;
    }


    /**
     * Copies the whole message text as plain text to the system clipboard, then shows a long toast
     * with the copied-text string.
     */
    private void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("", text);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils2.showLongToast(activity, activity.getResources().getString(R.string.base_text_copied));
    }
}
