// Stand-in for Play services' Task (shrunk name com.google.android.gms.d.e_2): a finished result whose listeners are called later on the main looper.
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

public class e_2<T> {
    protected final T result;
    protected final Exception exception;

    /** A task that has already ended, with a result or (when exception is not null) a failure. */
    public e_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** isSuccessful */
    public boolean b() {
        return exception == null;
    }

    /** addOnCompleteListener */
    public e_2<T> a(final a_2<T> listener) {
        post(() -> listener.a(this));
        return this;
    }

    /** addOnSuccessListener */
    public e_2<T> a(final c_2<? super T> listener) {
        if (exception == null) {
            post(() -> listener.a(result));
        }
        return this;
    }

    /** addOnFailureListener */
    public e_2<T> a(final b_2 listener) {
        if (exception != null) {
            post(() -> listener.a(exception));
        }
        return this;
    }

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
