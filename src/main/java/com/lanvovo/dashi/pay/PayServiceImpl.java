/*
 * Serves pay requests by routing to pay screens, packing each request's arguments into a Bundle
 * under fixed extra keys. The class is registered with the router under its own path, so callers
 * reach it through the PayService interface. Apart from the shared request code, it keeps no state
 * between calls.
 */
package com.lanvovo.dashi.pay;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.pay.PayService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

@Route(path = "/pays/main", name = "支付组件")
public class PayServiceImpl implements PayService {
    /**
     * Request code for the call recharge screen, the only route here that is opened for a result.
     */
    public static int ACTION_CALL_RECHARGE = 0x1c7;

    @Override
    public void goVocFixList(FragmentActivity topActivity, String toUid) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_im_call_to_uid", toUid);
        // Opened for a result from topActivity, so that activity gets the outcome back tagged with
        // ACTION_CALL_RECHARGE.
        NavigationHelper.navigateForResult(topActivity, "/pay/recharge_call", ACTION_CALL_RECHARGE,bundle);
    }

    @Override
    public void rechargeCoinLive(boolean needRecord, String liveId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_live_charge_nomal_noenough", needRecord);
        bundle.putString("extra_live_charge_lid", liveId);
        NavigationHelper.navigateWithBundle("/pay/recharge_live",bundle);
    }

    @Override
    public void rechargeStar(String liveId, String anchorId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_live_charge_lid", liveId);
        bundle.putString("extra_live_charge_t_uid", anchorId);
        NavigationHelper.navigateWithBundle("/pay/recharge_live_star",bundle);
    }

    @Override
    public void goPay(String id, String coinFirstAmount, String coinAmount, String rmb) {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void routeMyWallet() {
        NavigationHelper.navigate("/pay/ingot_recharge");
    }

    @Override
    public void routeRechargeIngotList() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_ingot_rechargelist", true);
        // This opens the same path as routeMyWallet, and this boolean set to true is the only
        // thing that tells the two calls apart for that screen.
        NavigationHelper.navigateWithBundle("/pay/ingot_recharge",bundle);
    }

    @Override
    public void rechargeCoin(String from, String totalAmount, LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void reqPayWay(String way) {
    }

}
