// Stand-in for Play services' OnCompleteListener (shrunk name com.google.android.gms.d.a_2).
package com.google.android.gms.d;

public interface a_2<T> {
    /** onComplete */
    void a(e_2<T> task);
}
