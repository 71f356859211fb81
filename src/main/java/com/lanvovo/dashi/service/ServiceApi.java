/*
 * Builds two GET requests against fixed API URLs and passes them to HttpRequestUtils.request,
 * which returns the Observable the caller subscribes to. Each static method captures its full
 * generic response type with a Gson TypeToken, fills query parameters from its arguments and
 * passes an empty header set. The methods share no state.
 */
package com.lanvovo.dashi.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.fm.model.AlbumInfoModel;
import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class ServiceApi {

    /**
     * 获取听听节目专辑信息
     *
     * @param context 操作对象
     * @param mTag    请求的Tag
     * @return 专辑信息
     */
    public static Observable<HttpModel<AlbumInfoModel>> getAlbumInfo(Context context, String mTag, String mType, String id) {
        // The anonymous TypeToken subclass keeps the generic argument HttpModel<AlbumInfoModel> at
        // runtime, so the response can be parsed with its nested type despite erasure.
        Type type = new TypeToken<HttpModel<AlbumInfoModel>>() {
        }.getType();
        String url = ApiContracts.ALBUM_INFO_URL;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("type", mType);
        params.put("id", id);

        return HttpRequestUtils.request(context, mTag, HttpMethod.GET, url, type, params, headers);
    }

    /**
     * 获取开场气泡老师
     *
     * @param context 操作对象
     * @param mTag    请求的Tag
     * @param uid     用户id
     * @return 开场气泡老师信息
     */
    public static Observable<HttpModel<AdvStartTeacherModel>> getAdvStartTeacher(Context context, String mTag, String uid) {
        Type type = new TypeToken<HttpModel<AdvStartTeacherModel>>() {
        }.getType();
        String url = ApiContracts.ADV_START_TEACHER_URL;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        // v is the constant 2 on every call, whatever the arguments.
        params.put("v", 2);

        return HttpRequestUtils.request(context, mTag, HttpMethod.GET, url, type, params, headers);
    }
}
