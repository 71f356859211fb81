/*
 * Shows a fixed-size dialog whose guide image and close button are wired in onBindView, and logs
 * analytics events for exposure, close and claim. A close tap logs an event and dismisses the
 * dialog. An image tap dismisses the dialog and then runs the ClickCallBack given to the
 * two-argument constructor.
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
import com.talvavan.lingjidashi.base.lib.listener.callback.ClickCallBack;
import com.talvavan.lingjidashi.base.lib.listener.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.view.BaseLifecycleDialog;

import oms.mmc.util.DensityUtil;

/**
 * 1元礼包弹窗.
 *
 */
public class OneRmbDialog extends BaseLifecycleDialog {

    private ImageView guideImage;
    private ImageView closeButton;
    /**
     * Both fields are set only by the callback constructor, so with the other constructors they
     * stay null.
     */
    private ClickCallBack callBack;
    private Context context;

    public OneRmbDialog(Context context, ClickCallBack callback) {
        // Delegates with no lifecycle owner, then stores the callback and context, and lets a tap
        // outside the dialog cancel it.
        this(context,null,0);
        this.callBack = callback;
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    public OneRmbDialog(@NonNull Context context,LifecycleOwner owner) {
        this(context,owner,0);
    }

    public OneRmbDialog(@NonNull Context context,LifecycleOwner owner,int themeResId) {
        // Every constructor ends here, so the dialog is always styled with R.style.BaseDialog.
        super(context, owner, R.style.BaseDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_one_rmb_activity_dialog;
    }

    public void loadGuideImage(String url) {
        // A null or empty URL leaves the current image untouched.
        if (TextUtils.isEmpty(url)) return;
        // Casts the stored context to Activity, so the dialog must be built with the callback
        // constructor from an Activity, and onBindView must already have set guideImage.
        mmc.image.ImageLoader.getInstance()
                .loadUrlImage((Activity) context,url,guideImage,0);
    }

    @Override
    protected int[] getWidthAndHeight(int w, int h) {
        // Ignores the suggested size and returns a fixed 335 by 417 dp, converted to pixels.
        return new int[]{
                DensityUtil.dip2px(getDialogContext(), 335f),
                DensityUtil.dip2px(getDialogContext(), 417f)
        };
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        guideImage = view.findViewById(R.id.tarotguide_image);
        closeButton = view.findViewById(R.id.close);

        //主页点击弹框关闭
        closeButton.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                StatisticsHelper.onEvent("homepage_1yuan_windows_close","首页_1元礼包弹窗_关闭");
                dismiss();
            }
        });

        guideImage.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Dismisses before calling back, and when there is no callback the claim event is
                // not logged either.
                dismiss();
                if (callBack!=null) {
                    callBack.onClick();
                    StatisticsHelper.onEvent("homepage_1yuan_windows_get","首页_1元礼包弹窗_立即领取");
                }
            }
        });

        //1元礼包窗口曝光
        StatisticsHelper.onEvent("homepage_1yuan_windows","homepage_1yuan_windows_close");
    }

}
