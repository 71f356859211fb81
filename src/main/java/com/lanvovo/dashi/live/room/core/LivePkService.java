package com.lanvovo.dashi.live.room.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.live.LiveApiPaths;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.room.ui.component.impl.AnnualComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.PKComponent;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RequestUtils;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * The requests of a host's connection with another live and of the PK between them ({@link PKComponent}): the server
 * clock for the PK countdown, ending the connection or the PK, inviting to a PK, the other side's sound, and answering
 * a connection or PK invitation. The answers that change the room come back over IM.
 */
public class LivePkService {
    private final Context context;

    public LivePkService(Context context) {
        this.context = context;
    }

    private Observable<HttpModel> post(String tag, String url, HttpParams params) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        return RequestUtils.request(context, tag, HttpMethod.POST, url, type, params);
    }

    /** Sends and forgets: the room learns the outcome from the IM message that follows. */
    private void send(String tag, String url, HttpParams params) {
        post(tag, url, params).subscribe(result -> {
        }, error -> {
        });
    }

    private static HttpParams params(String lid, String toLiveId) {
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("id", toLiveId);
        return params;
    }

    public Observable<HttpModel<AnnualComponent.CurrentTime>> getCurrentSystemTime(String tag) {
        return LiveRoomApi.fetchCurrentTime(context, tag);
    }

    public Observable<HttpModel> endTeacherConn(String tag) {
        return post(tag, LiveApiPaths.TEACHER_CONN_END, new HttpParams());
    }

    public void endTeacherPK(String tag, String pkId, String lid) {
        HttpParams params = new HttpParams();
        params.put("pk_id", pkId);
        params.put("lid", lid);
        send(tag, LiveApiPaths.PK_END, params);
    }

    public void sendPKInvitation(String tag, String lid, String toLiveId) {
        send(tag, LiveApiPaths.PK_INVITE, params(lid, toLiveId));
    }

    /** Turns the other side's sound on (1) or off (0). */
    public void switchSound(String tag, String lid, String toLiveId, int sound) {
        HttpParams params = params(lid, toLiveId);
        params.put("sound", sound);
        send(tag, LiveApiPaths.TEACHER_CONN_SOUND, params);
    }

    public void refuseInvitation(String tag, String lid, String fromLiveId) {
        send(tag, LiveApiPaths.TEACHER_CONN_REFUSE, params(lid, fromLiveId));
    }

    public void agreeInvitation(String tag, String lid, String fromLiveId) {
        send(tag, LiveApiPaths.TEACHER_CONN_AGREE, params(lid, fromLiveId));
    }

    public void refusePKInvitation(String tag, String lid, String fromLiveId) {
        send(tag, LiveApiPaths.PK_REFUSE, params(lid, fromLiveId));
    }

    public void acceptPKConnectInvitation(String tag, String lid, String fromLiveId) {
        send(tag, LiveApiPaths.PK_ACCEPT, params(lid, fromLiveId));
    }
}
