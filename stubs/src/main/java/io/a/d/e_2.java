// Stand-in for RxJava's Function (shrunk name io.a.d.e_2), extending io.reactivex.functions.Function.
package io.a.d;

public interface e_2<T, R> extends io.reactivex.functions.Function<T, R> {
    R a(T value);

    @Override
    default R apply(T value) {
        return a(value);
    }
}
