/*
 * Fetches the global ad banners and shows at most one per request as a DailyActivityHelper dialog,
 * skipping any banner whose id has already been shown. The single shared instance keeps the shown
 * ids only in memory, so every caller skips the same banners until the process restarts.
 */
package com.lanvovo.dashi.dailyactivity;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oms.mmc.util.AppHelper;

/**
 * The global ad banner (AdSourceEnum.GLOBAL_AD) popped up as a dialog: each banner is shown once per app run.
 */
public class GlobalBannerDialogManager {
    /**
     * Used as the request tag of the banner request.
     */
    private static final String TAG = "GlobalBannerDialogManager";
    /**
     * Created eagerly and shared, so all screens use one set of shown ids.
     */
    private static final GlobalBannerDialogManager INSTANCE = new GlobalBannerDialogManager();

    /**
     * Ids are kept as strings; add returns false for an id already shown.
     */
    private final Set<String> shownIds = new HashSet<>();

    public static GlobalBannerDialogManager getInstance() {
        return INSTANCE;
    }

    /** Asks for the global banners and shows the first one not shown yet. */
    public void showIfNeed(FragmentActivity activity) {
        // A failed request is ignored and shows nothing.
        DailyActivityApi.requestBannersByType(activity, TAG, AdSourceEnum.GLOBAL_AD)
                .compose(ProviderFactory.create())
                .subscribe(model -> show(activity, model), error -> {
                });
    }

    private void show(FragmentActivity activity, HttpModel<List<BannerModel.Banner>> model) {
        // A failed reply or a finished activity shows nothing, and no id is recorded, so the
        // banner can still show on a later call.
        if (!HttpModel.dataSuccess(model) || AppHelper.isActivityGone(activity)) {
            return;
        }
        for (BannerModel.Banner banner : model.getData()) {
            // add marks the id as shown and is true only the first time; for example, with banners
            // 5 and 6 and 5 already shown, 6 is shown and the loop stops.
            if (shownIds.add(String.valueOf(banner.getId()))) {
                DailyActivityHelper.showBanner(activity, banner);
                return;
            }
        }
    }
}
