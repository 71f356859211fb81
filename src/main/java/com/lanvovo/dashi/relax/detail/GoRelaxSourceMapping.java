/*
 * Gives each GoRelaxSourceEnum constant a small branch number from 1 to 6, stored in an array
 * indexed by the constant's ordinal so callers can look up an int per source.
 */
package com.lanvovo.dashi.relax.detail;

import com.lanvovo.dashi.service.relax.GoRelaxSourceEnum;

/**
 * GoRelaxSourceEnum 到分支序号的映射
 */
public final class GoRelaxSourceMapping {
    /**
     * The array is sized to the enum, and any constant not assigned in the static block keeps the
     * default value 0.
     */
    public static final int[] GO_RELAX_SOURCES = new int[GoRelaxSourceEnum.values().length];

    static {
        GO_RELAX_SOURCES[GoRelaxSourceEnum.FREE_CHAT.ordinal()] = 1;
        GO_RELAX_SOURCES[GoRelaxSourceEnum.PAY_CHAT.ordinal()] = 2;
        GO_RELAX_SOURCES[GoRelaxSourceEnum.CALL.ordinal()] = 3;
        GO_RELAX_SOURCES[GoRelaxSourceEnum.MINE.ordinal()] = 4;
        GO_RELAX_SOURCES[GoRelaxSourceEnum.ORDER.ordinal()] = 5;
        GO_RELAX_SOURCES[GoRelaxSourceEnum.POINT.ordinal()] = 6;
    }
}
