/*
 * A thin wrapper over one RxJava PublishSubject. post and send push into it, toObservable and
 * events return it for subscribing, and the boolean pair asks whether anyone is subscribed.
 */
package com.prilelix.util.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus. Events posted from any thread reach the observers subscribed at that
 * moment; nothing is replayed to later ones.
 */
public class EventBus {

    /**
     * toSerialized makes onNext calls from several threads reach observers one at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public void post(Object event) {
        bus.onNext(event);
    }

    public void send(Object event) {
        post(event);
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }

    public boolean hasSubscribers() {
        return hasObservers();
    }

    public Observable<Object> toObservable() {
        // hide() stops subscribers from casting the result back to a Subject and posting into it.
        return bus.hide();
    }

    public Observable<Object> events() {
        return toObservable();
    }
}
