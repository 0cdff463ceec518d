// Stand-in for Play services' OnSuccessListener, a real-named twin of com.google.android.gms.d.c_2.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> extends com.google.android.gms.d.c_2<T> {
    void onSuccess(T result);

    @Override
    default void a(T result) {
        onSuccess(result);
    }
}
