/*
 * Shows the result message after an application is submitted and offers two exits. One opens the
 * my-live page and finishes the host activity once navigation arrives. The other finishes the host
 * activity at once.
 */
package com.lanvovo.dashi.live.applyfor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * 描述：申请成功
 */
public class ApplySuccessFragment extends BaseLingJiFragment {
    private TextView backHomeButton;
    private TextView seeButton;
    private TextView resultText;

    /**
     * The message is read back in onLoadData. The live model is stored under its key, but this
     * fragment never reads it.
     */
    public static ApplySuccessFragment newInstance(String liveStatusMsg, LiveInfoModel roomInfoModel) {
        ApplySuccessFragment applySuccessFragment = new ApplySuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_live_info", roomInfoModel);
        bundle.putString("extra_live_status_msg", liveStatusMsg);
        applySuccessFragment.setArguments(bundle);
        return applySuccessFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_apply_apply_success;
    }

    @Override
    public void onLoadData() {
        seeButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The host is finished only in onArrival, so it stays open if navigation does not
                // arrive.
                NavigationHelper.navigate("/live/my_live", new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        getHostActivity().finish();
                    }
                });
            }
        });

        backHomeButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                getHostActivity().finish();
            }
        });

        // The text comes from the arguments written by newInstance.
        String liveStatusMsg = getArguments().getString("extra_live_status_msg");
        resultText.setText(liveStatusMsg);
    }

    @Override
    public void onBindView(View rootView) {
        seeButton = rootView.findViewById(R.id.see);
        backHomeButton = rootView.findViewById(R.id.back_home);
        resultText = rootView.findViewById(R.id.apply_result);
    }
}
