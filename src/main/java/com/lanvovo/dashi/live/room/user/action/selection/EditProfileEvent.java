/*
 * Turns user-operation callbacks on a room user into RxJava streams, one stream per operation. The
 * caller gets the single dispatcher from getDispatcher and invokes its callbacks; each callback
 * loops over the shared listeners list and calls the same method on every listener. Each observe
 * method returns an Observable whose subscription adds a NoOpListener subclass that overrides only
 * its own callback, wraps the RoomUserModel in a new Event with the matching flag set, and emits
 * it. Disposing a subscription removes its listener. Callbacks made while nobody is subscribed
 * reach no listener and are not stored or replayed.
 */
package com.lanvovo.dashi.live.room.user.action.selection;

import com.lanvovo.dashi.live.room.model.RoomUserModel;
import com.lanvovo.dashi.live.room.user.item.RoomUserViewBinder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.util.ArrayList;

public class EditProfileEvent {

    /**
     * Shared by the dispatcher, which reads it on every callback, and by the add and cancel paths,
     * which change it; it starts empty, so the dispatcher does nothing until something subscribes.
     */
    private ArrayList<RoomUserViewBinder.UserOperationListener> listeners = new ArrayList<>();

    /**
     * Fans each callback out to every registered listener in the order they were added, passing
     * the same item reference to each. Because every listener overrides just one callback, only
     * subscribers of the matching observe method emit anything.
     */
    private RoomUserViewBinder.UserOperationListener dispatcher = new RoomUserViewBinder.UserOperationListener() {
        @Override
        public void onWatchProfile(RoomUserModel item) {
            for (RoomUserViewBinder.UserOperationListener listener : listeners) {
                listener.onWatchProfile(item);
            }
        }

        @Override
        public void onInviteSeatUp(RoomUserModel item) {

            // Reaches the listeners of every observe method, but only those added by
            // observeInviteSeatUp act on it; the rest fall through to NoOpListener's empty body.
            for (RoomUserViewBinder.UserOperationListener listener : listeners) {
                listener.onInviteSeatUp(item);
            }
        }

        @Override
        public void onBanTalk(RoomUserModel item) {

            for (RoomUserViewBinder.UserOperationListener listener : listeners) {
                listener.onBanTalk(item);
            }
        }

        @Override
        public void onCancelBanTalk(RoomUserModel item) {

            for (RoomUserViewBinder.UserOperationListener listener : listeners) {
                listener.onCancelBanTalk(item);
            }
        }

        @Override
        public void onPleaseLeaveSeat(RoomUserModel item) {

            for (RoomUserViewBinder.UserOperationListener listener : listeners) {
                listener.onPleaseLeaveSeat(item);
            }
        }

        @Override
        public void onKickOutQueue(RoomUserModel item) {

            for (RoomUserViewBinder.UserOperationListener listener : listeners) {
                listener.onKickOutQueue(item);
            }
        }

        // With two subscribers to observeJumpTopSeat and three to other streams, this loop calls
        // five listeners and two Events are emitted.
        @Override
        public void onJumpTopSeat(RoomUserModel item) {


            for (RoomUserViewBinder.UserOperationListener listener : listeners) {
                listener.onJumpTopSeat(item);
            }
        }

        @Override
        public void onSetupManager(RoomUserModel item) {

            for (RoomUserViewBinder.UserOperationListener listener : listeners) {
                listener.onSetupManager(item);
            }
        }

        @Override
        public void onCancelSetupManager(RoomUserModel item) {

            for (RoomUserViewBinder.UserOperationListener listener : listeners) {
                listener.onCancelSetupManager(item);
            }
        }

        @Override
        public void onExtraTime(RoomUserModel item) {

            for (RoomUserViewBinder.UserOperationListener listener : listeners) {
                listener.onExtraTime(item);
            }
        }

        @Override
        public void onKickOutRoom(RoomUserModel item) {

            for (RoomUserViewBinder.UserOperationListener listener : listeners) {
                listener.onKickOutRoom(item);
            }
        }
    };

