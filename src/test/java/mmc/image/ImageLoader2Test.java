/*
 * Checks, under Robolectric, that a PNG written to the activity's cache directory is shown by
 * ImageLoader2 in an ImageView at full size, that displayAvatar puts a square crop of the same
 * file into the view, and that ImageLoader.loadBitmap hands that file to a callback as a bitmap.
 */
package mmc.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test {

    @Test
    public void localImageGoesIntoTheViewAndAvatarsAreCropped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The sides are unequal (40 by 20), so the width checks can tell the full image (40
            // wide) from the avatar, which must come out 20 by 20, the shorter side.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(activity);
        ImageLoader2.getInstance().display(activity, file.getPath(), view, 0);
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

        ImageLoader2.getInstance().displayAvatar(activity, file.getPath(), view, -1);
        Bitmap avatar = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(20, avatar.getWidth());
        assertEquals(20, avatar.getHeight());

        final Bitmap[] got = new Bitmap[1];
        // got[0] is read as soon as loadBitmap returns, so the test expects the callback to have
        // run by then; if it ran later, got[0] would still be null at the check.
        ImageLoader.getInstance().loadBitmap(activity, file, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                got[0] = bitmap;
            }
        });
        assertEquals(40, got[0].getWidth());
    }
}
