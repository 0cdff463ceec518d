// Stand-in for Firebase's DatabaseError (shrunk name com.google.firebase.database.b_2; a type only: the in-memory database never cancels).
package com.google.firebase.database;

/**
 * Has no error code or message, unlike Firebase's DatabaseError.
 */
public class b_2 {
}
