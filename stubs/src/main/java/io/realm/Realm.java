// Stand-in for Realm (io.realm.Realm): one in-memory store of objects kept by identity; commits notify listeners on the main Looper.
package io.realm;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Realm {
    static final List<RealmModel> STORE = new CopyOnWriteArrayList<>();
    static final List<RealmResults<?>> LISTENED = new CopyOnWriteArrayList<>();

    private volatile boolean closed;

    Realm() {
    }

    /** The store lives in memory, so there is nothing to set up. */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** where. */
    public <E extends RealmModel> RealmQuery<E> a(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, STORE);
    }

    /** executeTransaction. */
    public void a(Transaction transaction) {
        // Writes reach the store as they are made, so a transaction that throws keeps them,
        // whereas Realm rolls them back.
        c();
        transaction.execute(this);
        d();
    }

    /** copyToRealm. */
    public <E extends RealmModel> E a(E object) {
        // Keeps and returns the very same object, whereas Realm returns a managed copy and rejects
        // a duplicate primary key.
        if (!STORE.contains(object)) {
            STORE.add(object);
        }
        return object;
    }

    /** copyToRealmOrUpdate. */
    public <E extends RealmModel> E b(E object) {
        return a(object);
    }

    /** insertOrUpdate. */
    public <E extends RealmModel> void c(E object) {
        a(object);
    }

    /** beginTransaction. */
    public void c() {
    }

    /** commitTransaction. */
    public void d() {
        for (final RealmResults<?> results : LISTENED) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    results.notifyListeners();
                }
            });
        }
    }

    /** isClosed. */
    public boolean l() {
        return closed;
    }

    /** removeAllChangeListeners. */
    public void p() {
        for (RealmResults<?> results : LISTENED) {
            if (results.realm == this) {
                results.listeners.clear();
            }
        }
        LISTENED.removeIf(results -> results.realm == this);
    }

    public void close() {
        closed = true;
        p();
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
