package com.lanvovo.dashi.ucenter.tcenter.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The master's tag row under the name his basic-info row looks it up by; it is
 * {@link com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout}.
 */
public class FlowLayout extends com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
