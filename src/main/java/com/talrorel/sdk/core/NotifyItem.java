/*
 * Collects JSON log entries in an in-memory list and mirrors each one into LogStorage's cache-log
 * store. Batches are uploaded as newline-separated JSON by an OkGo POST to one of two endpoints,
 * chosen by the sandbox flag. An upload runs when ten entries are queued, when a single-thread
 * scheduler fires every 60 seconds, or when flush is called. Logs that fail to upload, or that
 * cannot be sent while offline, are saved as failed logs and placed before the next batch.
 */
package com.talrorel.sdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.talrorel.sdk.core.log.LogUtil;
import com.talrorel.sdk.core.net.NetworkUtil;
import com.talrorel.sdk.core.storage.LogStorage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

class NotifyItem{

    private final static String TAG3 = "日志收集";
    private Context context;
    private List<JSONObject> cache;
    private boolean cacheDirty = false;
    private Lock lock = new ReentrantLock();
    private ScheduledExecutorService executor;
    private boolean imageDialog;


    /**
     * The timer starts here, so the first timed flush runs 60 seconds after construction.
     */
    NotifyItem(Context context){
        this.context = context;
        cache = new CopyOnWriteArrayList<>();
        startTimer();
    }

    /**
     * Non-timer calls replace the scheduler so the next timed upload is counted from now. Timer
     * calls skip this, because the timer task would otherwise shut down and wait on its own
     * executor.
     */
    private void record(String logs,boolean isTimer){
        if (!isTimer) {
            checkScheduler();
        }
        // previously failed logs are sent again together with the new ones
        logs = LogStorage.getInstance().getFailedLogs() + logs;
        // Empty only when there are no stored failed logs and no batched entries, so no request is
        // made.
        if(TextUtils.isEmpty(logs))
            return;
        upload(logs);
    }

    /**
     * This can block the caller for up to two seconds inside shutdownExecutor. A new timer starts
     * only if the old executor reports terminated, and the field is nulled first so startTimer
     * creates a fresh executor.
     */
    private void checkScheduler() {
        shutdownExecutor();
        LogUtil.log(TAG3, "收到消息，定时任务取消");
        if (executor != null && executor.isShutdown())
            LogUtil.log(TAG3, "定时任务已经停止");
        if (executor != null && executor.isTerminated()) {
            executor = null;
            startTimer();
            LogUtil.log(TAG3, "定时任务重新启动");
        }
    }

    private String getUrl(){
        if(imageDialog) {
            return "https://sandbox-sdklog.logservice.example/";
        }else{
            return "https://sdklog.logservice.example/";
        }
    }

    /**
     * When the network is unavailable the batch is saved as failed without a request. Because
     * record and flush put the stored failed logs at the front of the batch, saving the whole
     * string keeps them.
     */
    private void upload(final String logs){
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            LogStorage.getInstance().saveFailedLogs(logs);
            return;
        }
        LogUtil.log(TAG3,"数据采集: 请求上传接口:" + getUrl());
        OkGo.<String>post(getUrl())
                .upJson(logs)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.log(TAG3,"上传成功:\n" + logs);
                        LogStorage.getInstance().clearFailedLogs();
                        LogStorage.getInstance().clearCacheLogs();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtil.log(TAG3,"数据采集: 上传失败！原因：" + response.getException().getMessage());
                        int logSize = logs.length();
                        // Integer division means only lengths of at least 1025 × 1024 = 1,049,600
                        // characters are dropped. For example, length 1,049,599 gives 1024 and is
                        // kept, while 1,049,600 gives 1025 and is cleared.
                        if (logSize /1024 > 1024) {
                            LogUtil.log(TAG3,"数据采集: 上传失败：--->清除");
                            LogStorage.getInstance().saveFailedLogs("");
                        } else {
                            LogUtil.log(TAG3,"数据采集: 上传失败：--->" + logSize);
                            LogStorage.getInstance().saveFailedLogs(logs);
                        }
                    }
                });
    }

    /**
     * Ten entries is the batch size that makes addToCache flush without waiting for the timer.
     */
    private boolean cacheFull() {
        return cache.size() >= 10;
    }

    private void startTimer() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        // Runs first after 60 seconds and then every 60 seconds, passing true so record leaves the
        // scheduler alone.
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                LogUtil.log(TAG3, "定时上传");
                flushCache(true);
            }
        }, 60, 60, TimeUnit.SECONDS);

    }

    /**
     * 存储文件刷新缓存
     */
    public void flush(){
        // The in-memory entries are dropped because addToCache already appended each one to the
        // cache-log store, so innerFileCache holds them. Setting cacheDirty makes every later
        // flushCache clear that store as well.
        try {
            String spCache = LogStorage.getInstance().getFailedLogs();
            String innerFileCache = LogStorage.getInstance().getCacheLogs();
            cacheDirty = true;
            cache.clear();
            LogStorage.getInstance().clearCacheLogs();
            LogUtil.log(TAG3, "上传失败日志:\n" + spCache);
            LogUtil.log(TAG3, "缓存日志:\n" + innerFileCache);
            String cacheLogs = spCache+innerFileCache;
            if(TextUtils.isEmpty(cacheLogs))
                return;
            upload(cacheLogs);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 是否是测试环境
     * @param sandbox
     * 是: true 否: false
     */
    public void setSandbox(boolean sandbox) {
        imageDialog = sandbox;
    }

    /**
     * Waits up to two seconds, then forces shutdown and swallows any exception. The field is left
     * non-null.
     */
    void shutdownExecutor() {
        try {
            if (executor != null) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (Exception e) {
                    executor.shutdownNow();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 写入文件刷新缓存
     * @param isTimer
     * 是否定时刷新 是:true 否:false
     */
    public void flushCache(boolean isTimer){
        // Copying the CopyOnWriteArrayList gives a fixed snapshot while addToCache may add entries
        // under the lock. Two entries become "{..}\n{..}\n".
        StringBuilder builder = new StringBuilder();
        List<JSONObject> sent = new ArrayList<>(cache);
        for (JSONObject json : sent) {
            builder.append(json.toString());
            builder.append("\n");
        }
        // Only the entries written above are removed; later ones stay for the next flush.
        cache.removeAll(sent);
        // Once flush has run, the cache-log store is cleared on each flush, since these entries
        // now travel in the batch.
        if (cacheDirty) {
            LogStorage.getInstance().clearCacheLogs();
            LogUtil.debug("测试:清除缓存");
        }
        record(builder.toString(), isTimer);
    }

    /**
     * Serialised by the lock. Before appending, the mirror string is reset if it is longer than
     * 50,000 characters. Any exception clears the cache-log store, and the lock is always released
     * in finally.
     */
    void addToCache(JSONObject object){
        try {
            lock.lock();
            cache.add(object);
            String innerFileCache = LogStorage.getInstance().getCacheLogs();
            int innerCacheSize = innerFileCache.length();
            if(innerCacheSize > 50_000){
                LogStorage.getInstance().clearCacheLogs();
                innerFileCache = "";
            }
            LogStorage.getInstance().saveCacheLogs(innerFileCache + "\n" + object.toString());
            LogUtil.debug("测试:线程"
                    + Thread.currentThread()
                    .getName() + "----length:" + innerCacheSize + "---listSize:" + cache.size());
            // The tenth entry triggers a non-timer flush while the lock is still held, which also
            // restarts the scheduler.
            if (cacheFull()) {
                flushCache(false);
            }
        }catch (Exception e){
            LogStorage.getInstance().clearCacheLogs();
        }finally {
            lock.unlock();
        }
    }
}
