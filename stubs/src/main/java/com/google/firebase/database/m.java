// Stand-in for Firebase's ValueEventListener (shrunk name com.google.firebase.database.m).
package com.google.firebase.database;

public interface m {
    /** onDataChange */
    void a(a_2 snapshot);

    /** onCancelled */
    void a(b_2 error);
}
