/*
 * Receives calls from a WebView page and hands them over to the main thread. The page first
 * registers image URLs through addImg, which builds an ordered list with no repeats. A later
 * showImg opens a preview of that list at the position of the tapped URL. inJectContent notifies
 * the listener, if one was given.
 */
package com.lanvovo.dashi.topic.answer.viewbinder;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.utils.ImagePreviewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bridge called from the answer web page's JavaScript; callbacks are posted to the main thread.
 */

public class AnswerWebJsHandler implements Serializable{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2666362941056397976L;
    /**
     * Changed only inside runnables on the main looper, so the WebView's calling thread never
     * touches the list directly.
     */
    private List<String> images = new ArrayList<>();


    protected Handler mHandler = new Handler(Looper.getMainLooper());

    private WebJsEvent mWebJsEvent;

    private FragmentActivity mActivity;

    public AnswerWebJsHandler(FragmentActivity activity, WebJsEvent webJsEvent) {
        mActivity = activity;
        mWebJsEvent = webJsEvent;
    }

    @JavascriptInterface
    public void addImg(final String imgurl) {
        // Posts go to the main looper in the order they arrive, so an earlier addImg is stored
        // before a later showImg runs.
        runOnUiThread(() -> addImage(imgurl));
    }

    @JavascriptInterface
    public void inJectContent() {
        runOnUiThread(() -> notifyWebJsEvent());
    }


    protected void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    @JavascriptInterface
    public void showImg(final String src) {
        runOnUiThread(() -> {
            previewImage(src);
        });

    }

    private void previewImage(String url) {

        // If the URL was never added, indexOf returns -1 and that value is passed on unchanged.
        ImagePreviewUtils.showImagePreview(mActivity, images, images.indexOf(url));

    }

    private void notifyWebJsEvent() {
        if (mWebJsEvent != null) {
            mWebJsEvent.notifyWebJsEvent();
        }
    }


    private void addImage(String img) {
        if (!images.contains(img)) {
            images.add(img);
        }
    }

    public interface WebJsEvent {
        void notifyWebJsEvent();
    }
}
