package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view (avatars, covers, banners); images are loaded into it like into any
 * ImageView.
 */
public class LImageView extends AppCompatImageView {

    public LImageView(Context context) {
        super(context);
    }

    public LImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
