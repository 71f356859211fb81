/*
 * Holds three fixed string keys for live-charge values.
 */
package com.lanvovo.dashi.pay;

public interface LiveChargeExtras {
    /**
     * Interface fields are implicitly public static final constants.
     */
    interface ExtraKeys {
        String TEACHER_UID = "extra_live_charge_t_uid";
        String LIVE_ID = "extra_live_charge_lid";
        String NORMAL_NO_ENOUGH = "extra_live_charge_nomal_noenough";
    }
}
