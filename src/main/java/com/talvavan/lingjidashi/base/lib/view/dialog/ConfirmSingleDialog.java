/*
 * A single-button dialog that stores title, title gravity, confirm text, official title, close
 * visibility and full-width mode in fields and applies them in refreshView. refreshView returns
 * early until onBindView has found the confirm view. The confirm button dismisses and notifies
 * OnTextClickListener. The close icon dismisses and notifies OnConfirmListener. setConfirmListener
 * routes to the confirm button's listener. setOptions copies several values from a DialogConfig at
 * once.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * 通用确认框,通常只有一个按钮，标题，内容
 */
public class ConfirmSingleDialog extends BaseDialog {

    protected TextView titleView;

    protected TextView confirmView;

    protected ImageView closeView;

    private TextView officialTitleView;

    private OnConfirmListener confirmListener;

    private OnTextClickListener textClickListener;

    private boolean fullWidth = false;

    /**
     * Used unless setTitleGravity or setOptions replaces it.
     */
    private int titleGravity = Gravity.CENTER;

    private CharSequence titleText;

    private CharSequence confirmText;

    private CharSequence officialTitleText;

    private boolean closeVisible;

    private boolean officialTitleHidden;

    public ConfirmSingleDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_confirm_single_dialog;
    }

    public void setTitleText(CharSequence text) {
        this.titleText = text;
        refreshView();
    }

    public void setTitleGravity(int gravity) {
        this.titleGravity = gravity;
        refreshView();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.textClickListener = listener;
    }

    public void setOfficialTitle(CharSequence title) {
        this.officialTitleText = title;
        refreshView();
    }

    public void setFullWidth(boolean b) {
        this.fullWidth = b;
        refreshView();
    }

    public void setConfirmText(CharSequence text) {
        this.confirmText = text;
        refreshView();
    }

    protected void refreshView() {
        if (confirmView == null) {
            return;
        }
        if (titleView != null) {
            // titleView is null-checked here; the other views are bound together with confirmView,
            // so a setter called before onBindView only stores its value.
            titleView.setText(this.titleText == null ? "" : this.titleText);
            titleView.setGravity(titleGravity);
        }
        // Empty or null confirm text leaves the label from the layout unchanged.
        if (!TextUtils.isEmpty(this.confirmText)) {
            confirmView.setText(this.confirmText);
        }
        if (!TextUtils.isEmpty(this.officialTitleText)) {
            officialTitleView.setText(this.officialTitleText);
        }
        // Hiding is one-way: refreshView never makes the official title visible again.
        if (officialTitleHidden) {
            officialTitleView.setVisibility(View.GONE);
        }
        if (closeView != null) {
            // The close view is only ever made visible here. With closeVisible false, it keeps
            // whatever visibility the layout gives it.
            if (closeVisible) {
                closeView.setVisibility(View.VISIBLE);
            }
            // Listeners are reattached on every refresh, each time replacing the previous one.
            closeView.setOnClickListener(v -> onConfirmClick(v));
        }
        if (fullWidth) {
            // Full width only ever widens the button. Setting it to false later does not restore
            // the earlier width.
            ViewGroup.LayoutParams confirmLayoutParams = confirmView.getLayoutParams();
            confirmLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.confirmView.setLayoutParams(confirmLayoutParams);
        }
        confirmView.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                // The dialog is dismissed before the text-click listener runs. The listener is
                // read at click time.
                dismiss();
                if (textClickListener != null) {
                    textClickListener.onTextClick();
                }
            }
        });
    }

    private void onConfirmClick(View v) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * 隐藏官方标题
     */
    public void hideOfficialTitle() {
        this.officialTitleHidden = true;
        refreshView();
    }

    /**
     * fullWidth, officialTitleHidden and both listeners are left as they were.
     */
    public void setOptions(DialogConfig options) {
        this.titleText = options.getTitle();
        this.titleGravity = options.getTitleGravity();
        this.confirmText = options.getConfirmText();
        this.officialTitleText = options.getOfficialTitle();
        this.closeVisible = options.isCloseVisible();
        refreshView();
    }

    @Override
    public void onBindView(View view) {
        officialTitleView = view.findViewById(R.id.offical_title);
        titleView = view.findViewById(R.id.title);
        confirmView = view.findViewById(R.id.confirm);
        closeView = view.findViewById(R.id.iv_close);
        // refreshView is called once all views are found, so values set before binding are applied.
        refreshView();
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // The width is 80% of the screen, for example 1080 * 0.8 = 864 px, and the height wraps
        // the content.
        return new int[]{(int) (screenWidth * 0.8), WindowManager.LayoutParams.WRAP_CONTENT};
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnTextClickListener {
        void onTextClick();
    }

    /** The text shown with the close control; the close control shows once it is set. */
    public ConfirmSingleDialog setCancelText(String text) {
        // The text is not stored. It becomes the close view's content description only if the view
        // is already bound.
        this.closeVisible = true;
        if (closeView != null) {
            closeView.setContentDescription(text);
        }
        refreshView();
        return this;
    }

    /** The dialog's text. */
    public void setMessage(String message) {
        // The message is written into the title view.
        setTitleText(message);
    }

    /** Called when the confirm button is pressed. */
    public void setConfirmListener(ConfirmListener listener) {
        // Passing null clears the listener. Otherwise the confirm button's click is forwarded to
        // listener.onConfirm.
        setOnTextClickListener(listener == null ? null : listener::onConfirm);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
