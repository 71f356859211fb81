/*
 * Routed screen that hosts a single VideoPlayerFragment in a bare container layout, passing the
 * launching intent's extras through to it; it loads no data of its own.
 */
package com.lanvovo.dashi.fm.main.recommend;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.exoplayer.ui.VideoPlayerFragment;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/fm/video_player")
public class VideoPlayerActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        // The check skips adding when a player fragment is already present, so binding the view
        // again does not stack a second player over the first.
        if (findFragment(VideoPlayerFragment.class) == null) {
            addFragment(R.id.base_container, VideoPlayerFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    public void onLoadData() {

    }
}
