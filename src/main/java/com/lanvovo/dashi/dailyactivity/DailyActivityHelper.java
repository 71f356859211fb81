package com.lanvovo.dashi.dailyactivity;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.model.CommandModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.util.ArrayDeque;
import java.util.Deque;

import oms.mmc.util.AppHelper;

/**
 * The activity banners the home screen pops up as dialogs: banners are queued (addBannerDialog) and shown one at a
 * time, the next after the current one is closed. Tapping a banner runs its action through the home service.
 */
public class DailyActivityHelper {

    private FragmentActivity activity;
    private final Deque<BannerModel.Banner> pending = new ArrayDeque<>();
    private CommandDialog showing;

    public void attach(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Queues a banner; it shows with the next showPendingDialogs or refresh. */
    public void addBannerDialog(BannerModel.Banner banner) {
        if (banner != null) {
            pending.add(banner);
        }
    }

    /** Shows the next queued banner unless one is already showing or the activity is gone. */
    public void showPendingDialogs() {
        if (showing != null || pending.isEmpty() || activity == null || AppHelper.isActivityGone(activity)) {
            return;
        }
        showing = showBanner(activity, pending.poll());
        showing.setOnDismissListener(dialog -> {
            showing = null;
            showPendingDialogs();
        });
    }

    /** Called when the home screen comes back: banners queued meanwhile are shown. */
    public void refresh() {
        showPendingDialogs();
    }

    /** Shows one banner in the image dialog; a tap runs the banner's action and closes it. */
    static CommandDialog showBanner(FragmentActivity activity, BannerModel.Banner banner) {
        CommandModel model = new CommandModel();
        model.setImg(banner.getCover());
        model.setAction(banner.getAction());
        model.setActionContent(banner.getActionContent());
        CommandDialog dialog = new CommandDialog(activity, activity);
        dialog.show();
        dialog.bindModel(model, () -> {
            HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
            if (service != null && model.getActionContent() != null) {
                service.msgHandle(model.getAction(), model.getActionContent().toString());
            }
            dialog.dismiss();
        });
        return dialog;
    }
}
