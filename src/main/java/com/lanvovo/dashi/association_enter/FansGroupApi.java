/*
 * Builds the fans-group HTTP calls as RxJava Observables. Each method captures its generic
 * response type with a Gson TypeToken, picks an ApiUrls endpoint and an OkGo method, fills
 * HttpParams, and hands all of it to HttpRequestUtils.request along with the caller's tag. The
 * callers shown here add ProviderFactory's transformer and bind to a lifecycle before subscribing.
 */
package com.lanvovo.dashi.association_enter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.association_enter.model.FansGroupItemModel;
import com.lanvovo.dashi.association_enter.model.FansGroupRightModel;
import com.lanvovo.dashi.association_enter.model.FansGroupTaskModel;
import com.lanvovo.dashi.association_enter.model.FansGroupUserModel;
import com.talvavan.lingjidashi.base.lib.api.ApiUrls;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 【粉丝群】【社群】 数据接口
 */
public class FansGroupApi {

    /**
     * 社群 / 粉丝群  用户操作
     */
    public static Observable<HttpModel> postFansGroupAction(Context context,String cate, String id) {
        // The anonymous TypeToken subclass keeps the generic type available at runtime for
        // parsing; raw HttpModel declares no typed data payload.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.POST_ACTION_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", id);
        // cate fills the request's tag slot, not the params; only id is sent as a field.
        return HttpRequestUtils.request(context, cate, method, url, type, params);
    }

    /**
     * 加入社群/粉丝群
     */
    public static Observable<HttpModel> joinFansGroup(Context context, String TAG, String groupId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.JOIN_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Sends the group id under the key "id", the same key the action call uses, but to
        // JOIN_URL.
        params.put("id", groupId);
        return HttpRequestUtils.request(context, TAG, method, url, type, params);
    }

    /**
     * 查询社群/粉丝群的成员列表
     */
    public static Observable<HttpModel<HttpListModel<FansGroupUserModel>>> getFansGroupMembers(Context context, String TAG, String groupId) {
        // Nested type: HttpModel wraps an HttpListModel whose list holds FansGroupUserModel rows
        // and whose pager supplies the total page count read by FansListFragment.
        Type type = new TypeToken<HttpModel<HttpListModel<FansGroupUserModel>>>() {
        }.getType();
        String url = ApiUrls.MEMBERS_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // No page or size is sent, so this request carries only the group id.
        params.put("id", groupId);
        return HttpRequestUtils.request(context, TAG, method, url, type, params);
    }

    /**
     * 获取【社群】【粉丝群】任务
     */
    public static Observable<HttpModel<FansGroupTaskModel>> getFansGroupTask(Context context, String TAG, String id) {
        Type type = new TypeToken<HttpModel<FansGroupTaskModel>>() {
        }.getType();
        String url = ApiUrls.TASK_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("id", id);
        return HttpRequestUtils.request(context, TAG, method, url, type, params);
    }

    /**
     * 查询社群权限
     */
    public static Observable<HttpModel<FansGroupRightModel>> getFansGroupRight(Context context, String TAG, String teacherId) {
        Type type = new TypeToken<HttpModel<FansGroupRightModel>>() {
        }.getType();
        String url = ApiUrls.RIGHT_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Permission lookup is keyed by the teacher's uid under "teacher_uid", not by a group id.
        params.put("teacher_uid", teacherId);
        return HttpRequestUtils.request(context, TAG, method, url, type, params);
    }

    /**
     * Dismisses a group by POSTing its id to DISMISS_URL; the data is typed as Object, so callers
     * get the status wrapper and an untyped data value.
     */
    public static Observable<HttpModel<Object>> dismissFansGroup(Context context, String TAG, String groupId) {
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url = ApiUrls.DISMISS_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", groupId);
        return HttpRequestUtils.request(context, TAG, method, url, type, params);
    }

    public static Observable<HttpModel<HttpListModel<FansGroupItemModel>>> getFansGroupItems(Context context, String TAG, String type, String uid, int page, int size) {
        // Named httpType because the parameter name type is already taken by the filter string
        // sent below.
        Type httpType = new TypeToken<HttpModel<HttpListModel<FansGroupItemModel>>>() {
        }.getType();
        String url = ApiUrls.ITEMS_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // A null uid is left out entirely, so no uid field is sent; an empty string would still be
        // sent.
        if (uid != null) {
            params.put("uid", uid);
        }
        // Example: page 1, size 20, type "all" yields params page=1, size=20, type=all, plus uid
        // when given.
        params.put("page", page);
        params.put("size", size);
        params.put("type", type);
        return HttpRequestUtils.request(context, TAG, method, url, httpType, params);
    }

    /**
     * 举报接口
     */
    public static Observable<HttpModel> reportFansGroup(Context context, String groupId, String reportCate, String reportType, String customReason, String remark) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.REPORT_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("group_id", groupId);
        params.put("cate", reportCate);
        params.put("type", reportType);
        // The value is sent under "report_id" only when non-empty; TextUtils.isEmpty treats null
        // and "" alike, and remark follows the same rule.
        if (!TextUtils.isEmpty(customReason)) {
            params.put("report_id", customReason);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        // Passes a null tag, unlike the other calls here.
        return HttpRequestUtils.request(context, null, method, url, type, params);
    }
}
