// Stand-in for RxJava's Consumer (shrunk name io.a.d.d_2), extending io.reactivex.functions.Consumer.
package io.a.d;

public interface d_2<T> extends io.reactivex.functions.Consumer<T> {
    void a(T value);

    @Override
    default void accept(T value) {
        a(value);
    }
}
