// Stand-in for Realm's RealmObject (shrunk name io.realm.u), extending the stand-in io.realm.RealmObject.
package io.realm;

public abstract class u extends RealmObject {
}
