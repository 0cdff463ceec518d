// Stand-in for Play services' Task under its real name, extending its shrunk twin com.google.android.gms.d.e_2.
package com.google.android.gms.tasks;

public class Task<T> extends com.google.android.gms.d.e_2<T> {

    public Task(T result, Exception exception) {
        super(result, exception);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        a(listener);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        a(listener);
        return this;
    }
}
