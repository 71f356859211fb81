/*
 * Shows a recharge notice whose continue button proceeds only once the agreement image is
 * selected. The notice text starts as one of two strings, chosen by whether isDashiApp is true; it
 * can be replaced by the online config value call_protocol_txt and gets a highlighted clickable
 * span built from a second string. Continuing sends a tracking event, calls
 * DashiBaseSettings.enableShowCallProtocol, dismisses the dialog and then runs the callback. The
 * close icon only dismisses.
 */
package com.lanvovo.dashi.call.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.CallTracker2;
import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * <p>
 * Describe  充值提示弹框
 */
public class RechargeTipDialog extends BaseDialog {

    private TextView rechargeTipInfoView;
    private TextView connectContinueView;
    private ImageView agreeCallProtocolView;
    private VoidCallback listener;

    public RechargeTipDialog(Context context, LifecycleOwner owner, VoidCallback listener) {
        super(context, owner);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_dialog_recharge_tip_view;
    }

    @Override
    protected int[] computeSize(int w, int h) {
        // For w = 1000 this gives a width of 910, with the height wrapping the content.
        return new int[]{(int) (w * 0.91), LinearLayout.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        rechargeTipInfoView = view.findViewById(R.id.call_recharge_tip_info);
        connectContinueView = view.findViewById(R.id.call_connect_continue);
        agreeCallProtocolView = view.findViewById(R.id.agree_call_protocol);
        ImageView closeView = view.findViewById(R.id.close);

        closeView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                dismiss();
            }
        });

        Context context = getContext();
        String protocolTips = context.getString(AppConfig.ConfigHolder.getInstance().isDashiApp() ?
                R.string.call_dashi_recharge_tip_info : R.string.call_recharge_tip_info);
        // The locally chosen string is passed as the default for the online config lookup of
        // call_protocol_txt.
        String callProtocolTxt = AppConfig.OnlineConfig.getInstance().getString("call_protocol_txt", protocolTips);
        TextViewUtils.setClickableSpan(context, rechargeTipInfoView, callProtocolTxt,
                context.getString(R.string.call_recharge_tip_info2), R.color.call_protocol_highlight);

        connectContinueView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Agreement is read from the image's selected flag, which the handler below
                // toggles. Without it, only a toast appears and the dialog stays open.
                if (!agreeCallProtocolView.isSelected()) {
                    ToastUtils2.showToast(getContext(), R.string.call_protocol);
                } else {
                    CallTracker2.trackBuyNoticeContinueCall();
                    DashiBaseSettings.enableShowCallProtocol();
                    dismiss();
                    // listener is called without a null check, so the constructor must receive a
                    // non-null callback. It runs after dismiss.
                    listener.call();
                }
            }
        });

        agreeCallProtocolView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                CallTracker2.trackBuyNoticeAgreeChoose();
                // Each click flips the selection, so two taps return the image to its previous
                // state. The tracking event fires on every tap, whether it selects or clears.
                agreeCallProtocolView.setSelected(!agreeCallProtocolView.isSelected());
            }
        });
    }
}
