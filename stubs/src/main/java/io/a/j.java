// Stand-in for RxJava's ObservableOnSubscribe (shrunk name io.a.j), extending io.reactivex.ObservableOnSubscribe.
package io.a;

import io.reactivex.ObservableEmitter;

public interface j<T> extends io.reactivex.ObservableOnSubscribe<T> {
    void a(i<T> emitter);

    @Override
    default void subscribe(final ObservableEmitter<T> emitter) {
        a(new i<T>() {
            @Override
            public void a(T value) {
                emitter.onNext(value);
            }

            @Override
            public void a(Throwable error) {
                emitter.onError(error);
            }

            @Override
            public void c() {
                emitter.onComplete();
            }
        });
    }
}
