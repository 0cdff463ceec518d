// Stand-in for Realm (shrunk name io.realm.n), extending the stand-in io.realm.Realm; every Realm instance is an n.
package io.realm;

public class n extends Realm {

    n() {
    }

    /** getDefaultInstance. */
    public static n o() {
        return new n();
    }

    /** Realm.Transaction. */
    public interface a_2 extends Realm.Transaction {
        /** execute. */
        void a(n realm);

        @Override
        default void execute(Realm realm) {
            a((n) realm);
        }
    }
}
