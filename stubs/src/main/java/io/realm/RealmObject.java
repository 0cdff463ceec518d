// Stand-in for Realm's RealmObject (io.realm.RealmObject): deleteFromRealm removes an object from the in-memory store.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** deleteFromRealm. */
    public static <E extends RealmModel> void a(E object) {
        Realm.STORE.remove(object);
    }
}
