package com.talvavan.lingjidashi.base.lib.event;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus. Subscribers receive only items posted after they subscribe, because the
 * subject is a PublishSubject.
 */
public class RxBus {
    /**
     * The field is volatile so the double-checked lazy init below never hands out a half-built
     * instance.
     */
    private static volatile RxBus instance;
    private final Subject<Object> subject;

    private RxBus() {
        // Serialized so that post() may be called from several threads without breaking the
        // emission order that subscribers see.
        subject = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                // Second check under the lock, so two racing threads create only one instance.
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Stream of the content of tagged events that were posted through post(tag, content).
     */
    public <T> Observable<T> toObservable(final String tag, final Class<T> klass) {
        return subject
                .ofType(BusEvent.class)
                .filter(new Predicate<BusEvent>() {
                    @Override
                    public boolean test(BusEvent busEvent) throws Exception {
                        // An event posted with a null tag throws here, which terminates this
                        // subscriber's stream.
                        return busEvent.getTag().equals(tag);
                    }
                })
                .map(new Function<BusEvent, Object>() {
                    @Override
                    public Object apply(BusEvent busEvent) throws Exception {
                        // Null content is not allowed as an RxJava item, so a tagged post with
                        // null content also fails for listeners.
                        return busEvent.getContent();
                    }
                })
                .cast(klass);
    }

    /**
     * Untagged events posted through post(Object) are delivered here.
     */
    public <T> Observable<T> toObservable(Class<T> type) {
        return subject.ofType(type);
    }

    /**
     * Pairs with toObservable(tag, klass); listeners match on the exact tag string.
     */
    public void post(String tag, Object content) {
        subject.onNext(new BusEvent(tag, content));
    }

    /**
     * An untagged item reaches only subscribers of toObservable(Class).
     */
    public void post(Object content) {
        subject.onNext(content);
    }

    public static RxBus getDefault() {
        return getInstance();
    }

    /** The one bus, under the holder's name. */
    public static final class Holder {
        private Holder() {
        }

        public static RxBus getInstance() {
            return RxBus.getInstance();
        }
    }
}
