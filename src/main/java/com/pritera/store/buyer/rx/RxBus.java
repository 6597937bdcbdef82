/*
 * Event bus shared across the process. post pushes any object into one PublishSubject, and
 * subscribe hands each subscriber only the events of one class. A PublishSubject replays nothing,
 * so a subscriber sees only events posted after it subscribed.
 */
package com.pritera.store.buyer.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    /**
     * Volatile so that the double-checked getInstance sees a fully built instance from any thread.
     */
    private static volatile RxBus instance;
    private final Subject subject = PublishSubject.create();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a bus.
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    // Only events whose class is exactly clazz reach the consumer, on the main thread
    public <T> Disposable subscribe(final Class<T> clazz, Consumer<T> consumer) {
        return this.subject.filter(new Predicate() {
            @Override
            public boolean test(Object o) throws Exception {
                // An exact class match, so an event of a subclass does not reach a subscriber
                // registered for its parent class.
                return o.getClass().equals(clazz);
            }
        }).map(new Function<Object, T>() {
            @Override
            public T apply(Object o) throws Exception {
                // The filter above lets through only objects whose class is clazz, so this cast
                // holds.
                return (T) o;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    /**
     * With no current subscribers the event is dropped; otherwise each matching consumer gets it
     * on the main thread.
     */
    public void post(Object message) {
        this.subject.onNext(message);
    }
}
