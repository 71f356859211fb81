/*
 * Praise animation view that adds no behaviour of its own, only constructors for creation from
 * code and from XML.
 */
package com.lanvovo.dashi.live.room.widget.praiselayout;

import android.content.Context;
import android.util.AttributeSet;

import org.limlee.hipraiseanimationlib.HiPraiseAnimationView;

public class PraiseLayout extends HiPraiseAnimationView {

    public PraiseLayout(Context context) {
        super(context);
    }

    public PraiseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
