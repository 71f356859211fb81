package com.lanvovo.dashi.association.chat.room.enums;

/**
 * What the chat room's footer shows: the text input, the emoji panel, the voice recorder (ready or
 * recording), or the notice that the user alone or the whole group is muted.
 */
public enum FooterStates {
    NORMAL_INPUT,
    EMOJI_INPUT,
    RECORD_PREPARED,
    RECORDING,
    SINGLE_FORBID_STATUS,
    ALL_FORBID_STATUS
}
