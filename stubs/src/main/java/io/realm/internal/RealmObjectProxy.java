// Stand-in for Realm's RealmObjectProxy (io.realm.internal.RealmObjectProxy); the in-memory store makes no proxies, so nothing implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
