/*
 * Keeps all IM state in static fields. setup adds one SDK message listener the first time it runs,
 * and that listener converts each batch and fans it out to two listener lists. The IMListener list
 * is served first, then the IMMessageListener list. Observable methods call the SDK only when
 * subscribed, and callback turns the SDK's success or failure into one IMResultModel followed by
 * completion.
 */
package com.lanvovo.dashi.livestream.im;

import android.content.Context;

import com.lanvovo.dashi.livestream.Wwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IMMessageListener;
import com.lanvovo.dashi.livestream.audioengine.config.RoomContract;
import com.lanvovo.dashi.livestream.domain.usecase.UseCaseMarker;
import com.lanvovo.dashi.livestream.im.listener.IMListener;
import com.lanvovo.dashi.livestream.im.message.IMMessageConverter;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;

/**
 * The app's IM session over the Tencent IM SDK: login and logout, joining and quitting groups, unread counts, and
 * one SDK message listener that hands converted messages to the registered session listeners. IMHelper and ChatApi
 * are static facades over it.
 */
public class IMManager {
    /** Connection states answered by {@link #getConnectionState()}. */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;

    /**
     * Copy-on-write lists, so a listener may add or remove itself while a fan-out loop is
     * iterating; the loop keeps the snapshot it started with.
     */
    private static final List<IMListener> IM_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<IMMessageListener> EVENT_LISTENERS = new CopyOnWriteArrayList<>();
    private static Context appContext;
    /**
     * Set once the SDK listener has been added; it is read and written only inside synchronized
     * setup, so the listener is added once.
     */
    private static boolean sdkListening;

    private static final TIMMessageListener SDK_LISTENER = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            // Messages the converter returns null for are dropped, and listeners are called only
            // if at least one message is left.
            List<IMMessageInfoModel> models = new ArrayList<>();
            for (TIMMessage message : list) {
                IMMessageInfoModel model = IMMessageConverter.toMessageInfo(message);
                if (model != null) {
                    models.add(model);
                }
            }
            if (!models.isEmpty()) {
                for (IMListener listener : IM_LISTENERS) {
                    listener.onNewMessages(models);
                }
                for (IMMessageListener listener : EVENT_LISTENERS) {
                    listener.onNewMessages(models);
                }
            }
            return false;
        }
    };

    /**
     * The second argument is ignored here and in initOptions; both only run setup.
     */
    public static void init(Context context, UseCaseMarker configs) {
        setup(context);
    }

    public static void initOptions(Context context, RoomContract roomContract) {
        setup(context);
    }

    private static synchronized void setup(Context context) {
        // A null context keeps the context stored earlier, which lets login call setup(null).
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (!sdkListening) {
            TIMManager.getInstance().addMessageListener(SDK_LISTENER);
            sdkListening = true;
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void registerMessageListener(IMListener listener) {
        // Null and already registered listeners are ignored, so a listener is called once per
        // event; addEventListener follows the same rule.
        if (listener != null && !IM_LISTENERS.contains(listener)) {
            IM_LISTENERS.add(listener);
        }
    }

    public static void unregisterMessageListener(IMListener listener) {
        IM_LISTENERS.remove(listener);
    }

    public static void addEventListener(IMMessageListener listener) {
        if (listener != null && !EVENT_LISTENERS.contains(listener)) {
            EVENT_LISTENERS.add(listener);
        }
    }

    public static void removeEventListener(IMMessageListener listener) {
        EVENT_LISTENERS.remove(listener);
    }

    /** Logs in when subscribed; the listeners hear onConnected once the SDK accepts the login. */
    public static Observable<IMResultModel> login(String userId, String userSig) {
        return Observable.create(emitter -> {
            // Makes sure the SDK listener is in place even when init was never called.
            setup(null);
            TIMManager.getInstance().login(userId, userSig, callback(emitter, () -> {
                for (IMListener listener : IM_LISTENERS) {
                    listener.onConnected();
                }
                for (IMMessageListener listener : EVENT_LISTENERS) {
                    listener.onConnected();
                }
            }));
        });
    }

    public static Observable<IMResultModel> logout2() {
        return Observable.create(emitter -> TIMManager.getInstance().logout(callback(emitter, null)));
    }

    public static Observable<IMResultModel> joinGroup(String groupId) {
        return Observable.create(emitter -> TIMGroupManager.getInstance().applyJoinGroup(groupId, "", callback(emitter, null)));
    }

    /** The group's result: success once the group can be entered. */
    public static Observable<IMResultModel> getGroupInfo(String groupId) {
        return joinGroup(groupId);
    }

    /**
     * Fire-and-forget: the result of the join, and of quitGroup2, is discarded.
     */
    public static void applyJoinGroup2(String groupId) {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", EMPTY_CALLBACK);
    }

    public static void quitGroup2(String groupId) {
        TIMGroupManager.getInstance().quitGroup(groupId, EMPTY_CALLBACK);
    }

    /** Unread messages of the group's conversation. */
    public static Long getConversationId(String groupId) {
        return TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId).getUnreadMessageNum();
    }

    /** Unread messages of the one-to-one chat with {@code chatId}. */
    public static Long getUnreadCount(String chatId) {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatId).getUnreadMessageNum();
    }

    /**
     * Sums as a long and then narrows to int, so a total above Integer.MAX_VALUE wraps.
     */
    public static int getTotalUnreadCount() {
        long total = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            total += conversation.getUnreadMessageNum();
        }
        return (int) total;
    }

    public static void markRead(String chatId) {
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatId).setReadMessage(null, EMPTY_CALLBACK);
    }

    public static int getConnectionState() {
        // Connected means only that the SDK has a login user; the network state is not checked.
        return TIMManager.getInstance().getLoginUser() != null ? STATE_CONNECTED : STATE_DISCONNECTED;
    }

    /** Drops the session listeners (they hear onCleared). */
    public static void clear() {
        // Only the IMListener list hears onCleared and is emptied; event listeners stay
        // registered. clearSession empties both lists without notifying anyone.
        for (IMListener listener : IM_LISTENERS) {
            listener.onCleared();
        }
        IM_LISTENERS.clear();
    }

    public static void clearSession() {
        IM_LISTENERS.clear();
        EVENT_LISTENERS.clear();
    }

    private static final TIMCallBack EMPTY_CALLBACK = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    };

    /**
     * Both outcomes emit exactly one IMResultModel and then complete: a failure carries the SDK's
     * code and text, and success is code 0 with "ok". Errors are never sent as onError. The
     * onSuccess hook runs before the emission, so listeners hear onConnected before the login
     * subscriber gets its result.
     */
    private static TIMCallBack callback(io.reactivex.ObservableEmitter<IMResultModel> emitter, Runnable onSuccess) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                emitter.onNext(new IMResultModel(code, desc));
                emitter.onComplete();
            }

            @Override
            public void onSuccess() {
                if (onSuccess != null) {
                    onSuccess.run();
                }
                emitter.onNext(new IMResultModel(0, "ok"));
                emitter.onComplete();
            }
        };
    }
}
