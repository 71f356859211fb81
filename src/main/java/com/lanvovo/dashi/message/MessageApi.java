package com.lanvovo.dashi.message;

import android.app.Activity;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.message.interact.model.InteractEntryModel;
import com.lanvovo.dashi.message.interact.model.InteractMainModel;
import com.lanvovo.dashi.message.main.model.SystemMsgListModel;
import com.lanvovo.dashi.message.service.model.NoticeMessageModel;
import com.lanvovo.dashi.message.service.model.ServerMessageModel;
import com.lanvovo.dashi.service.message.UnreadMessageModel;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.config.ApiConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequests;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Requests of the message module: the message tab list, unread counts, service / notice /
 * interact lists, marking a message read and the appeal or confirm action on a notice.
 */
public class MessageApi {

    public static final String MESSAGE_LIST_URL = ApiConstants.BASE_URL + "message/list";
    public static final String UNREAD_MESSAGE_URL = ApiConstants.BASE_URL + "unread/message";
    public static final String SERVER_MESSAGE_URL = ApiConstants.BASE_URL + "message/server/list";
    public static final String NOTICE_MESSAGE_URL = ApiConstants.BASE_URL + "message/notice/list";
    public static final String INTERACT_MESSAGE_URL = ApiConstants.BASE_URL + "message/interact/list";
    public static final String INTERACT_UNREAD_URL = ApiConstants.BASE_URL + "message/interact/unread";
    public static final String MESSAGE_READ_URL = ApiConstants.BASE_URL + "message/read";
    public static final String NOTICE_ACTION_URL = ApiConstants.BASE_URL + "message/notice/action";

    private static final int PAGE_SIZE = 20;

    /**
     * 消息主页列表
     */
    public static Observable<HttpModel<HttpListModel<SystemMsgListModel.MsgModel>>> getMessageList(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<SystemMsgListModel.MsgModel>>>() {
        }.getType();
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.GET, MESSAGE_LIST_URL, type, pageParams(page),
                new HttpHeaders());
    }

    /**
     * 各类未读消息数
     */
    public static Observable<HttpModel<UnreadMessageModel>> getUnreadMessage(Context context, String tag) {
        Type type = new TypeToken<HttpModel<UnreadMessageModel>>() {
        }.getType();
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.GET, UNREAD_MESSAGE_URL, type, new HttpParams(),
                new HttpHeaders());
    }

    /**
     * 服务消息
     */
    public static Observable<HttpModel<HttpListModel<ServerMessageModel>>> getServerMessageList(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<ServerMessageModel>>>() {
        }.getType();
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.GET, SERVER_MESSAGE_URL, type, pageParams(page),
                new HttpHeaders());
    }

    /**
     * 系统通知
     */
    public static Observable<HttpModel<HttpListModel<NoticeMessageModel>>> getNoticeMessageList(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<NoticeMessageModel>>>() {
        }.getType();
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.GET, NOTICE_MESSAGE_URL, type, pageParams(page),
                new HttpHeaders());
    }

    /**
     * 互动消息，interactType 为空时取全部类型
     */
    public static Observable<HttpModel<HttpListModel<InteractEntryModel>>> getInteractMessages(Context context, String tag,
                                                                                               String interactType, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<InteractEntryModel>>>() {
        }.getType();
        HttpParams params = pageParams(page);
        if (interactType != null) {
            params.put("interact_type", interactType, new boolean[0]);
        }
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.GET, INTERACT_MESSAGE_URL, type, params,
                new HttpHeaders());
    }

    /**
     * 全部类型的互动消息
     */
    public static Observable<HttpModel<HttpListModel<InteractEntryModel>>> requestInteract(Context context, String tag, int page) {
        return getInteractMessages(context, tag, null, page);
    }

    /**
     * 各互动类型的未读数
     */
    public static Observable<HttpModel<InteractMainModel>> getInteractUnread(Context context, String tag) {
        Type type = new TypeToken<HttpModel<InteractMainModel>>() {
        }.getType();
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.GET, INTERACT_UNREAD_URL, type, new HttpParams(),
                new HttpHeaders());
    }

    /**
     * 标记消息已读
     */
    public static Observable<HttpModel> markMessageRead(Context context, String tag, String category, String id) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("type", category, new boolean[0]);
        params.put("id", id, new boolean[0]);
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.POST, MESSAGE_READ_URL, type, params,
                new HttpHeaders());
    }

    /**
     * 通知的操作：appeal 为 true 时申诉，否则确认
     */
    public static Observable<HttpModel> postAppeal(Activity activity, String tag, boolean appeal, String id) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        params.put("action", appeal ? "appeal" : "confirm", new boolean[0]);
        return HttpRequests.requestWithHeaders(activity, tag, HttpMethod.POST, NOTICE_ACTION_URL, type, params,
                new HttpHeaders());
    }

    private static HttpParams pageParams(int page) {
        HttpParams params = new HttpParams();
        params.put("page", page, new boolean[0]);
        params.put("size", PAGE_SIZE, new boolean[0]);
        return params;
    }
}
