package com.lanvovo.dashi.home.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * The mascot's speech bubble on the home and live tabs: start() shows it, cancel() takes it down.
 */
public class PetBubbleDialog extends Dialog {
    private final BaseLingJiActivity activity;

    public PetBubbleDialog(BaseLingJiActivity activity) {
        super(activity);
        this.activity = activity;
        TextView text = new TextView(activity);
        text.setText(R.string.home_pet_bubble_tip);
        setContentView(text);
    }

    public void start() {
        if (!activity.isFinishing()) {
            show();
        }
    }
}
