package ua.talrelix.graphics.ninepatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

/**
 * Holds two fields:
 *
 * <ol>
 *     <li>{@link #bitmap}</li>
 *     <li>{@link #chunk}</li>
 * </ol>
 *
 * <p>
 * Objects of this class hold decoded data from 9-patch Bitmap.
 *
 * <p>
 * Use it when there is need to access both let's say {@link NinePatchDrawable}
 * and {@link NinePatchChunk}.
 */
public class NinePatchImage {

    //----------------------------------------------------------------------------------------
    // Fields
    //----------------------------------------------------------------------------------------

    public final Bitmap bitmap;
    /**
     * May be null; toDrawable then falls back to zero padding.
     */
    public final NinePatchChunk chunk;

    //----------------------------------------------------------------------------------------
    // Constructors
    //----------------------------------------------------------------------------------------

    protected NinePatchImage(Bitmap bitmap, NinePatchChunk chunk) {
        this.bitmap = bitmap;
        this.chunk = chunk;
    }

    //----------------------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------------------

    public NinePatchDrawable toDrawable(Resources resources, String srcName) {

        // With no bitmap there is nothing to draw, so callers get null instead of a drawable and
        // must check for it.
        if (bitmap == null) {
            return null;
        }

        if (chunk == null) {

            // Without a chunk, null is passed for the chunk bytes and the padding is an empty
            // Rect, so the drawable reports zero padding on every side.
            return new NinePatchDrawable(resources, bitmap, null, new Rect(), srcName);

        } else {

            return new NinePatchDrawable(resources, bitmap, chunk.toBytes(), chunk.padding, srcName);

        }
    }

}
