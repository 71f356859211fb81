/*
 * A non-cancelable dialog that inflates a layout holding a message text and two buttons, and
 * passes button taps to a single Callback. Both constructors run initView, which wires the
 * buttons, sets the content and widens the window. setMessage fills the text, and setCallback may
 * be called at any point before a tap because the listeners read the field only when clicked.
 * Tapping a button does not dismiss the dialog, so the callback has to do that if it is wanted.
 */
package oms.mmc.permissionshelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class PermissionDialog2 extends Dialog {

    View contentView;
    Callback callback;

    public PermissionDialog2(Context context) {
        super(context);
        initView(context);
    }

    public PermissionDialog2(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        contentView = View.inflate(context, R.layout.permission_dialog_layout, null);
        contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setCallback, or after null was passed to it, is ignored.
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        setContentView(contentView);

        // Dialog spans the screen width minus a small margin; the context must be an Activity
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is in pixels, so a 1080-pixel-wide display gives a 1050-pixel dialog.
        lp.width = d.getWidth() - 30;
        getWindow().setAttributes(lp);
        // Both the back key and outside touches are ignored, so the two buttons are the user's
        // only way to respond.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Both overloads look up the text view in the inflated layout on every call; the CharSequence
     * form keeps any styled spans.
     */
    public void setMessage(String content) {
        TextView contentTxt = (TextView) contentView.findViewById(R.id.content);
        contentTxt.setText(content);
    }

    public void setMessage(CharSequence content) {
        TextView contentTxt = (TextView) contentView.findViewById(R.id.content);
        contentTxt.setText(content);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

}
