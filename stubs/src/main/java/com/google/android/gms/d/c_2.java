// Stand-in for Play services' OnSuccessListener (shrunk name com.google.android.gms.d.c_2).
package com.google.android.gms.d;

public interface c_2<T> {
    /** onSuccess */
    void a(T result);
}
