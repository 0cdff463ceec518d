// Stand-in for RxJava's CompositeDisposable (shrunk name io.a.b.a_2), handing on to io.reactivex.disposables.CompositeDisposable.
package io.a.b;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean a(Disposable d) {
        return disposables.add(d);
    }

    public void c() {
        disposables.clear();
    }
}
