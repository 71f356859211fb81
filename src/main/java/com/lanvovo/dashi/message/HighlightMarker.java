/*
 * Shared constants: the markers that delimit highlighted spans in message text, plus numeric kind
 * codes and string keys for passing message data.
 */
package com.lanvovo.dashi.message;

public interface HighlightMarker {
    String HIGHLIGHT_START = "<#";
    String HIGHLIGHT_END = "#>";


    interface TypeCodes {
        int KIND_ONE = 1;
        int KIND_TWO = 2;
        int KIND_THREE = 3;
    }

    interface ExtraKeys {
        String LIVE_CHAT_LIST = "live_chat_list";

        String NOTICE_TYPE = "notice_type";

        String INTER_TYPE = "inter_type";

        String MESSAGE_TYPE = "message_type";
    }

}
