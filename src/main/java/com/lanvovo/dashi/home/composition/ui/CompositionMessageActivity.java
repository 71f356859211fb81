package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.composition.viewmodel.CompositionDetailViewModel;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/home/composition/message")
public class CompositionMessageActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View bundle) {

    }

    @Override
    public void onLoadData() {
        // Skips adding when a fragment with this class name tag is already present, so a recreated
        // activity keeps its restored fragment instead of stacking a second one.
        if (null == findFragment(CompositionMessageFragment.class.getName())) {
            Bundle bundle = getIntent().getExtras();
            // The message screen reads its synastry from the detail view model this activity shares with it;
            // its 打招呼 and field stay locked until that detail says the synastry is open.
            if (bundle != null) {
                CompositionDetailViewModel detail = new ViewModelProvider(this).get(CompositionDetailViewModel.class);
                detail.setCompositionId(bundle.getString("alloyPlateId", ""));
                detail.loadData();
            }
            addFragment(R.id.base_container, CompositionMessageFragment.newInstance(bundle));
        }

    }


}
