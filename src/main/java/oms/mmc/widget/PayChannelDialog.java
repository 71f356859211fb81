/*
 * A dialog lets the user choose among four payment channels, plus a wait row, and gives each row
 * the click listener the caller set. The setters and hide calls only store values; onCreate reads
 * them when the dialog is first built. So they must be called before the first show, or they have
 * no effect on the rows. The dialog is 80% of the screen width and as tall as its content.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import oms.mmc.R;

public class PayChannelDialog extends Dialog {
    /**
     * Kept because onCreate casts it to Activity to get the window manager, so the dialog must be
     * built with an Activity context.
     */
    private Context context;

    private LinearLayout wxPayLayout;
    private LinearLayout aliPayLayout;
    private LinearLayout unionPayLayout;
    private LinearLayout mmPayLayout;

    /**
     * These flags are only ever set to true, so a channel hidden once stays hidden for this
     * instance.
     */
    private boolean hideWxPay, hideAliPay, hideMmPay, hideUnionPay;

    private View.OnClickListener aliPayListener, mmPayListener, waitListener, wxPayListener, unionPayListener;

    public PayChannelDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public void setWxPayListener(View.OnClickListener wxPayListener) {
        this.wxPayListener = wxPayListener;
    }

    public void setUnionPayListener(View.OnClickListener unionPayListener) {
        this.unionPayListener = unionPayListener;
    }

    public void setWaitListener(View.OnClickListener waitListener) {
        this.waitListener = waitListener;
    }

    public void setMmPayListener(View.OnClickListener mmPayListener) {
        this.mmPayListener = mmPayListener;
    }

    public void hideWxPayChannel() {
        hideWxPay = true;
    }

    public void hideUnionPayChannel() {
        hideUnionPay = true;
    }

    public void hideMmPayChannel() {
        hideMmPay = true;
    }

    public void hideAliPayChannel() {
        hideAliPay = true;
    }

    public void setAliPayListener(View.OnClickListener aliPayListener) {
        this.aliPayListener = aliPayListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager windowManager = ((Activity) context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // 80% of the display width, e.g. a 1080 px screen gives an 864 px wide dialog.
        int width = (int) (displayMetrics.widthPixels * 0.8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.oms_mmc_inland_dialog, null);
        aliPayLayout = view.findViewById(R.id.oms_mmc_alipay_layout);
        wxPayLayout = view.findViewById(R.id.oms_mmc_wxpay_layout);
        mmPayLayout = view.findViewById(R.id.oms_mmc_mmpay_layout);
        unionPayLayout = view.findViewById(R.id.oms_mmc_unionpay_layout);
        // A null listener from a setter that was never called leaves that row with no click
        // handler, though it stays visible unless hidden.
        aliPayLayout.setOnClickListener(aliPayListener);
        wxPayLayout.setOnClickListener(wxPayListener);
        mmPayLayout.setOnClickListener(mmPayListener);
        unionPayLayout.setOnClickListener(unionPayListener);
        if (hideMmPay) {
            mmPayLayout.setVisibility(View.GONE);
        }
        if (hideAliPay) {
            aliPayLayout.setVisibility(View.GONE);
        }
        if (hideWxPay) {
            wxPayLayout.setVisibility(View.GONE);
        }
        // Unlike the other rows, the union row is also hidden when no listener was set.
        if (hideUnionPay || unionPayListener == null) {
            unionPayLayout.setVisibility(View.GONE);
        }
        LinearLayout waitLayout = view.findViewById(R.id.oms_mmc_wait_layout);
        waitLayout.setOnClickListener(waitListener);
        // The width LayoutParams are applied here with the content, which sets the dialog's width.
        setContentView(view, params);
    }
}
