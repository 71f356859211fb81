/*
 * Exposes a single postMessage entry point to page script and forwards each message string to the
 * JsApi delegate on the main thread, posting through a main-Looper Handler, so the script call
 * returns before the delegate runs.
 */
package oms.mmc.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.io.Serializable;

public class MMCJsCallJavaV2 implements Serializable, JsApi{

    protected JsApi mCallBack;
    protected Handler mHandler;

    public MMCJsCallJavaV2(JsApi jsApi) {
        mCallBack = jsApi;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 运行在UI线程上
     *
     * @param runnable
     */
    protected void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    @JavascriptInterface
    @Override
    public void postMessage(final String param) {
        runOnUiThread(new Runnable() {
            public void run() {
                mCallBack.postMessage(param);
            }
        });
    }
}
