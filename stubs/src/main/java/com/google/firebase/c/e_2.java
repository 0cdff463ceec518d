// Stand-in for Firebase Storage's OnProgressListener (shrunk name com.google.firebase.c.e_2).
package com.google.firebase.c;

public interface e_2<T> {
    /** onProgress */
    void a(T snapshot);
}
