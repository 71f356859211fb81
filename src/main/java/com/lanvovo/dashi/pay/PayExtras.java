/*
 * Constant string keys for live-room charge values, nested so callers refer to them through
 * LiveChargeExtras.
 */
package com.lanvovo.dashi.pay;

public interface PayExtras {

    interface LiveChargeExtras {
        String liveChargeTUidKey = "extra_live_charge_t_uid";
        String liveChargeLidKey = "extra_live_charge_lid";
        String liveChargeNoEnoughKey = "extra_live_charge_nomal_noenough";
    }
}
