package com.lanvovo.dashi.ucenter.tcenter.item;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that breaks long words with hyphens; with the marquee on it scrolls one line
 * instead (the greeting-voice line).
 */
public class HyphenateTextView extends AppCompatTextView {

    private boolean marqueeEnabled;

    public HyphenateTextView(Context context) {
        this(context, null);
    }

    public HyphenateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL);
        }
    }

    public boolean isMarqueeEnabled() {
        return marqueeEnabled;
    }

    public void setMarqueeEnabled(boolean enabled) {
        marqueeEnabled = enabled;
        setSingleLine(enabled);
        setEllipsize(enabled ? TextUtils.TruncateAt.MARQUEE : null);
        setSelected(enabled);
    }
}
