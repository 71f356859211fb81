/*
 * Extends the base client callback with the two outcomes of loading the teacher list. Success
 * delivers teacher models wrapped in an HTTP list result, and failure delivers the Throwable.
 */
package com.lanvovo.dashi.call.sort;

import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

public interface CallTeacherSortCallback extends BaseClient.Callback {

    /**
     * 加载老师列表
     *
     * @param result 结果
     */
    void onTeachersLoaded(HttpModel<HttpListModel<CallTeacherModel>> result);

    /**
     * 加载失败
     *
     * @param error 异常信息
     */
    void onError(Throwable error);
}
