// Stand-in for Play services' OnFailureListener, a real-named twin of com.google.android.gms.d.b_2.
package com.google.android.gms.tasks;

public interface OnFailureListener extends com.google.android.gms.d.b_2 {
    void onFailure(Exception exception);

    @Override
    default void a(Exception exception) {
        onFailure(exception);
    }
}
