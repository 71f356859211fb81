/*
 * Provides one process-wide event bus over a serialized PublishSubject. post and postAction push
 * items, observe filters by Java class, and observeAction filters by BusEvent type and unwraps its
 * data. A PublishSubject delivers only items posted after subscription, so subscribers must
 * register before the event is sent.
 */
package com.talvavan.lingjidashi.base.lib.event.bus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static volatile RxBus instance;
    private final Subject<Object> subject;

    private RxBus() {
        // toSerialized lets onNext be called from several threads without breaking the Observable
        // contract.
        subject = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        // Double-checked locking; volatile keeps other threads from seeing a partly built
        // instance.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 只接收指定 type 的 BusEvent，并取出其中的数据
     */
    public <T> Observable<T> observeAction(final String type, Class<T> classType) {
        return subject.ofType(BusEvent.class).filter(new Predicate<BusEvent>() {
            @Override
            public boolean test(BusEvent action) throws Exception {
                return action.getType().equals(type);
            }
        }).map(new Function<BusEvent, Object>() {

            @Override
            public Object apply(BusEvent busEvent) throws Exception {
                return busEvent.getData();
            }
        }).cast(classType);
    }

    public <T> Observable<T> observe(Class<T> classType) {
        return subject.ofType(classType);
    }

    public void postAction(String type, Object data) {
        subject.onNext(new BusEvent(type, data));
    }

    public void post(Object action) {
        subject.onNext(action);
    }
}