    /**
     * The list accepts duplicates, so the same listener added twice would be called twice per
     * callback.
     */
    private void addListener(RoomUserViewBinder.UserOperationListener listener) {
        listeners.add(listener);
    }

    /**
     * Ties a listener's lifetime to one subscription: it is registered right away and unregistered
     * by the cancellable, which RxJava runs when that subscription is disposed.
     */
    private void addListener(ObservableEmitter<Event> emitter, final RoomUserViewBinder.UserOperationListener listener) {
        addListener(listener);
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() {
                // Removal builds a new list and swaps the field rather than editing the old list
                // in place, so a dispatcher loop already running keeps iterating the list it
                // started with.
                ArrayList<RoomUserViewBinder.UserOperationListener> copy = new ArrayList<>(listeners);
                // Each listener is a fresh anonymous instance with identity equality, so this
                // removes only this subscription's listener even when several subscribers watch
                // the same operation.
                copy.remove(listener);
                listeners = copy;
            }
        });
    }

    /**
     * @return 查看用户资料
     */
    public Observable<Event> observeWatchProfile() {
        // Observable.create runs the code below once per subscribe call, so each subscriber gets
        // its own listener; with two subscribers, one onWatchProfile call yields two separate
        // Events carrying the same model.
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Event> emitter) throws Exception {
                addListener(emitter, new NoOpListener() {
                    @Override
                    public void onWatchProfile(RoomUserModel item) {
                        // Calls NoOpListener's empty body, so it has no effect on the emitted
                        // Event.
                        super.onWatchProfile(item);
                        Event event = new Event();
                        event.setModel(item);
                        // Only this flag becomes true; the other ten keep Java's default of false,
                        // so a consumer can tell the operation apart by checking flags.
                        event.setWatchProfile(true);
                        // Emits on whichever thread called the dispatcher, because nothing here
                        // switches threads; a subscriber that needs another thread must add
                        // observeOn itself.
                        emitter.onNext(event);
                    }
                });
            }
        });
    }

    /**
     * @return 邀请上麦
     */
    public Observable<Event> observeInviteSeatUp() {
        // Same subscription pattern as observeWatchProfile, emitting an Event with only
        // inviteSeatUp set for each onInviteSeatUp call.
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Event> emitter) throws Exception {
                addListener(emitter, new NoOpListener() {
                    @Override
                    public void onInviteSeatUp(RoomUserModel item) {
                        super.onInviteSeatUp(item);
                        Event event = new Event();
                        event.setModel(item);
                        event.setInviteSeatUp(true);
                        emitter.onNext(event);
                    }
                });
            }
        });
    }


    /**
     * @return 禁麦
     */
    public Observable<Event> observeBanTalk() {
        // Emits an Event with only banTalk set each time the dispatcher's onBanTalk runs while
        // subscribed.
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Event> emitter) throws Exception {
                addListener(emitter, new NoOpListener() {
                    @Override
                    public void onBanTalk(RoomUserModel item) {
                        super.onBanTalk(item);
                        Event event = new Event();
                        event.setModel(item);
                        event.setBanTalk(true);
                        emitter.onNext(event);
                    }
                });
            }
        });
    }


    /**
     * @return 取消禁麦
     */
    public Observable<Event> observeCancelBanTalk() {
        // Emits an Event with only cancelBanTalk set per onCancelBanTalk call; it is a separate
        // stream from observeBanTalk, so the two arrive unordered relative to each other unless
        // merged.
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Event> emitter) throws Exception {
                addListener(emitter, new NoOpListener() {
                    @Override
                    public void onCancelBanTalk(RoomUserModel item) {
                        super.onCancelBanTalk(item);
                        Event event = new Event();
                        event.setModel(item);
                        event.setCancelBanTalk(true);
                        emitter.onNext(event);
                    }
                });
            }
        });
    }


    /**
     * @return 请求下麦
     */
    public Observable<Event> observePleaseLeaveSeat() {
        // Emits an Event with only pleaseLeaveSeat set per onPleaseLeaveSeat call.
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Event> emitter) throws Exception {
                addListener(emitter, new NoOpListener() {
                    @Override
                    public void onPleaseLeaveSeat(RoomUserModel item) {
                        super.onPleaseLeaveSeat(item);
                        Event event = new Event();
                        event.setModel(item);
                        event.setPleaseLeaveSeat(true);
                        emitter.onNext(event);
                    }
                });
            }
        });
    }


    /**
     * @return 请出队列
     */
    public Observable<Event> observeKickOutQueue() {
        // Emits an Event with only kickOutQueue set per onKickOutQueue call.
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Event> emitter) throws Exception {
                addListener(emitter, new NoOpListener() {
                    @Override
                    public void onKickOutQueue(RoomUserModel item) {
                        super.onKickOutQueue(item);
                        Event event = new Event();
                        event.setModel(item);
                        event.setKickOutQueue(true);
                        emitter.onNext(event);
                    }
                });
            }
        });
    }


    /**
     * @return 跳至首麦
     */
    public Observable<Event> observeJumpTopSeat() {
        // Emits an Event with only jumpTopSeat set per onJumpTopSeat call.
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Event> emitter) throws Exception {
                addListener(emitter, new NoOpListener() {
                    @Override
                    public void onJumpTopSeat(RoomUserModel item) {
                        super.onJumpTopSeat(item);
                        Event event = new Event();
                        event.setModel(item);
                        event.setJumpTopSeat(true);
                        emitter.onNext(event);
                    }
                });
            }
        });
    }


    /**
     * @return 设置管理员
     */
    public Observable<Event> observeSetupManager() {
        // Emits an Event with only setupManager set per onSetupManager call.
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Event> emitter) throws Exception {

                addListener(emitter, new NoOpListener() {
                    @Override
                    public void onSetupManager(RoomUserModel item) {
                        super.onSetupManager(item);
                        Event event = new Event();
                        event.setModel(item);
                        event.setSetupManager(true);
                        emitter.onNext(event);
                    }
                });
            }
        });
    }


    /**
     * @return 取消管理员
     */
    public Observable<Event> observeCancelSetupManager() {
        // Emits an Event with only cancelSetupManager set per onCancelSetupManager call.
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Event> emitter) throws Exception {

                addListener(emitter, new NoOpListener() {
                    @Override
                    public void onCancelSetupManager(RoomUserModel item) {
                        super.onCancelSetupManager(item);
                        Event event = new Event();
                        event.setModel(item);
                        event.setCancelSetupManager(true);
                        emitter.onNext(event);
                    }
                });
            }
        });
    }


    /**
     * @return 加时
     */
    public Observable<Event> observeExtraTime() {
        // Emits an Event with only extraTime set per onExtraTime call.
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Event> emitter) throws Exception {

                addListener(emitter, new NoOpListener() {
                    @Override
                    public void onExtraTime(RoomUserModel item) {
                        super.onExtraTime(item);
                        Event event = new Event();
                        event.setModel(item);
                        event.setExtraTime(true);
                        emitter.onNext(event);
                    }
                });
            }
        });
    }


    /**
     * @return 踢离房间
     */
    public Observable<Event> observeKickOutRoom() {
        // Emits an Event with only kickOutRoom set per onKickOutRoom call; like the other streams
        // it never completes or errors by itself, so it stays registered until disposed.
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Event> emitter) throws Exception {

                addListener(emitter, new NoOpListener() {
                    @Override
                    public void onKickOutRoom(RoomUserModel item) {
                        super.onKickOutRoom(item);
                        Event event = new Event();
                        event.setModel(item);
                        event.setKickOutRoom(true);
                        emitter.onNext(event);
                    }
                });
            }
        });
    }

    /**
     * Returns the same dispatcher object every time; it stays current as subscribers come and go
     * because each callback reads the listeners field when it runs.
     */
    public RoomUserViewBinder.UserOperationListener getDispatcher() {
        return dispatcher;
    }

    /**
     * A new Event is built for each listener on each callback, and exactly one operation flag is
     * set to true on it, so consumers that merge several streams can branch on the flags.
     */
    public static class Event {
        private boolean watchProfile;
        private boolean inviteSeatUp;
        private boolean banTalk;
        private boolean cancelBanTalk;
        private boolean pleaseLeaveSeat;
        private boolean kickOutQueue;
        private boolean jumpTopSeat;
        private boolean setupManager;
        private boolean cancelSetupManager;
        private boolean extraTime;
        private boolean kickOutRoom;

        /**
         * The item passed to the dispatcher, stored as the same reference; nothing here checks it
         * for null, so a null item reaches subscribers as a null model.
         */
        private RoomUserModel model;

        /**
         * Setters are public and the Event is mutable, but since each emission gets its own
         * instance, one subscriber changing its Event does not affect what another receives.
         */
        public void setModel(RoomUserModel model) {
            this.model = model;
        }

        public void setWatchProfile(boolean watchProfile) {
            this.watchProfile = watchProfile;
        }

        public void setInviteSeatUp(boolean inviteSeatUp) {
            this.inviteSeatUp = inviteSeatUp;
        }

        public void setBanTalk(boolean banTalk) {
            this.banTalk = banTalk;
        }

        public void setCancelBanTalk(boolean cancelBanTalk) {
            this.cancelBanTalk = cancelBanTalk;
        }

        public void setPleaseLeaveSeat(boolean pleaseLeaveSeat) {
            this.pleaseLeaveSeat = pleaseLeaveSeat;
        }

        public void setKickOutQueue(boolean kickOutQueue) {
            this.kickOutQueue = kickOutQueue;
        }

        public void setJumpTopSeat(boolean jumpTopSeat) {
            this.jumpTopSeat = jumpTopSeat;
        }

        public void setSetupManager(boolean setupManager) {
            this.setupManager = setupManager;
        }

        public void setCancelSetupManager(boolean cancelSetupManager) {
            this.cancelSetupManager = cancelSetupManager;
        }

        public void setExtraTime(boolean extraTime) {
            this.extraTime = extraTime;
        }

        public void setKickOutRoom(boolean kickOutRoom) {
            this.kickOutRoom = kickOutRoom;
        }

        /**
         * Each getter is false unless the emitting observe method set that flag; for an Event from
         * observeBanTalk only isBanTalk returns true.
         */
        public boolean isWatchProfile() {
            return watchProfile;
        }

        public boolean isInviteSeatUp() {
            return inviteSeatUp;
        }

        public boolean isBanTalk() {
            return banTalk;
        }

        public boolean isCancelBanTalk() {
            return cancelBanTalk;
        }

        public boolean isPleaseLeaveSeat() {
            return pleaseLeaveSeat;
        }

        public boolean isKickOutQueue() {
            return kickOutQueue;
        }

        public boolean isJumpTopSeat() {
            return jumpTopSeat;
        }

        public boolean isSetupManager() {
            return setupManager;
        }

        public boolean isCancelSetupManager() {
            return cancelSetupManager;
        }

        public boolean isExtraTime() {
            return extraTime;
        }

        public boolean isKickOutRoom() {
            return kickOutRoom;
        }

        /**
         * Gives back the item from the dispatcher call that produced this Event.
         */
        public RoomUserModel getModel() {
            return model;
        }
    }

    /**
     * Empty implementations of every callback, so each subscription's anonymous subclass can
     * override only the one operation it emits for and ignore the other operations the dispatcher
     * sends to all listeners.
     */
    private static class NoOpListener implements RoomUserViewBinder.UserOperationListener {

        @Override
        public void onWatchProfile(RoomUserModel item) {

        }

        @Override
        public void onInviteSeatUp(RoomUserModel item) {

        }

        @Override
        public void onBanTalk(RoomUserModel item) {

        }

        @Override
        public void onCancelBanTalk(RoomUserModel item) {

        }

        @Override
        public void onPleaseLeaveSeat(RoomUserModel item) {

        }

        @Override
        public void onKickOutQueue(RoomUserModel item) {

        }

        @Override
        public void onJumpTopSeat(RoomUserModel item) {

        }

        @Override
        public void onSetupManager(RoomUserModel item) {

        }

        @Override
        public void onCancelSetupManager(RoomUserModel item) {

        }

        @Override
        public void onExtraTime(RoomUserModel item) {

        }

        @Override
        public void onKickOutRoom(RoomUserModel item) {

        }
    }
}
