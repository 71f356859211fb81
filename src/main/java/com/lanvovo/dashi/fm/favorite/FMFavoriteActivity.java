/*
 * Opens the favorites screen: ARouter reaches this activity at "/fm/favorite", it inflates
 * base_container, and onLoadData puts an FMFavoriteFragment built from the launching intent's
 * extras into it.
 */
package com.lanvovo.dashi.fm.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/fm/favorite", name = "")
public class FMFavoriteActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View contentView) {

    }

    @Override
    public void onLoadData() {
        // Creates the fragment only when findFragment finds none of this class, so no second root
        // is added here.
        if (findFragment(FMFavoriteFragment.class) == null) {
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            if (intent != null) {
                bundle = intent.getExtras();
            }
            loadRoot(R.id.base_container, FMFavoriteFragment.newInstance(bundle));
        }
    }
}
