// Stand-in for RxJava's ObservableSource (shrunk name io.a.k), extending io.reactivex.ObservableSource.
package io.a;

public interface k<T> extends io.reactivex.ObservableSource<T> {
}
