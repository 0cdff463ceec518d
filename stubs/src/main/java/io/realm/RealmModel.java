// Stand-in for Realm's RealmModel marker interface (io.realm.RealmModel).
package io.realm;

public interface RealmModel {
}
