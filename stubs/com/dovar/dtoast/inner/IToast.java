// Stand-in for DToast (com.dovar.dtoast), which no registry serves:
// a toast with a custom view, built by chained calls and shown as an android.widget.Toast.
package com.dovar.dtoast.inner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class IToast {
    private static Toast sLastToast;

    private final Context mContext;
    private View mView;
    private int mGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int mXOffset;
    private int mYOffset;

    public IToast(Context context) {
        mContext = context;
    }

    public IToast setView(View view) {
        mView = view;
        return this;
    }

    /** Sets the text of the view's TextView with the given id. */
    public IToast setText(int viewId, String text) {
        if (mView != null) {
            View textView = mView.findViewById(viewId);
            if (textView instanceof TextView) {
                ((TextView) textView).setText(text);
            }
        }
        return this;
    }

    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        mGravity = gravity;
        mXOffset = xOffset;
        mYOffset = yOffset;
        return this;
    }

    public void show() {
        show(Toast.LENGTH_SHORT, false);
    }

    public void showLong() {
        show(Toast.LENGTH_LONG, false);
    }

    /** shows at once, replacing a toast still showing */
    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        show(Toast.LENGTH_SHORT, true);
    }

    @SuppressWarnings("deprecation")
    private void show(int duration, boolean replace) {
        if (replace && sLastToast != null) {
            sLastToast.cancel();
        }
        Toast toast = new Toast(mContext.getApplicationContext() != null ? mContext.getApplicationContext() : mContext);
        if (mView != null) {
            toast.setView(mView);
        }
        toast.setGravity(mGravity, mXOffset, mYOffset);
        toast.setDuration(duration);
        toast.show();
        sLastToast = toast;
    }
}
