package com.lanvovo.dashi.relax.detail;

import com.lanvovo.dashi.service.relax.GoRelaxSourceEnum;

/**
 * GoRelaxSourceEnum 到分支序号的映射
 */
public final class GoRelaxSourceMapping {
    /**
     * Indexed by enum ordinal and sized from values(), so a constant not listed here reads 0
     * instead of one of the case numbers 1 to 6.
     */
    public static final int[] $SwitchMap$com$hule$dashi$service$relax$GoRelaxSourceEnum = new int[GoRelaxSourceEnum.values().length];

    static {
        $SwitchMap$com$hule$dashi$service$relax$GoRelaxSourceEnum[GoRelaxSourceEnum.FREE_CHAT.ordinal()] = 1;
        $SwitchMap$com$hule$dashi$service$relax$GoRelaxSourceEnum[GoRelaxSourceEnum.PAY_CHAT.ordinal()] = 2;
        $SwitchMap$com$hule$dashi$service$relax$GoRelaxSourceEnum[GoRelaxSourceEnum.CALL.ordinal()] = 3;
        $SwitchMap$com$hule$dashi$service$relax$GoRelaxSourceEnum[GoRelaxSourceEnum.MINE.ordinal()] = 4;
        $SwitchMap$com$hule$dashi$service$relax$GoRelaxSourceEnum[GoRelaxSourceEnum.ORDER.ordinal()] = 5;
        $SwitchMap$com$hule$dashi$service$relax$GoRelaxSourceEnum[GoRelaxSourceEnum.POINT.ordinal()] = 6;
    }
}
