/*
 * Gson writes a click on a suggested keyword under the text message type, carrying the keyword's
 * id and name together with the text to post.
 */
package com.lanvovo.dashi.websocket.model.request.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.type.MsgType;

/**
 * The user picked a keyword the room suggested: sent as a text message carrying the keyword.
 */
public class KeywordGuideClickContent extends BaseMsgContent {
    private static final long serialVersionUID = 1L;

    @SerializedName("keyword_id")
    @Expose
    private String keywordId;

    @SerializedName("keyword_name")
    @Expose
    private String keywordName;

    @SerializedName("text")
    @Expose
    private String text;

    /**
     * msgType is fixed to TEXT's code; all three values are stored as given, null included.
     */
    public KeywordGuideClickContent(String keywordId, String keywordName, String text) {
        this.msgType = MsgType.TEXT.getCode();
        this.keywordId = keywordId;
        this.keywordName = keywordName;
        this.text = text;
    }
}
