/*
 * A TextView that reads a font asset path from the MMCFont layout attribute and applies it. The
 * Typeface is loaded once into a static field shared by all instances, so the first non-blank path
 * wins and later paths are ignored.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RemoteViews;
import android.widget.TextView;

import oms.mmc.R;

/**
 * 设置字体的TextView
 * <p/>
 * 在Layout中通过MMCFont属性设置字体，
 * 如下：
 * <pre>
 * &lt;oms.mmc.widget.FontTextView
 *   ...
 *   xmlns:MMCFont="http://schemas.android.com/apk/res"
 *  &gt;
 *  &lt;oms.mmc.widget.FontTextView
 *   ...
 *   MMCFont:MMCFont="asset path/to/font1.ttf"
 *  &gt;
 *  &lt;/oms.mmc.widget.FontTextView&gt;
 * </pre>
 * <p/>
 * <p/>
 * <h3>修改过的字体是全局的</h3>
 * 使用这个对象所做出来的 字体是全局的
 */
@RemoteViews.RemoteView
public class FontTextView extends TextView {

    /**
     * Shared across instances for the life of the process and never replaced once set; the
     * Context-only constructor never applies it.
     */
    private static Typeface typeface;

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.OMSMMCFontText);
        String fontName = arr.getString(R.styleable.OMSMMCFontText_MMCFont);
        if (fontName != null && fontName.length() > 0) {
            if (fontName.trim().length() > 0) {
                // A later view naming a different font still gets the font that was loaded first.
                if (typeface == null) {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontName);
                }
            }
        }

        // This also runs when this view has no MMCFont value, so such a view still takes the
        // shared font if an earlier view loaded one.
        if (typeface != null) {
            setTypeface(typeface);
        }
        // Recycled only after the last getString, since the array must not be read afterwards.
        arr.recycle();
    }

}
