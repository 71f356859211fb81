/*
 * Hosts the subscribed-album screen by loading a MySubscribeAlbumFragment, made from the launching
 * intent's extras, as the root of the base container; unlike the sibling activities it records no
 * page view.
 */
package com.lanvovo.dashi.fm.broadcaststation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.FMLiveFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * <p>Description:
 * 我订阅的专辑
 */

@Route(path = "/fm/my_subscribe_broadcast_station")
public class MySubscribeAlbumActivity extends com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
    }

    @Override
    public void onLoadData() {
        if(findFragment(MySubscribeAlbumFragment.class) == null) {
            Bundle args = new Bundle();
            Intent intent = getIntent();

            // The empty Bundle is used only when there is no intent; an intent without extras
            // makes getExtras return null, and that null is what newInstance receives.
            Bundle bundle = intent != null ? intent.getExtras() : args;
            loadRoot(R.id.base_container, MySubscribeAlbumFragment.Companion.newInstance(bundle));
        }
    }
}
