// Stand-in for RxJava's Predicate (shrunk name io.a.d.g_2), extending io.reactivex.functions.Predicate.
package io.a.d;

public interface g_2<T> extends io.reactivex.functions.Predicate<T> {
    boolean a(T value);

    @Override
    default boolean test(T value) {
        return a(value);
    }
}
