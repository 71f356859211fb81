/*
 * Turns each seat-list menu event into one server request and reports a yes or no outcome. setup
 * subscribes seven event streams through run, pairing each with a lambda that builds the request
 * from the room and the chosen user. run looks the room up in RoomInfoHolder when each event
 * arrives, not when setup runs. Because run uses flatMap, a new event does not wait for an earlier
 * request, so outcomes can reach the callback in a different order from their events. The
 * subscriptions are bound to the lifecycle owner given to the constructor.
 */
package com.lanvovo.dashi.live.room.user;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.holder.RoomInfoHolder;
import com.lanvovo.dashi.live.room.model.RoomUserModel;
import com.lanvovo.dashi.live.room.user.action.selection.EditProfileEvent;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Carries out the operations the master or a room manager picks on a user of the seat list:
 * banning and un-banning, setting and cancelling a room manager, taking the user off the queue,
 * asking a seated user to leave and moving a queued user to the top. Each request's outcome goes
 * to the callback (a request the server refuses or that fails counts as a failure).
 */
public class UserOperationHelper {

    /**
     * Gets one call per event: onSuccess only when a request was sent and its reply is non-null
     * with success() true, onFailure in every other case.
     */
    public interface OperationCallback {
        void onSuccess();

        void onFailure();
    }

    private final Activity activity;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Not final and read only when a result arrives, so it may be set or replaced after setup;
     * while it is null, outcomes are dropped.
     */
    private OperationCallback callback;

    public UserOperationHelper(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    public UserOperationHelper setCallback(OperationCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Each call adds another subscription to every stream, so it is meant to run once per helper.
     */
    public void setup(EditProfileEvent events, LiveRoomManager manager) {
        String tag = getClass().getName();
        run(events.observeBanTalk(), (room, user) ->
                LiveRoomApi.disableImGroup(activity, tag, room.getId(), room.getLiveId(), room.getImGroupId(), user.getUid()));
        run(events.observeCancelBanTalk(), (room, user) ->
                LiveRoomApi.enableImGroup(activity, tag, room.getId(), room.getLiveId(), room.getImGroupId(), user.getUid()));
        run(events.observeSetupManager(), (room, user) ->
                LiveRoomApi.addRoomAdmin(activity, tag, room.getId(), room.getLiveId(), user.getUid()));
        run(events.observeCancelSetupManager(), (room, user) ->
                LiveRoomApi.removeRoomAdmin(activity, tag, room.getId(), room.getLiveId(), user.getUid()));
        // The queue and seat requests identify the user by getApplyId, the talk and manager
        // requests by getUid.
        run(events.observeKickOutQueue(), (room, user) ->
                LiveRoomApi.exitSeatApply(activity, tag, room.getId(), room.getImGroupId(), user.getApplyId(), false));
        run(events.observePleaseLeaveSeat(), (room, user) ->
                LiveRoomApi.finishPubCall(activity, tag, room.getId(), room.getImGroupId(), user.getApplyId()));
        run(events.observeJumpTopSeat(), (room, user) ->
                LiveRoomApi.moveSeat(activity, tag, room.getId(), room.getImGroupId(), 0, user.getUid()));
    }

    /**
     * Builds the request for the room and user of one event; setup supplies one lambda per
     * operation.
     */
    private interface Request {
        Observable<HttpModel> send(IMRoomInfoModel room, RoomUserModel user);
    }

    private void run(Observable<EditProfileEvent.Event> events, Request request) {
        events.flatMap((Function<EditProfileEvent.Event, Observable<Boolean>>) event -> {
            IMRoomInfoModel room = RoomInfoHolder.getRoomInfo();
            // An event with no room or no user counts as a failure, and no request is sent.
            if (room == null || event.getModel() == null) {
                return Observable.just(false);
            }
            // A null reply, a refused reply and an error all become false inside the inner stream,
            // so the outer stream never ends with an error and later events still get through.
            return request.send(room, event.getModel())
                    .map(model -> model != null && model.success())
                    .onErrorReturnItem(false)
                    .compose(ProviderFactory.<Boolean>create());
        })
                .as(LifecycleTransformers.<Boolean>bindLifecycle(lifecycleOwner))
                .subscribe(ok -> {
                    // Outcomes that arrive while no callback is set are lost, not queued.
                    if (callback == null) {
                        return;
                    }
                    if (ok) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                });
    }
}
