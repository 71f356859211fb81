// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the base of every popup.
// show() inflates getImplLayoutId() into a content container (once, then onCreate() runs) and adds
// the popup over the activity's content view; dismiss() removes it. A tap outside the content or
// the back key dismisses it when the builder allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;

public class BasePopupView extends FrameLayout {
    /** The builder's options; a popup shown without a builder keeps the defaults. */
    public XPopup.PopupInfo popupInfo = new XPopup.PopupInfo();
    protected FrameLayout contentContainer;
    private View mImplView;
    private boolean mCreated;
    private boolean mShow;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** The layout shown inside the popup; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The widest the content may be in px; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Where the content sits in the popup. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Runs once, after the impl layout is inflated. */
    protected void onCreate() {
    }

    /** Runs once, right after onCreate() (the obfuscated hook that some callers override). */
    protected void Www() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** The view inflated from getImplLayoutId(), there by the time onCreate() runs. */
    public View getPopupImplView() {
        return mImplView;
    }

    public boolean isShow() {
        return mShow;
    }

    private void createOnce() {
        if (mCreated) {
            return;
        }
        mCreated = true;
        contentContainer = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxWidth();
                if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        contentContainer.setClickable(true);
        int width = getContentGravity() == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(contentContainer, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, getContentGravity()));
        if (getImplLayoutId() != 0) {
            mImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, false);
            contentContainer.addView(mImplView);
        }
        onCreate();
        Www();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (mShow) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            Log.w("XPopup", "no activity to show the popup over: " + getClass().getName());
            return this;
        }
        createOnce();
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        root.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        mShow = true;
        onShow();
        return this;
    }

    public void dismiss() {
        if (!mShow) {
            return;
        }
        mShow = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.callback != null) {
            popupInfo.callback.onDismiss(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && contentContainer != null) {
            float x = event.getX();
            float y = event.getY();
            View c = contentContainer;
            boolean inside = x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom();
            if (!inside) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mShow) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
