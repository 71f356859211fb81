/*
 * Shows a one-yuan gift promo made of a guide image and a close button. Tapping the image
 * dismisses the dialog and runs the stored callback; the close button logs an event and dismisses.
 * Every constructor ends in the three-argument one, so the BaseDialog style is always applied.
 * setData finds the hosting Activity from the dialog's context, keeps the image URL and wraps the
 * VoidCallback as the SimpleCallback field, which onStart and the image tap then use.
 */
package com.lanvovo.dashi.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.listener.callback.SimpleCallback;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.view.BaseLifecycleDialog;

import mmc.image.ImageLoader;
import oms.mmc.util.DensityUtil;

public class OneYuanGiftDialog extends BaseLifecycleDialog {
    private SimpleCallback listener;
    //引导背景
    private ImageView guideImage;
    //关闭按钮
    private ImageView closeButton;
    /**
     * Handed to the image loader as an Activity. It is set by the two-argument constructor or by
     * setData.
     */
    private Context context;

    public void loadImage(String imageUrl) {
        // Null or empty URLs are skipped, leaving the image view as the layout sets it.
        if (TextUtils.isEmpty(imageUrl))return;
        ImageLoader.getInstance().display((Activity) context, imageUrl, guideImage, 0);
    }
    public OneYuanGiftDialog(Context context, SimpleCallback listener) {
        // Passes a null lifecycle owner, and this variant also allows closing by an outside tap.
        this(context, null, 0);
        this.listener = listener;
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    public OneYuanGiftDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        this(context, lifecycleOwner, 0);
    }

    // The third argument is not used; the dialog always takes the BaseDialog style
    public OneYuanGiftDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, int themeResId) {
        super(context, lifecycleOwner, R.style.BaseDialog);
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_one_rmb_activity_dialog;
    }

    @Override
    protected int[] computeSize(int windowWidth, int windowHeight) {
        int width = DensityUtil.dp2px(getHostContext(), 335.0F);
        int height = DensityUtil.dp2px(getHostContext(), 417.0F);

        return new int[]{width, height};
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        guideImage = view.findViewById(R.id.tarotguide_image);
        closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.onEvent("homepage_1yuan_windows_close","\u9996\u9875_1\u5143\u793c\u5305\u5f39\u7a97_\u5173\u95ed");
                dismiss();
            }
        });
        guideImage.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                // Dismisses first, and the get event is logged only when a listener is set.
                dismiss();

                if (listener != null) {
                    listener.call();
                    StatisticsHelper.onEvent("homepage_1yuan_windows_get","\u9996\u9875_1\u5143\u793c\u5305\u5f39\u7a97_\u7acb\u5373\u9886\u53d6");
                }
            }
        });

        // Logs an event each time the views are bound.
        StatisticsHelper.onEvent("homepage_1yuan_windows","homepage_1yuan_windows_close");
    }

    private String pendingImage;

    /**
     * The gift's picture and what a tap on it does; the picture loads once the dialog shows.
     * minute is the offer's time left as the dispatch sends it (the layout has no place for it).
     */
    public void setData(String image, int minute, VoidCallback callback) {
        Context c = getContext();
        // Strips ContextWrapper layers until an Activity appears; if none does, c ends at the
        // innermost context that is not a wrapper.
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        this.context = c;
        this.pendingImage = image;
        // The method reference turns the VoidCallback into the SimpleCallback that the image tap
        // calls.
        this.listener = callback::call;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the image is requested again each time the dialog is shown.
        if (pendingImage != null) {
            loadImage(pendingImage);
        }
    }
}
