/*
 * Callback contract through which teacher-list loading reports either the list-wrapped teacher
 * result or the throwable that ended the request.
 */
package com.lanvovo.dashi.call.sort;

import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

/**
 * Extends the base view contract, so implementers must also satisfy BaseClient.BaseView.
 */
public interface CallTeacherListView extends BaseClient.BaseView {
    /**
     * 老师列表加载完成
     *
     * @param result 老师请求结果
     */
    void onListLoaded(HttpModel<HttpListModel<CallTeacherModel>> result);

    /**
     * 请求失败
     *
     * @param throwable 异常
     */
    void onError2(Throwable throwable);
}
