// Stand-in for Realm's RealmChangeListener (io.realm.RealmChangeListener).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
