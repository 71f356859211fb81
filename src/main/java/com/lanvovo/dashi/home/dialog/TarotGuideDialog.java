/*
 * Shows a centered dialog with a tarot guide image and an OK button. Tapping OK dismisses the
 * dialog, and when a ConfirmListener was supplied it then calls onConfirm and logs an analytics
 * event. The image view is found in onBindView, and loadImage fills it from a URL through
 * ImageLoader, so binding must happen before loadImage is called.
 */
package com.lanvovo.dashi.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.listener.Listeners.ConfirmListener;
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.view.BaseCenterDialog;

import oms.mmc.util.DensityUtil;

import mmc.image.ImageLoader;

public class TarotGuideDialog extends BaseCenterDialog {

    private Context context;
    private ConfirmListener clickListener;

    private ImageView tarotImage;

    /**
     * Chains to the three-argument constructor with no LifecycleOwner and the BaseDialog style,
     * then keeps the listener and the context that loadImage casts to Activity.
     */
    public TarotGuideDialog(Context context, ConfirmListener l) {
        this(context, null, 0);
        this.clickListener = l;
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_tarotguide_dialog;
    }


    public void loadImage(String imageUrl) {
        // Null or empty URLs leave the image unchanged.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageLoader.getInstance().display((Activity) context, imageUrl, tarotImage, 0);
    }


    @Override
    protected int[] computeSize(int screenWidth, int screenHight) {
        // Screen width and height are ignored; the dialog is always 335 by 417 dp, converted to
        // pixels.
        return new int[]{DensityUtil.dp2px(getDialogContext(), 335), DensityUtil.dp2px(getDialogContext(), 417)};
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);

        tarotImage = rootView.findViewById(R.id.tarotguide_image);

        findViewById(R.id.btn_ok).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Dismissal comes first, so the dialog closes even without a listener; the event
                // is logged only when a listener is set.
                dismiss();

                if (clickListener != null) {
                    clickListener.onConfirm();
                    StatisticsHelper.onEvent("homepage_treply_arrow_windows_check", "智能回复塔罗弹窗_立即查看");

                }
            }
        });

    }

    public TarotGuideDialog(@NonNull Context context, LifecycleOwner owner) {
        this(context, owner, 0);
    }

    public TarotGuideDialog(@NonNull Context context, LifecycleOwner owner, int i) {
        super(context, owner, R.style.BaseDialog);
    }

}
