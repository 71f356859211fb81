package ua.talrelix.graphics.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The stretch regions and padding of a nine-patch image, in the serialized form that
 * NinePatchDrawable takes. A bitmap with the 1px nine-patch border (black marks on top and left
 * for the stretch, on the right and bottom for the padding) is read from that border, which is then
 * cut off; any other bitmap stretches its middle third.
 */
public class NinePatchChunk {
    private static final int NO_COLOR = 0x00000001;

    public final Rect padding = new Rect();
    private final int[] xDivs;
    private final int[] yDivs;

    private NinePatchChunk(int[] xDivs, int[] yDivs) {
        this.xDivs = xDivs;
        this.yDivs = yDivs;
    }

    public static NinePatchDrawable create9PatchDrawable(Context context, Bitmap bitmap, String srcName) {
        if (bitmap == null) {
            return null;
        }
        return createChunkImage(bitmap).toDrawable(context.getResources(), srcName);
    }

    static NinePatchImage createChunkImage(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w > 2 && h > 2 && hasBorder(bitmap)) {
            Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, w - 2, h - 2);
            NinePatchChunk chunk = new NinePatchChunk(marks(bitmap, true, 0), marks(bitmap, false, 0));
            int[] px = marks(bitmap, true, h - 1);
            int[] py = marks(bitmap, false, w - 1);
            if (px.length == 2) {
                chunk.padding.set(px[0], 0, w - 2 - px[1], 0);
            }
            if (py.length == 2) {
                chunk.padding.top = py[0];
                chunk.padding.bottom = h - 2 - py[1];
            }
            return new NinePatchImage(content, chunk);
        }
        NinePatchChunk chunk = new NinePatchChunk(new int[]{w / 3, w - w / 3}, new int[]{h / 3, h - h / 3});
        return new NinePatchImage(bitmap, chunk);
    }

    /** A border counts when its corners are clear and the top and left lines have black marks. */
    private static boolean hasBorder(Bitmap bitmap) {
        if (Color.alpha(bitmap.getPixel(0, 0)) != 0) {
            return false;
        }
        return marks(bitmap, true, 0).length > 0 && marks(bitmap, false, 0).length > 0;
    }

    /** Start/end pairs (content coordinates) of the black runs on one border line. */
    private static int[] marks(Bitmap bitmap, boolean horizontal, int line) {
        int length = (horizontal ? bitmap.getWidth() : bitmap.getHeight()) - 2;
        int[] runs = new int[length + 2];
        int n = 0;
        boolean in = false;
        for (int i = 0; i < length; i++) {
            int c = horizontal ? bitmap.getPixel(i + 1, line) : bitmap.getPixel(line, i + 1);
            boolean black = Color.alpha(c) == 255 && (c & 0xFFFFFF) == 0;
            if (black != in) {
                runs[n++] = i;
                in = black;
            }
        }
        if (in) {
            runs[n++] = length;
        }
        int[] out = new int[n];
        System.arraycopy(runs, 0, out, 0, n);
        return out;
    }

    /** Serialized Res_png_9patch, as NinePatchDrawable reads it. */
    public byte[] toBytes() {
        int colors = (xDivs.length + 1) * (yDivs.length + 1);
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + colors))
                .order(ByteOrder.nativeOrder());
        buffer.put((byte) 1).put((byte) xDivs.length).put((byte) yDivs.length).put((byte) colors);
        buffer.putInt(0).putInt(0);
        buffer.putInt(padding.left).putInt(padding.right).putInt(padding.top).putInt(padding.bottom);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
