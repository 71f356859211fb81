/*
 * Draws an extra bitmap over the normal image whenever the parent TagView reports itself checked.
 * The overlay is decoded once in the constructor from the src_check style attribute. The draw
 * method reads the parent's checked state on every pass, so a change in that state shows only
 * after this view redraws.
 */
package com.lanvovo.dashi.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvavan.lingjidashi.base.lib.view.flow.TagView;

public class ForeGroundImageView extends androidx.appcompat.widget.AppCompatImageView {
    private Bitmap checkedBitmap;
    private int checkedResId;

    public ForeGroundImageView(Context context) {
        this(context, null);
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The instanceof test also fails for a null parent. The overlay is drawn unscaled at the
        // top-left corner.
        if (checkedBitmap != null && getParent() != null && getParent() instanceof TagView && ((TagView) getParent()).isChecked()) {
            canvas.drawBitmap(checkedBitmap, 0, 0, new Paint());
        }

    }


    public ForeGroundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForeGroundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.talvavan.lingjidashi.base.R.styleable.ForeGroundImageView, defStyleAttr, 0);
        checkedResId = a.getResourceId(R.styleable.ForeGroundImageView_src_check, 0);
        // The bitmap can end up null; in that case draw skips the overlay.
        checkedBitmap = BitmapFactory.decodeResource(getResources(), checkedResId);
        // The attribute values have already been copied into fields, so the TypedArray is no
        // longer needed and can be returned.
        a.recycle();


    }


}
