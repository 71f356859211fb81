// Stand-in for APNG4Android (com.github.penfeizhou.animation), which no registry serves:
// names a drawable resource to load.
package com.github.penfeizhou.animation.loader;

import android.content.Context;

public class ResourceStreamLoader {
    final Context mContext;
    final int mResId;

    public ResourceStreamLoader(Context context, int resId) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mResId = resId;
    }

    /** The resource as the platform draws it (for an APNG file, its default frame). */
    public android.graphics.drawable.Drawable loadDrawable() {
        return androidx.core.content.ContextCompat.getDrawable(mContext, mResId);
    }
}
