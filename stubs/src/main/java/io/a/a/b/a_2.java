// Stand-in for RxAndroid's AndroidSchedulers (shrunk name io.a.a.b.a_2), extending the stand-in io.reactivex.android.schedulers.AndroidSchedulers.
package io.a.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class a_2 extends AndroidSchedulers {

    public static Scheduler a() {
        return mainThread();
    }
}
