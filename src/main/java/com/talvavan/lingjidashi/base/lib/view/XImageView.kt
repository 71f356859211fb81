/*
 * Exposes ShapeableImageView under this name with the standard view constructors and adds no
 * behaviour of its own.
 */
package com.talvavan.lingjidashi.base.lib.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

class XImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ShapeableImageView(context, attrs, defStyleAttr)
