package com.lanvovo.dashi.home.composition.navigator;

import android.content.Context;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome;

/**
 * The record tabs' indicator: the same line under the selected tab as the alloy-plate/message tabs.
 */
public class CompositionRecordIndicator extends TabIndicatorHome {

    public CompositionRecordIndicator(Context context) {
        super(context, R.color.base_color_ffb30b, 32, 4.0);
    }
}
