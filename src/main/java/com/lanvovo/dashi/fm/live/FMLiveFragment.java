/*
 * Fragment for the FM playback page that turns its arguments into an AlbumController and delegates
 * loading, view binding, back handling and resume to it. onPrepare reads four optional string
 * keys, leaving any missing ones null, and builds the controller. The other overridden callbacks
 * that use the controller therefore depend on onPrepare having run first.
 */
package com.lanvovo.dashi.fm.live;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;

/**
 * 音乐播放页面碎片
 */
public class FMLiveFragment extends BaseVpLazyFragment {

    private String type;
    private String typeId;
    private String audioId;
    private String audioProgress;
    private AlbumController albumController;

    public static FMLiveFragment newInstance(Bundle args) {

        FMLiveFragment fragment = new FMLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        // Without arguments all four values stay null, and the controller is still created with
        // them.
        if (bundle != null) {
            type = bundle.getString("key_type");
            typeId = bundle.getString("key_type_id");
            audioId = bundle.getString("key_audio_id");
            audioProgress = bundle.getString("key_audio_progress");
        }
        albumController = new AlbumController(getHostActivity(), type, typeId, audioId, audioProgress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_live_fragment;
    }

    @Override
    public void onLoadData() {
        albumController.loadData();
    }

    @Override
    public boolean onBackPressed() {
        // The controller gets the first chance at Back; returning true consumes the event, so the
        // base fragment never sees it.
        if (albumController.handleBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onBindView(View view) {
        // Without a host activity, both the status bar setup and the controller binding are
        // skipped.
        if (getHostActivity() == null) {
            return;
        }
        StatusBarUtils.translucentStatusBar(getHostActivity());
        StatusBarUtils.setStatusBarView(getHostActivity(), view.findViewById(R.id.fm_status_bar));

        albumController.bindView(view);


    }

    @Override
    protected boolean isImmediateBind() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        albumController.onResume();
    }

}
