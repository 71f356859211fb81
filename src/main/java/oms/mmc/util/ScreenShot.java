/*
 * Renders a View into a bitmap with a logo centered beneath it on a white background, saves it as
 * a JPEG file and returns the path. captureView and captureViewWithLogo build the image.
 * saveScreenshot picks the folder, names the file by the current time, writes it and recycles the
 * bitmap. One shared instance is created lazily through the holder class.
 */
package oms.mmc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenShot {
    private String saveScreenshot(Bitmap btMap, String fileUrl) {
        String pathname = null;
        // 是否传进来了文件，如果没传进来，我就自动生成一个，在这个目录就是
        // Environment.getExternalStorageDirectory()+/screenshot/若干张图片
        if (fileUrl == null || fileUrl.isEmpty()) {
            pathname = Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "screenshot";
        } else {
            pathname = fileUrl;
        }

        File file = new File(pathname);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The file name is the current time in milliseconds, which gives a path such as
        // "<folder>/1234567890123.jpg".
        pathname = file + File.separator + System.currentTimeMillis() + ".jpg";
        file = new File(pathname);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            btMap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        // The bitmap is recycled even when writing failed, so callers must not use it afterwards;
        // a failed write returns null instead of a path.
        btMap.recycle();

        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * The holder is loaded on the first getInstance call, which creates the single instance
     * without explicit locking.
     */
    private static class SingletonHolder {
        private static final ScreenShot INSTANCE = new ScreenShot();
    }

    public static ScreenShot getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 截取带有logo图片的view
     *
     * @param view          要截图的view
     * @param logoResId     水印的ID
     * @param saveScreenUrl 截图保存的路径
     * @return 返回截图的路径，保存失败时为 null
     */
    public String captureViewWithLogo(View view, int logoResId,
                                      String saveScreenUrl) {
        Bitmap logoBM = BitmapFactory.decodeResource(view.getResources(),
                logoResId);
        int logoHeight = logoBM.getHeight();
        int viewHeight = view.getHeight();
        int viewWidth = view.getWidth();
        // The division is on ints before the float conversion: a view 1080 wide and a logo 301
        // wide give 779 / 2 = 389.
        float logoLeft = (viewWidth - logoBM.getWidth()) / 2;

        // 截图下方留出放置logo的区域
        Bitmap bmp = Bitmap.createBitmap(viewWidth,
                logoHeight + viewHeight + 20,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        // The view is drawn on its own white bitmap and then copied onto the taller canvas; both
        // helper bitmaps are recycled after drawing, and bmp is recycled by saveScreenshot.
        Bitmap viewBitmap = Bitmap.createBitmap(viewWidth, viewHeight,
                Bitmap.Config.RGB_565);
        Canvas viewCanvas = new Canvas(viewBitmap);
        viewCanvas.drawColor(Color.WHITE);
        view.draw(viewCanvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(viewBitmap, 0, 0, paint);
        canvas.drawBitmap(logoBM, logoLeft, viewHeight + 10, paint);
        viewBitmap.recycle();
        logoBM.recycle();

        return saveScreenshot(bmp, saveScreenUrl);
    }

    /**
     * 截取带有logo图片的view
     *
     * @param view      要截图的view
     * @param logoResId 水印的ID
     * @return 返回截图的路径，保存失败时为 null
     */
    public String captureView(View view, int logoResId) {
        // A null path makes saveScreenshot use the screenshot folder in external storage.
        return captureViewWithLogo(view, logoResId, null);
    }

}
