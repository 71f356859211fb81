/*
 * Shows a popup with one banner's cover image and a close icon. Tapping the image dismisses the
 * popup and passes the banner to the listener; tapping the icon only dismisses it. onCreate
 * inflates the layout and finds both views, and only then does initView load the image and attach
 * the click handlers. onStart sizes the window from the display on every start.
 */
package com.lanvovo.dashi.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import mmc.image.ImageLoader2;

public class RecommendDialog extends Dialog {

    private ImageLoader2 imageLoader = ImageLoader2.getInstance();

    private OnRecommendClickListener clickListener;
    private Activity activity;

    private ImageView closeImage;
    private ImageView mainImage;
    private BannerModel.Banner banner;

    /**
     * The banner must be non-null because initView reads its cover. The listener may be null, and
     * then a tap on the image only closes the dialog.
     */
    public RecommendDialog(Activity activity, BannerModel.Banner banner, OnRecommendClickListener onRecommendClickListener) {
        super(activity, R.style.home_recommend_dialog);
        this.clickListener = onRecommendClickListener;
        this.activity = activity;
        this.banner = banner;
    }

    /**
     * The dialog is dismissed before the listener runs, so the listener sees a closed dialog.
     */
    private void onMainClick(View v) {
        dismiss();
        if (null != clickListener) {
            clickListener.onRecommendClick(banner);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public interface OnRecommendClickListener {
        void onRecommendClick(BannerModel.Banner banner);
    }

    /**
     * This has to run after the findViewById calls in onCreate, or both image fields would still
     * be null. The transparent drawable is what the image loader is given as the placeholder.
     */
    private void initView() {
        imageLoader.display(activity, banner.getCover(), mainImage, R.drawable.oms_mmc_transparent);
        closeImage.setOnClickListener(this::onCloseClick);
        mainImage.setOnClickListener(this::onMainClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_recommend_alert);

        closeImage = (ImageView) findViewById(R.id.mmc_launch_img_close);
        mainImage = (ImageView) findViewById(R.id.mmc_launch_img_main);
        // The back key and outside taps are both disabled, so the two image views are the only
        // ways to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The metrics are read again in each onStart, so the size follows the display as it is at
        // that moment.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int[] size = computeSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        getWindow().setLayout(size[0], size[1]);
    }

    /**
     * The casts truncate the result: a 1080x1920 display gives 756x1152. Subclasses may override
     * this to change the ratios.
     */
    protected int[] computeSize(int parentWidth, int parentHeight) {
        return new int[]{(int) (parentWidth * 0.7f), (int) (parentHeight * 0.6f)};
    }
}
