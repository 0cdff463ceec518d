// Stand-in for Play services' OnFailureListener (shrunk name com.google.android.gms.d.b_2).
package com.google.android.gms.d;

public interface b_2 {
    /** onFailure */
    void a(Exception exception);
}
