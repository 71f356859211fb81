// Stand-in for CombineBitmap (com.othershe.combinebitmap), which no registry serves:
// the layout manager that draws several bitmaps into one (obfuscated names kept); subclasses do
// the drawing.
package com.othershe.combinebitmap.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.graphics.Bitmap;

public abstract class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {
    /** combines the bitmaps into one square of side size */
    public abstract Bitmap Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(int size, int subSize, int gap, int backgroundColor, Bitmap[] bitmaps);
}
