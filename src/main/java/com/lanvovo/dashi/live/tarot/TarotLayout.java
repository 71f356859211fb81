/*
 * RelativeLayout that stacks card-back TarotViews into a deck, each offset by margins that shrink
 * with its index.
 */
package com.lanvovo.dashi.live.tarot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.R;

/**
 * 描述：
 * 叠放塔罗牌背面的布局。
 */
public class TarotLayout extends RelativeLayout {

    public TarotLayout(Context context) {
        super(context);
    }

    public TarotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TarotLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Child i gets margins of (count - i) times each offset; with count 3 and heightOffset 2 the
     * top margins are 6, 4, 2, so later cards sit nearer the corner.
     */
    public void addTarotCards(int count, int heightOffset, int widthOffset, int width, int height) {
        for (int i = 0; i < count; ++i) {
            LayoutParams params = new LayoutParams(width, height);
            params.topMargin = (count - i) * heightOffset;
            params.leftMargin = (count - i) * widthOffset;
            // addViewInLayout skips a layout request per child; the single requestLayout after the
            // loop applies them all.
            addViewInLayout(getTarotView(), i, params, true);
        }
        requestLayout();
    }

    public TarotView getTarotView() {
        TarotView view = new TarotView(getContext());
        view.setImageResource(R.drawable.live_room_tarot_back);
        return view;
    }

}
