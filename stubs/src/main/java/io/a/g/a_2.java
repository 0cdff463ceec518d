// Stand-in for RxJava's Schedulers (shrunk name io.a.g.a_2), handing on to io.reactivex.schedulers.Schedulers.
package io.a.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler a() {
        return Schedulers.computation();
    }

    public static Scheduler b() {
        return Schedulers.io();
    }

    public static Scheduler c() {
        return Schedulers.trampoline();
    }
}
