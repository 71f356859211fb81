/*
 * Fetches an image interstitial from the configured API and shows it as a full-screen popup over
 * the activity. init reads the app and platform ids from manifest metadata and requests the ad
 * record. The image download needs both the record and resumed; whichever of the two arrives last
 * starts it. Images are cached under the ad cache folder, named by an MD5 of their URL, so a
 * repeated URL is shown from disk. Tapping the image marks the ad clicked, opens its link and
 * dismisses the popup.
 */
package oms.mmc.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.base.http.error.HttpError;

import java.io.File;

import oms.mmc.R;
import oms.mmc.encrypt.EncryptUtils;
import oms.mmc.interstitial.model.AdData;
import oms.mmc.pay.OrderManager;
import oms.mmc.util.AppHelper;
import oms.mmc.util.DebugLog;
import oms.mmc.util.ManifestReader;
import oms.mmc.util.StorageConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.adview.ads.OnAdLoadListener;

/**
 * 请求图片
 */
public class InterstitialImageAd implements InterstitialLifecycle {

    private Activity activity;
    private AdData adData;
    private String adId;
    private String appId;
    private boolean resumed;
    private String imagePath;
    private static final String appKey = "YOUR_APP_KEY";

    public InterstitialImageAd(Activity activity) {
        this.activity = activity;
    }

    private void showDialog() {
        // If the activity is finishing or lacks window focus, the ad is simply not shown, and
        // nothing retries later.
        if (activity.isFinishing() || !activity.hasWindowFocus()) {
            return;
        }

        final View view = LayoutInflater.from(activity).inflate(R.layout.oms_mmc_interstitiaad_layout, null);
        final ImageView imageView = view.findViewById(R.id.pic_imageview);


        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        final int width = dm.widthPixels;
        final int height = dm.heightPixels;

        Bitmap bm = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the image bounds, so the sample size can be chosen before the
        // full bitmap is allocated.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);

        opts.inSampleSize = calculateInSampleSize(opts, width, height);

        opts.inJustDecodeBounds = false;

        bm = BitmapFactory.decodeFile(imagePath, opts);

        imageView.setImageBitmap(bm);

        // 广告容器
        try {
            // The -1 sizes mean match-parent, and the true flag makes the popup focusable.
            final PopupWindow popupWindow = new PopupWindow(view, -1, -1, true);

            popupWindow.setOutsideTouchable(false);

            popupWindow.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    InterstitialAdHelper.setAdClicked(activity, Boolean.TRUE);
                    openUrl(adData.getUrl(), adData.getName());
                    popupWindow.dismiss();
                }
            });

            view.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });


            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            InterstitialAdHelper.recordInterstitialShown(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void downloadImage() {
        // Called from onResume before adData exists, this returns and leaves the download to the
        // request callback.
        if (activity.isFinishing() || adData == null) {
            return;
        }

        String imageName = EncryptUtils.md5(adData.getImageUrl()) + ".jpg";

        if (DebugLog.isDebug) {

            String msg = "图片地址:" + adData.getImageUrl();
        }
        File cacheDir = new File(StorageConfig.cacheDir, "ad");

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        final File save = new File(cacheDir, imageName);

        // A cache hit skips the network and shows the popup at once.
        if (save.exists()) {

            if (DebugLog.isDebug) {
                String msg = "文件已经在缓存中:" + save.getAbsolutePath();
            }
            imagePath = save.getAbsolutePath();
            showDialog();
        } else {
            HttpRequest request = new HttpRequest.Builder(adData.getImageUrl()).setRetryPolicy(

                    7 * 1000, 2, 1.0f).setMethod(0).build();

            MMCHttpClient.getInstance(activity).download(request, save,

                    new DefaultHttpListener<String>() {

                        @Override
                        public void onDownloadSuccess(String path) {
                            // onDestroy nulls activity, so a download that finishes after destroy
                            // shows nothing.
                            if (activity == null) {
                                return;
                            }

                            imagePath = save.getAbsolutePath();
                            showDialog();


                        }


                    });

        }
    }

    private void requestAdInfo() {

        HttpRequest request = new HttpRequest.Builder(ManifestReader.getApiUrl())
                .setRetryPolicy(7 * 1000, 2, 1.0f).setMethod(0)
                .addParam("appkey", appKey).addParam("id", adId).addParam("appid",
                        appId).build();

        // Passes this object as the last argument, the same object onDestroy hands to
        // cancelRequest.
        MMCHttpClient.getInstance(activity).request(request,

                new DefaultHttpListener<String>() {

                    private OrderManager.BaseData baseData;


                    @Override
                    public void onSuccess(String result) {

                        baseData = OrderManager.parseBaseData(result);

                    }



                    public void onFinish() {
                        // Relies on onSuccess or onError having set baseData before this runs;
                        // onError fills it from createEmptyData.
                        if (baseData.isSuccess()) {
                            adData = AdData.parse(baseData.getContent());
                            // If onResume has already run, the download starts here; otherwise the
                            // later onResume call starts it once adData is set.
                            if (resumed) {
                                downloadImage();
                            }
                        }

                    }

                    public void onError(HttpError error) {
                        baseData = OrderManager.createEmptyData();
                    }

                }, this);

    }

    /**
     * Scales by the image's shorter side against the matching requested side, and only when either
     * image side exceeds the request. Example: a 4000x3000 image for a 1080x1920 screen is wider
     * than tall, so 3000/1920 = 1.56 rounds to 2, and it decodes at 2000x1500.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    private void openUrl(String url, String title) {
        // An empty link does nothing.
        if (StringUtils.isEmpty(url)) {

        } else if (url.contains("https://play.google.com") && url.contains("id=")) {
                // Takes the id query value up to the next ampersand and opens it in the market
                // store; for example, ...?id=pkg.name&hl=en gives pkg.name.
                AppHelper.openMarketStore(activity, url.split("id=")[1].split("&")[0]);

        } else {
            // Web pages go to the browser; .apk links and other schemes go to a generic view
            // intent started in a new task.
            if (url.startsWith("http") && !url.endsWith(".apk")) {
                AppHelper.openUrlInBrowser(activity, url);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse(url));

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                activity.startActivity(intent);
            }
        }

    }

    @Override
    public void onDestroy() {
        if (activity != null) {

            MMCHttpClient.getInstance(activity).cancelRequest(this);

            activity = null;

        }

    }

    @Override
    public void onResume(Activity activity) {
        // Sets resumed before downloading, so a request that finishes later also starts the
        // download; the activity argument is not used.
        resumed = true;
        downloadImage();
    }

    @Override
    public void init() {
        // Both metadata values must be present, or no ad request is made and nothing is shown.
        appId = AppHelper.getMetaData(activity, "MMC_APPID");
        if (StringUtils.isEmpty(appId)) {
            return;
        }

        adId = AppHelper.getMetaData(activity, "MMC_PLATFORM");
        if (StringUtils.isEmpty(adId)) {
            return;
        }
        //加载图片
        requestAdInfo();
    }

    /**
     * Does nothing: this source takes no listener or timeout and starts loading from init instead.
     */
    @Override
    public void loadAd(OnAdLoadListener listener, int delayTimeOut) {

    }
}
