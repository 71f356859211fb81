package com.lanvovo.dashi.association.chat.room.view;

import com.lanvovo.dashi.association.chat.room.enums.FooterStates;

/**
 * Reordering or adding enum constants changes ordinals, but this table is rebuilt from ordinal()
 * at class load, so it stays consistent.
 */
public final class FooterStateMap {
    /**
     * Maps each FooterStates ordinal to a switch case label; unlisted states stay 0 and fall to
     * the default branch.
     */
    public static final int[] $SwitchMap$com$hule$dashi$association$chat$room$enums$FooterStates = new int[FooterStates.values().length];

    static {
        $SwitchMap$com$hule$dashi$association$chat$room$enums$FooterStates[FooterStates.NORMAL_INPUT.ordinal()] = 1;
        $SwitchMap$com$hule$dashi$association$chat$room$enums$FooterStates[FooterStates.EMOJI_INPUT.ordinal()] = 2;
        $SwitchMap$com$hule$dashi$association$chat$room$enums$FooterStates[FooterStates.RECORD_PREPARED.ordinal()] = 3;
        $SwitchMap$com$hule$dashi$association$chat$room$enums$FooterStates[FooterStates.RECORDING.ordinal()] = 4;
        $SwitchMap$com$hule$dashi$association$chat$room$enums$FooterStates[FooterStates.SINGLE_FORBID_STATUS.ordinal()] = 5;
        $SwitchMap$com$hule$dashi$association$chat$room$enums$FooterStates[FooterStates.ALL_FORBID_STATUS.ordinal()] = 6;
    }
}
