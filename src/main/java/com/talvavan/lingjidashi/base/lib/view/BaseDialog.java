/*
 * Builds the whole dialog in its constructor. initDialog injects dependencies, turns off cancel on
 * outside touch, calls onPrepare, makes the window transparent and sizes it from computeSize, and
 * inflates getLayoutId as the content view. It then calls onBindView and onLoadData, so subclasses
 * get these callbacks before their own constructor bodies run. dismiss is extended so the
 * onDismiss hook follows every dismiss call, and getActivity recovers the host Activity from the
 * dialog's context.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.base.fragment.FragmentViewCallback;
import com.talvavan.lingjidashi.base.lib.router.ApiContracts;

public abstract class BaseDialog extends Dialog implements FragmentViewCallback {
    private View contentView;
    protected LifecycleOwner lifecycleOwner;

    /**
     * This constructor leaves lifecycleOwner null, so subclasses that use getLifecycleOwner during
     * onBindView need one of the other two constructors.
     */
    public BaseDialog(Context context) {
        // 默认传入 BaseDialog style
        super(context, R.style.BaseDialog);
        initDialog();
    }

    public BaseDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, R.style.BaseDialog);
        this.lifecycleOwner = lifecycleOwner;
        initDialog();
    }

    public BaseDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, int themeResId) {
        super(context, themeResId);
        this.lifecycleOwner = lifecycleOwner;
        initDialog();
    }

    @Override
    public void onPrepare() {
        //NOP
    }

    // 设置窗口的背景和宽高属性等
    private void initWindow() {
        setTransparentBackground();
        setWindowSize();
    }

    /**
     * 设置窗口大小
     */
    private void setWindowSize() {
        android.view.Window window = getWindow();
        if (null == window) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // computeSize must return at least two entries: width, then height. Each is either pixels
        // or a LayoutParams constant such as WRAP_CONTENT.
        int[] size = computeSize(dm.widthPixels, dm.heightPixels);
        // Clearing the decor view padding keeps the padding from shrinking the computed width and
        // height set below.
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距

        android.view.WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = size[0];
        lp.height = size[1];
        window.setAttributes(lp);
    }

    /**
     * 子类需要对显示大小进行微调的可以覆盖该函数
     *
     * @param widthPixels  实际宽
     * @param heightPixels 实际高
     * @return int width, height
     */
    protected abstract int[] computeSize(int widthPixels, int heightPixels);

    /**
     * 去除背景蒙层
     */
    public void clearDimBehind() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 设置透明背景
     */
    private void setTransparentBackground() {
        android.view.Window window = getWindow();
        if (null == window) {
            return;
        }
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout shows,
        // not the theme's window background.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Every constructor calls this. The order matters: onBindView receives the view only after
     * setContentView, and onLoadData runs last so it can rely on bound views.
     */
    protected void initDialog() {
        ApiContracts.inject(this);
        this.setCanceledOnTouchOutside(false);
        onPrepare();
        initWindow();
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(contentView);

        onBindView(contentView);
        onLoadData();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 获取弹框所在的 Activity
     *
     * @return Activity
     */
    public Activity getActivity() {
        // Dialog wraps the context it was given in a ContextThemeWrapper, so the Activity is
        // usually one level down. A context wrapped more deeply yields null.
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity)context;
        } else if (context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper)context).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity)baseContext;
            }
        }
        return null;
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // onDismiss runs after super.dismiss on every call, even when the dialog was not showing.
        super.dismiss();
        onDismiss();
    }

    protected void onDismiss() {
        //NOP
    }

    @Override
    public void onLoadData() {
        //NOP
    }

    @Override
    public void onBindView(View view) {
        //NOP
    }

    /** The context the dialog was created with. */
    public Context getHostContext() {
        // Falls back to the dialog's own context when no Activity can be found.
        return getActivity() != null ? getActivity() : getContext();
    }

    public Context getDialogContext() {
        return getContext();
    }
}
