/*
 * Hosts one CallFragment in base_container and feeds it call extras: the first view binding
 * creates the fragment from the launching intent's extras, and later intents pass their extras to
 * the existing fragment through initCallPage. Loading data cancels notification 10010 and clears
 * the bundle held by the service at "/calls/main". A result for
 * PayServiceImpl.ACTION_CALL_RECHARGE with code 0 asks the fragment's page service to recharge.
 */
package com.lanvovo.dashi.call.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.main.page.service.CallPageService;
import com.lanvovo.dashi.call.state.callstate.CallStateEnum;
import com.lanvovo.dashi.pay.PayServiceImpl;
import com.lanvovo.dashi.service.call.CallService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.WindowUtil;
import com.talvavan.lingjidashi.base.lib.utils.NotificationUtil;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogHelper;

@Route(path = "/call/call")
public class CallActivity extends BaseLingJiActivity {

    private void passBundleToFragment(Bundle bundle) {
        // The fragment is looked up by its class name; if none is loaded yet, the bundle is
        // dropped and no page is updated.
        Fragment fragment = findFragment(CallFragment.class.getName());
        if (fragment != null) {
            ((CallFragment) fragment).initCallPage(bundle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_container;
    }

    @Override
    public void onLoadData() {
        NotificationUtil.cancelNotification(getApplicationContext(), 10010);
        // 清除数据
        CallService callService = (CallService) NavigationHelper.navigateTo("/calls/main");
        // The route lookup can give null, in which case nothing is cleared.
        if (callService != null) {
            callService.setBundle(null);
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        DialogHelper.reset();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PayServiceImpl.ACTION_CALL_RECHARGE) {
            // Only result code 0 leads to a recharge; any other code leaves the call as it is.
            if (resultCode == 0) {

                Fragment fragment = findFragment(CallFragment.class.getName());
                if (fragment != null) {
                    CallPageService callController = ((CallFragment) fragment)
                            .callService;
                    if (callController != null) {
                        callController.recharge();
                        CallStateEnum cse1 = CallStateEnum.ING;
                    }
                }

            }
        }
    }

    @Override
    public void onBindView(View view) {
        WindowUtil.setup(getActivity());
        // Creation is skipped when a CallFragment is already present, so binding the view again
        // does not add a second copy.
        if (findFragment(CallFragment.class.getName()) == null) {
            loadRoot(R.id.base_container, CallFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Intents without extras are ignored, so the current call page stays unchanged.
            if (bundle != null) {
                passBundleToFragment(bundle);
            }
        }
    }

}
