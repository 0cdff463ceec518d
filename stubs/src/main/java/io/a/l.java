// Stand-in for RxJava's Observer (shrunk name io.a.l), extending io.reactivex.Observer.
package io.a;

import io.reactivex.disposables.Disposable;

public interface l<T> extends io.reactivex.Observer<T> {
    void a(io.a.b.b_2 d);

    void a_(T value);

    void a(Throwable error);

    void z_();

    @Override
    default void onSubscribe(Disposable d) {
        a(io.a.b.b_2.a(d));
    }

    @Override
    default void onNext(T value) {
        a_(value);
    }

    @Override
    default void onError(Throwable error) {
        a(error);
    }

    @Override
    default void onComplete() {
        z_();
    }
}
