/*
 * Frames the favorites screen: onBindView makes the status bar immersive, pads root_content below
 * it, gives the top bar a centered title, wires its back button to finish the host activity, and
 * puts an FMFavoriteListFragment into base_container, which shows the list itself.
 */
package com.lanvovo.dashi.fm.favorite;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

public class FMFavoriteFragment extends BaseLingJiFragment {

    private TopBar topBar;

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onBindView(View contentView) {
        StatusBarUtils.setImmersive(getHostActivity());
        StatusBarUtils.fitStatusBarPadding(getHostActivity(), contentView.findViewById(R.id.root_content));
        //初始化topBar
        initTopBar(contentView);
        topBar.setTitleText(getString(R.string.fm_favorite));
        topBar.setTitleGravity(Gravity.CENTER);
        topBar.getBackButton().setOnClickListener(this::onBackClick);
        this.loadRootFragment(R.id.base_container, new FMFavoriteListFragment());
    }


    private void initTopBar(View view) {
        topBar = view.findViewById(R.id.top_bar);
    }

    private void onBackClick(@SuppressWarnings("unused") View view) {
        // Guards against the fragment having no host activity when the click arrives.
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onLoadData() {

    }


    /**
     * Factory used by FMFavoriteActivity; the bundle, which may be null, becomes this fragment's
     * arguments.
     */
    static FMFavoriteFragment newInstance(Bundle bundle) {
        final FMFavoriteFragment fmFavoriteFragment = new FMFavoriteFragment();
        fmFavoriteFragment.setArguments(bundle);
        return fmFavoriteFragment;
    }
}
