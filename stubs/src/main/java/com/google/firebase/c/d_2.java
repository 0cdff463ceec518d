// Stand-in for Firebase Storage's OnPausedListener (shrunk name com.google.firebase.c.d_2).
package com.google.firebase.c;

public interface d_2<T> {
    /** onPaused */
    void a(T snapshot);
}
