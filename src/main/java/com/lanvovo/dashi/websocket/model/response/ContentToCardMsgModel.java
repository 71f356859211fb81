/*
 * Response model that adds one payload to SendMsgModel, a ContentToCardMsg, which Gson reads and
 * writes under the JSON key text_content_button_jump.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.ContentToCardMsg;

public class ContentToCardMsgModel extends SendMsgModel {

    private static final long serialVersionUID = -7969112638511337899L;

    /**
     * Renaming the Java field keeps the wire format; only this key must match the socket JSON.
     */
    @SerializedName("text_content_button_jump")
    private ContentToCardMsg contentToCardMsg;

    public ContentToCardMsg getContentToCardMsg() {
        return contentToCardMsg;
    }

    public void setContentToCardMsg(ContentToCardMsg contentToCardMsg) {
        this.contentToCardMsg = contentToCardMsg;
    }
}
