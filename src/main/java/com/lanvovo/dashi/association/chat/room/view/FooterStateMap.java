/*
 * Maps each FooterStates constant, by ordinal, to a fixed number from 1 to 6 for lookup.
 */
package com.lanvovo.dashi.association.chat.room.view;

import com.lanvovo.dashi.association.chat.room.enums.FooterStates;

public final class FooterStateMap {
    /**
     * The array is sized from values(), so every constant has a slot; any constant not assigned
     * below reads 0. For example, FOOTER_STATES[RECORDING.ordinal()] is 4.
     */
    public static final int[] FOOTER_STATES = new int[FooterStates.values().length];

    static {
        FOOTER_STATES[FooterStates.NORMAL_INPUT.ordinal()] = 1;
        FOOTER_STATES[FooterStates.EMOJI_INPUT.ordinal()] = 2;
        FOOTER_STATES[FooterStates.RECORD_PREPARED.ordinal()] = 3;
        FOOTER_STATES[FooterStates.RECORDING.ordinal()] = 4;
        FOOTER_STATES[FooterStates.SINGLE_FORBID_STATUS.ordinal()] = 5;
        FOOTER_STATES[FooterStates.ALL_FORBID_STATUS.ordinal()] = 6;
    }
}
