/*
 * Hosts the post-call evaluation screen in a single container layout: it reads the room id and the
 * package flag from the launching intent, closes at once if the intent carries no extras, and
 * otherwise adds one EvaluateFragment built from those values.
 */
package com.lanvovo.dashi.call.evaluate;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarHelper;

/**
 * 咨询室-结束页面
 */
public class EvaluateActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            this.finish();
            return;
        }
        String vocRoomId = bundle.getString(EvaluateFragment.EXTRA_VOC_ROOM_ID);
        // This key string matches the one EvaluateFragment.newInstance stores, so the flag reaches
        // the fragment under the same name.
        boolean fromVocPkg = bundle.getBoolean("extra_im_call_from_vocpkg");
        // The fragment is added only when none is found under its class name, so running
        // onLoadData again does not stack a second copy.
        if (findFragment(EvaluateFragment.class.getName()) == null){
            EvaluateFragment fragment = EvaluateFragment.newInstance(vocRoomId, fromVocPkg);
            // commitAllowingStateLoss lets the transaction run even after the activity state has
            // been saved, instead of throwing IllegalStateException.
            switchFragment(R.id.base_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBindView(View view) {
        StatusBarHelper.applyImmersive(getActivity());
    }
}
