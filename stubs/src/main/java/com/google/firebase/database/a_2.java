// Stand-in for Firebase's DataSnapshot (shrunk name com.google.firebase.database.a_2): a value of the tree (Map, String, Double, Long, Boolean or null).
package com.google.firebase.database;

public class a_2 {
    private final Object value;

    a_2(Object value) {
        this.value = value;
    }

    /** hasChild */
    public boolean b(String path) {
        return d_2.at(value, path) != null;
    }

    /** child */
    public a_2 a(String path) {
        return new a_2(d_2.at(value, path));
    }

    /** getValue */
    public Object a() {
        return value;
    }
}
