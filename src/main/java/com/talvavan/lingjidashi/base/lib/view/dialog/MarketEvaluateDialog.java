/*
 * Shows a rate-the-app prompt, sized to 85% of the screen width and half its height, that the user
 * can dismiss by back or outside touch. By default close just dismisses, while confirm dismisses,
 * sends the user to a store page and calls AppHelper.rateApp. A caller may set content, onConfirm
 * and onCancel before the view is bound; bindCallerActions then replaces the default text and
 * click listeners with them.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import oms.mmc.util.AppHelper;

public class MarketEvaluateDialog extends BaseDialog {


    public MarketEvaluateDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_market_evaluate_layout;
    }


    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        view.findViewById(R.id.close).setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                openMarket();
                AppHelper.rateApp(getActivity());
            }
        });
        // Runs after the default listeners so that setOnClickListener replaces them; the caller's
        // lambdas are plain listeners, not SafeClick.LoginGuardClickListener.
        bindCallerActions(view);
    }

    private void openMarket() {
        // Marked before the launch attempt, so it is recorded even if no store app opens.
        DashiBaseSettings.markGuideEvaluated();
        String str = "market://details?id=" + getContext().getPackageName() + "&th_name=need_comment";
        Uri uri;
        uri = Uri.parse(str);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.bbk.appstore");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Exceptions from startActivity, such as when no installed app matches the intent's
        // package, are swallowed and the confirm click goes on to AppHelper.rateApp.
        try {
            getActivity().startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // For a 1080 x 2340 screen this gives 918 x 1170 pixels.
        return new int[]{(int) (screenWidth * 0.85), (int) (screenHeight * 0.5)};
    }

    private CharSequence content;
    private Runnable onConfirm;
    private Runnable onCancel;

    /** Text of the content view; set before show. */
    public void setContent(CharSequence content) {
        this.content = content;
    }

    /** When set, confirm closes the dialog and runs this instead of opening the store. */
    public void setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }

    /** When set, close dismisses the dialog and runs this. */
    public void setOnCancel(Runnable onCancel) {
        this.onCancel = onCancel;
    }

    private void bindCallerActions(View view) {
        // Each part is applied only when set, so a null value keeps the layout's text or the
        // default action.
        if (content != null) {
            ((TextView) view.findViewById(R.id.content)).setText(content);
        }
        if (onConfirm != null) {
            view.findViewById(R.id.confirm).setOnClickListener(v -> {
                dismiss();
                onConfirm.run();
            });
        }
        if (onCancel != null) {
            view.findViewById(R.id.close).setOnClickListener(v -> {
                dismiss();
                onCancel.run();
            });
        }
    }
}
