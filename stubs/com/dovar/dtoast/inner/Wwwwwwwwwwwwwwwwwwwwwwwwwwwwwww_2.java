// Stand-in for DToast (com.dovar.dtoast), which no registry serves:
// a toast with a custom view, built by chained calls (obfuscated names as the callers write them)
// and shown as an android.widget.Toast.
package com.dovar.dtoast.inner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    private static Toast sLastToast;

    private final Context mContext;
    private View mView;
    private int mGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int mXOffset;
    private int mYOffset;

    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2(Context context) {
        mContext = context;
    }

    /** setView */
    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwww(View view) {
        mView = view;
        return this;
    }

    /** setText: the text of the view's TextView with the given id */
    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(int viewId, String text) {
        if (mView != null) {
            View textView = mView.findViewById(viewId);
            if (textView instanceof TextView) {
                ((TextView) textView).setText(text);
            }
        }
        return this;
    }

    /** setText (the name the other builder uses) */
    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww(int viewId, String text) {
        return Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(viewId, text);
    }

    /** setGravity */
    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(int gravity, int xOffset, int yOffset) {
        mGravity = gravity;
        mXOffset = xOffset;
        mYOffset = yOffset;
        return this;
    }

    /** setGravity (the name the other builder uses) */
    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(int gravity, int xOffset, int yOffset) {
        return Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(gravity, xOffset, yOffset);
    }

    public void show() {
        show(Toast.LENGTH_SHORT, false);
    }

    /** showLong */
    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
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
