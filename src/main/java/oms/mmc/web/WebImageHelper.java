/*
 * Lets a user save an image from a WebView page to the gallery by long-pressing it. After
 * setListeners is called, a touch listener records where the finger is, and a long press on an
 * image shows a small popup at that point. Tapping the popup loads imageSrc through ImageLoader2,
 * or decodes it as a base64 data URI if loading fails. It then asks for write-storage permission
 * and saves the image as a JPEG. The host activity forwards its permission results to
 * onRequestPermissionsResult so that the request can finish.
 */
package oms.mmc.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import mmc.image.ImageCallback;
import mmc.image.ImageLoader2;
import oms.mmc.R;
import oms.mmc.permissionshelper.PermissionCallback;
import oms.mmc.permissionshelper.PermissionHelper;

/**
 * 网页辅助类
 */
public class WebImageHelper {

    private WebView webView;
    /**
     * URL or data URI of the image that was last long-pressed. It is set only for image hits and
     * is read later, when the popup button is tapped.
     */
    private String imageSrc;
    private Context context;
    private Activity activity;
    private PermissionHelper permissionHelper;
    /**
     * Last touch position in view pixels, updated on every touch event so the popup can appear
     * under the finger.
     */
    private int touchX, touchY;

    public WebImageHelper(Activity activity, WebView webView) {
        this.webView = webView;
        this.activity = activity;
        this.permissionHelper = new PermissionHelper();
        this.context = webView.getContext();
    }


    /**
     * Writes the bitmap as a JPEG at quality 90 under a TalvaVanImage folder on external storage,
     * named by the current time in milliseconds. Nothing is written when storage is not mounted,
     * and any I/O error is only printed.
     */
    private void saveBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null && !bitmap.equals("")) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TalvaVanImage/";
                    File filed = new File(filePath);
                    if (!filed.exists()) {
                        filed.mkdirs();
                    }
                    filePath += System.currentTimeMillis() + ".jpg";
                    File file = new File(filePath);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        fileOutputStream.flush();
                    }

                    Toast.makeText(activity, activity.getString(R.string.lingji_save_path), Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.fromFile(file);
                    // 通知图库更新
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
                }
            } else {
                // A null bitmap lands here with a failure toast, for example when both loading and
                // base64 decoding failed.
                Toast.makeText(context, R.string.lingji_web_photo_fail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE with request code 250. onGranted saves the bitmap and
     * onDenied shows a toast. The bitmap may be null here, and saveBitmap handles that case.
     */
    private void requestSaveBitmap(Bitmap bitmap) {
        permissionHelper.callback(
                new PermissionCallback() {
                    @Override
                    public void onDenied(String[] deniedPermission) {
                        Toast.makeText(context, R.string.lingji_save_no_permission, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onGranted() {
                        saveBitmap(bitmap);
                    }
                })
                .with(activity)
                .request(activity, 250, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 解析 data URI 中 BASE64 编码的图片
     */
    public Bitmap decodeBase64Bitmap(String bitmapString) {
        Bitmap bitmap = null;
        // For "data:image/png;base64,AAAA" the split gives the payload "AAAA" in array[1]. Without
        // a comma, array[1] throws inside the try and the method returns null. The string itself
        // must not be null, because split runs before the try.
        String[] array = bitmapString.split(",");
        try {
            byte[] decode = Base64.decode(array[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void setListeners() {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // detects the long press.
                return false;
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (null == result) {
                    return false;
                }

                // A null result or an unknown hit type returns false before any popup is built.
                int type = result.getType();
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }
                // The popup is 120 by 45 dp. At density 2.0 that is 240 by 90 pixels.
                final PopupWindow popupWindow = new PopupWindow(View.inflate(context, R.layout.alc_web_popwindow, null),
                        dpToPx(120), dpToPx(45));
                popupWindow.setOutsideTouchable(true);
                View view1 = popupWindow.getContentView().findViewById(R.id.image);
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // imageSrc is read when the button is tapped, so it holds whichever image
                        // was long-pressed last.
                        if (!TextUtils.isEmpty(imageSrc)) {
                            ImageLoader2.getInstance().load(activity, imageSrc, new ImageCallback() {
                                @Override
                                public void onSuccess(Bitmap resource) {
                                    requestSaveBitmap(resource);
                                }

                                @Override
                                public void onFailed() {
                                    // Only data URIs get the base64 fallback. Any other failed URL
                                    // ends silently.
                                    if (imageSrc.startsWith("data:image")) {
                                        Bitmap resource = decodeBase64Bitmap(imageSrc);
                                        requestSaveBitmap(resource);
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(context, R.string.lingji_web_photo_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Only image hits update imageSrc and show the popup, placed 10 pixels below the
                // touch point. For other hit types the popup is created but never shown.
                if (type == WebView.HitTestResult.IMAGE_TYPE) {
                    imageSrc = result.getExtra();
                    popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, touchX, touchY + 10);
                }
                // Returning false lets the WebView's own long-press handling run as well.
                return false;
            }
        });
    }

    /**
     * Forwards the activity's permission results to the helper, which passes them to the callback
     * registered in requestSaveBitmap.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode    , permissions, grantResults);
    }


    /**
     * Rounds to the nearest pixel. For example, 45 dp at density 1.5 gives 67.5 + 0.5 = 68.
     */
    public int dpToPx(int dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
