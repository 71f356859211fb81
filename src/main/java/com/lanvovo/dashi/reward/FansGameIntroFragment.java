/*
 * Shows a dialog with a styled top bar and, when the home service can be found, embeds that
 * service's web fragment, which loads a gameplay page. The page's host depends on whether the app
 * config reports sandbox mode. The back view and both top containers close the dialog. The web
 * content goes through the child fragment manager, so its lifecycle follows this dialog.
 */
package com.lanvovo.dashi.reward;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseDialogFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

public class FansGameIntroFragment extends BaseDialogFragment {

    private TopBar topBar;
    @NonNull
    private String getGameUrl() {
        return ConfigHolder.getConfig().isSandbox() ?
                "https://sandbox-m.live.example/live/gameplay" : "https://m.live.example/live/gameplay";
    }

    @Override
    public int getLayoutId() {
        return R.layout.reward_game_intro_dialog_fragment;
    }

    @Override
    public void onBindView(View v) {
        topBar = v.findViewById(R.id.top_bar);
        topBar.getBackView()
                .setOnClickListener(v1 -> onCloseClick(v1));
        topBar.setTitle(R.string.pay_star_intro);
        topBar.setTitleSize(18);
        topBar.setBackgroundResource(R.drawable.base_solid_white_shape_l13t13_with_divider);

        // The route lookup may return null. In that case no web fragment is added and the dialog
        // shows only its top bar.
        HomeService service = (HomeService) NavigationHelper.getService("/homes/main");
        if (service != null) {

            Fragment webFragment = service.getWebFragment(getGameUrl());
            // The child's class name is used as the back-stack entry name.
            addChildFragment(webFragment, webFragment.getClass().getName());
        }

        // Both top containers share this one listener, and its doClick dismisses the dialog, the
        // same end result as the back view.
        LoginGuardClickListener clickListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        };

        // These ids are resolved from the base library's R class, unlike the module's own ids used
        // above.
        View topContainer = v.findViewById(com.talvavan.lingjidashi.base.R.id.top_container);
        View topContainer2 = v.findViewById(com.talvavan.lingjidashi.base.R.id.top_container2);

        topContainer.setOnClickListener(clickListener);
        topContainer2.setOnClickListener(clickListener);
    }

    private void onCloseClick(View v1) {
        this.dismiss();
    }


    /**
     * Adds the fragment into base_container through the child manager and records the transaction
     * on the back stack under the given tag. commit() schedules the transaction rather than
     * running it immediately.
     */
    private void addChildFragment(Fragment childFragment, String tag) {
        final FragmentManager manager = this.getChildFragmentManager();
        final FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.base_container, childFragment);
        ft.addToBackStack(tag);
        ft.commit();
    }
}
