// Stand-in for CombineBitmap (com.othershe.combinebitmap), which no registry serves:
// the layout manager that draws several bitmaps into one; implementations do the drawing.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;

public interface ILayoutManager {
    /** combines the bitmaps into one square of side size */
    Bitmap combineBitmap(int size, int subSize, int gap, int backgroundColor, Bitmap[] bitmaps);
}
