// Stand-in for RxJava's Observable (shrunk name io.a.h), handing on to io.reactivex.Observable.
package io.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class h<T> extends Observable<T> implements k<T> {
    private final ObservableSource<T> source;

    /** Wraps any real source, so real operators can hand their result back under this name. */
    public h(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public static <T> h<T> a(j<T> source) {
        return new h<>(Observable.create(source));
    }

    public static <T> h<T> a(ObservableSource<? extends T> s1, ObservableSource<? extends T> s2,
                             ObservableSource<? extends T> s3, ObservableSource<? extends T> s4) {
        return new h<>(Observable.merge(s1, s2, s3, s4));
    }

    public static h<Long> a(long period, TimeUnit unit) {
        return new h<>(Observable.interval(period, unit));
    }

    public static h<Long> b(long delay, TimeUnit unit) {
        return new h<>(Observable.timer(delay, unit));
    }

    public static <T> h<T> b(T item) {
        return new h<>(Observable.just(item));
    }

    public final h<T> a(Scheduler scheduler) {
        return new h<>(observeOn(scheduler));
    }

    public final h<T> b(Scheduler scheduler) {
        return new h<>(subscribeOn(scheduler));
    }

    public final h<T> a(long times) {
        return new h<>(retry(times));
    }

    public final h<T> a(Predicate<? super T> predicate) {
        return new h<>(filter(predicate));
    }

    public final <R> h<R> a(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return new h<>(flatMap(mapper));
    }

    public final <R> h<R> b(Function<? super T, ? extends R> mapper) {
        return new h<>(map(mapper));
    }

    public final Disposable a(Consumer<? super T> onNext) {
        return subscribe(onNext);
    }

    public final void c(Observer<? super T> observer) {
        subscribe(observer);
    }
}
