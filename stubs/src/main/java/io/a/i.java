// Stand-in for RxJava's ObservableEmitter (shrunk name io.a.i): the three calls the code makes, handed on by io.a.j.
package io.a;

public interface i<T> {
    void a(T value);

    void a(Throwable error);

    void c();
}
