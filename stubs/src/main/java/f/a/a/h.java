// Stand-in for Retrofit's RxJava2CallAdapterFactory (shrunk name f.a.a.h): f.n subscribes each call on the given Scheduler.
package f.a.a;

import io.reactivex.Scheduler;

public final class h {
    public final Scheduler scheduler;

    private h(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static h a(Scheduler scheduler) {
        return new h(scheduler);
    }
}
