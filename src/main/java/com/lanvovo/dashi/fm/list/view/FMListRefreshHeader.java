/*
 * Refresh header for the FM list that only recolors the base LRefreshHeader container, using the
 * primary text color as its background.
 */
package com.lanvovo.dashi.fm.list.view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;

public class FMListRefreshHeader extends LRefreshHeader {

    public FMListRefreshHeader(Context context) {
        super(context);
        getContainer().setBackgroundColor(ContextCompat.getColor(context, R.color.base_text_color_primary));
    }
}
