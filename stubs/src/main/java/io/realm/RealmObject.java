// Stand-in for Realm's RealmObject (io.realm.RealmObject): deleteFromRealm removes an object from the in-memory store, and refuses one (or null) that the store doesn't hold.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!Realm.STORE.remove(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
    }
}
