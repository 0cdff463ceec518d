// Stand-in for RxJava's Disposable (shrunk name io.a.b.b_2), extending io.reactivex.disposables.Disposable.
package io.a.b;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {

    static b_2 a(final Disposable d) {
        return new b_2() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
