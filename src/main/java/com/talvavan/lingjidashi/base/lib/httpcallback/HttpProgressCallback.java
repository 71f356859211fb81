/*
 * Success callback that also receives download progress as an okgo Progress plus a total size.
 */
package com.talvavan.lingjidashi.base.lib.httpcallback;

import com.lzy.okgo.model.Progress;

public interface HttpProgressCallback<T> extends HttpSuccessCallback<T> {

    /**
     * 文件下载进度
     *
     * @param progress
     * @param totalSize
     */
    void onProgress(Progress progress, float totalSize);
}
