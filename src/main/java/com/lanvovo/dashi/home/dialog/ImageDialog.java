/*
 * Shows one picture loaded from a URL string in the home recommend layout. onBindView finds the
 * picture and close views. setImage stores the URL, and onStart loads it, so the URL must be set
 * before the dialog starts.
 */
package com.lanvovo.dashi.home.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.view.BaseLifecycleDialog;

import mmc.image.ImageLoader2;

/**
 * A picture popped up by the home dialog chain (course, tarot, operation pop-ups): a tap on the
 * picture closes it and runs its action; the close button only closes it.
 */
public class ImageDialog extends BaseLifecycleDialog {
    private final FragmentActivity activity;
    private final VoidCallback onClick;
    private String image;
    private ImageView mainImage;

    public ImageDialog(FragmentActivity activity, VoidCallback onClick) {
        // The activity serves as both the context and the lifecycle owner.
        super(activity, activity);
        this.activity = activity;
        this.onClick = onClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_recommend_alert;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        mainImage = view.findViewById(R.id.mmc_launch_img_main);
        view.findViewById(R.id.mmc_launch_img_close).setOnClickListener(v -> dismiss());
        mainImage.setOnClickListener(v -> {
            // The dialog closes before the action runs. A null action only closes it.
            dismiss();
            if (onClick != null) {
                onClick.invoke();
            }
        });
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With no URL, no picture is loaded. A URL set after onStart shows only at the next start.
        if (mainImage != null && image != null) {
            ImageLoader2.getInstance().display(activity, image, mainImage, 0);
        }
    }
}
