/*
 * Variant of LinkMicDialog that hides the head-wear image once it has been loaded.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public class HideImageDialog extends LinkMicDialog {

    public HideImageDialog(@NonNull Activity activity, LifecycleOwner lifecycleOwner) {
        super(activity, lifecycleOwner);
    }

    /**
     * Sets the loaded image to GONE, so it neither shows nor takes up layout space.
     */
    @Override
    protected void onHeadWearLoaded(ImageView voiceWearImage) {
        voiceWearImage.setVisibility(View.GONE);
    }
}
