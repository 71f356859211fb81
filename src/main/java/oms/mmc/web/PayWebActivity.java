/*
 * Shows the outcome of a payment started from a web page. onActivityResult passes the result code
 * and intent to the shared handlePayResult routine, with this activity as listener, and that
 * routine reports back through the success, failure or cancel callback.
 */
package oms.mmc.web;

import android.content.Intent;
import android.os.Bundle;

import oms.mmc.payactivity.AbstractPayResultActivity;
import oms.mmc.pay.MMCPayController;

/**
 *
 * H5内部 支付成功跳转界面
 */
public class PayWebActivity extends AbstractPayResultActivity implements MMCPayController.PayFailureListener {

	@Override
	public void onPrepareCreate(Bundle savedInstanceState) {
		super.onPrepareCreate(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super.onActivityResult is not called here, so every activity result goes only to the pay
		// result handler.
		AbstractPayResultActivity.handlePayResult(resultCode, data, this);
	}


	@Override
	public void onPaySuccess(String orderId, String payCode, MMCPayController.ServiceContent obj) {
		this.showPaySuccess();
	}

	@Override
	public void onPayFailure(String payCode, String msg, MMCPayController.ServiceContent content) {
		showMessage(msg);
	}

	@Override
	public void onPayCancel(String orderId, String payCode, MMCPayController.ServiceContent obj) {
		// A cancel only hides the loading indicator and shows no message.
		this.hideLoading();
	}

}
