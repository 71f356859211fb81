/*
 * Shows a centred XPopup with a text message. The static show wraps a new instance in an XPopup
 * builder, and onCreate binds the layout, sets the tip text and wires the close icon to dismiss.
 */
package com.lanvovo.dashi.live.room.ui.dialog.pk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.databinding.LiveDialogPkVictoryBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * The pop-up the winning host of a PK sees: the tip the PK result carries, closed by its close icon.
 */
public class PKVictoryDialog extends CenterPopupView {

    private final String tip;

    public PKVictoryDialog(@NonNull Context context, String tip) {
        super(context);
        this.tip = tip;
    }

    public static void show(Context context, String tip) {
        new XPopup.Builder(context)
                .asCustom(new PKVictoryDialog(context, tip))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_dialog_pk_victory;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // getPopupImplView returns the view inflated from getImplLayoutId, so the binding attaches
        // with bind instead of inflating again.
        LiveDialogPkVictoryBinding binding = LiveDialogPkVictoryBinding.bind(getPopupImplView());
        binding.contentText.setText(tip);
        binding.closeImage.setOnClickListener(v -> dismiss());
    }
}
