/*
 * Shows system tip messages whose content marks clickable phrases between pairs of '#'. Binding
 * strips each pair of markers and lays a LinkSpan over the phrase. A tap either runs the tip's
 * first action, for page-jump tips, or routes the span's own link through the home service, and
 * then reports the first action's tracking event.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.Tip;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.Collections;

public class WarnTipItem extends BaseMsgItem<MsgListModel.MsgItem, WarnTipItem.WarnTipHolder> {

    static final String DELIMITER = "#";

    /**
     * May be null; LinkSpan then sends the paid question action to the home service instead.
     */
    private   HttpSuccessCallback callback;
    public WarnTipItem(ChatEventListener itemAction,HttpSuccessCallback callback) {
        super(itemAction);
        this.callback = callback;
    }

    private Object createLinkSpan(String link,  int color, int msgType,MsgListModel.MsgItem msgItem) {
        return new LinkSpan(link, color,msgType,msgItem,callback);
    }


    @NonNull
    @Override
    protected WarnTipHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new WarnTipHolder(inflater.inflate(R.layout.answer_chat_warn_tip_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull WarnTipHolder holder, @NonNull MsgListModel.MsgItem item) {
        Tip tip = item.getTip();
        String string = tip.getContent();
        // Page-jump tips get a single placeholder link at index 0 shared by every marked
        // phrase; their click reads the tip's actions, not this link.
        if (item.getMsgType() == MsgType.PAGE_JUMP_TIP.getCode()) {
            tip.setLink(Collections.singletonList("http"));
        }
        SpannableStringBuilder span = new SpannableStringBuilder(string);
        // Each "#text#" pair is replaced by "text" carrying a clickable span for the next link
        int searchFrom = 0;
        int index = 0;
        while (true) {
            int start = string.indexOf(DELIMITER, searchFrom);
            if (start == -1) {
                break;
            }
            int textStart = start + 1;
            // A lone '#' at the very end, or an opening '#' with no closing one, stops the loop,
            // so leftover markers stay visible as literal text.
            if (string.length() <= textStart) {
                break;
            }
            int end = string.indexOf(DELIMITER, textStart);
            if (end == -1) {
                break;
            }
            String link = string.substring(textStart, end);
            span.replace(start, end + 1, link);
            // The link list must have at least as many entries as "#…#" pairs, otherwise
            // get(index) throws; a page-jump tip always uses its placeholder at index 0.
            span.setSpan(createLinkSpan(tip.getLink().get(item.getMsgType() == MsgType.PAGE_JUMP_TIP.getCode() ? 0 : index), holder.getColor(R.color.base_orange2), item.getMsgType(),item),
                    start, start + link.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index++;
            // The builder has shrunk by two characters, so string is refreshed to keep indexOf
            // positions in step with the displayed text; the search resumes right after the
            // replaced phrase.
            string = span.toString();
            searchFrom = start + link.length();
        }

        holder.tipView.setText(span);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
        // links would show but not respond.
        holder.tipView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    static class WarnTipHolder extends RViewHolder {
        private final TextView tipView;

        public WarnTipHolder(View itemView) {
            super(itemView);
            tipView = (TextView) findViewById(R.id.tip);
        }
    }

    /**
     * Click target for one phrase; it keeps the whole item so page-jump clicks can read the tip's
     * actions.
     */
    private static class LinkSpan extends ClickableSpan {
        private String link;
        private int color;
        private int msgType;

        private MsgListModel.MsgItem msgItem;


        private HttpSuccessCallback callback;

        public LinkSpan(String link,  int color, int msgType,MsgListModel.MsgItem msgItem,HttpSuccessCallback callback) {
            this.link = link;
            this.color = color;
            this.msgType = msgType;
            this.msgItem = msgItem;
            this.callback = callback;
        }

        @Override
        public void onClick(@NonNull View widget) {
            HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");

            if (msgType == MsgType.PAGE_JUMP_TIP.getCode()) {
                // Only the first action is used; a null or empty list, or content that is not a
                // JSON object, skips navigation and leaves only the tracking step.
                if (msgItem.getTip().getActions() != null && !msgItem.getTip().getActions().isEmpty()) {
                    Tip.ActionModel actionModel = msgItem.getTip().getActions().get(0);
                    JsonElement actionContent = actionModel.getActionContent();

                    if (actionContent != null && actionContent.isJsonObject()) {
                        JsonObject obj = actionContent.getAsJsonObject();
                        String globalType = obj.get("global_type").getAsString();
                        String funcType = obj.get("func_type").getAsString();

                        // With a callback, the paid question action calls onSuccess with an empty
                        // string; every other action, and this one without a callback, goes to
                        // msgHandle with its content as JSON text.
                        if ("ask_question".equals(globalType) && "askroom_pay".equals(funcType)) {
                            if(callback != null){
                                callback.onSuccess("");
                            }else{
                                service.msgHandle(actionModel.getAction(), actionModel.getActionContent().toString());
                            }

                        } else {
                            service.msgHandle(actionModel.getAction(), actionModel.getActionContent().toString());

                        }
                    }
                }
            } else {
                // Ordinary tips open the span's own link, taken from the tip's link list at this
                // phrase's position.
                if (service != null) {
                    service.routerUrl(link);
                }
            }
            // Tracking reads the first action for every tip type and fires only when both event
            // and label are non-empty; any exception, such as a missing action list, is swallowed.
            try {
                Tip.ActionModel actionModel = msgItem.getTip().getActions().get(0);
                String digPointEvent = actionModel.getDigPointEvent();
                String digPointLabel = actionModel.getDigPointLabel();
                if(!TextUtils.isEmpty(digPointEvent) && !TextUtils.isEmpty(digPointLabel)){
                    StatisticsHelper.trackEvent(digPointEvent,digPointLabel);
                }

            }catch (Exception e){
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws linked phrases in the colour passed at bind time, with no underline.
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

}
