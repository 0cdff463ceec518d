// Stand-in for Realm's RealmResults (io.realm.RealmResults): a live view that runs its query again on each read.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {
    final Realm realm;
    private final RealmQuery<E> query;
    final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.find().get(index);
    }

    @Override
    public int size() {
        return query.find().size();
    }

    /** Iterates over a snapshot, so deletes made while iterating do not shift it. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(query.find()).iterator();
    }

    /** where. */
    public RealmQuery<E> d() {
        return new RealmQuery<>(realm, query.clazz, query.find());
    }

    /** addChangeListener. */
    public void a(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) {
            Realm.LISTENED.add(this);
        }
        listeners.add(listener);
    }

    void notifyListeners() {
        // Every commit reaches these listeners, whereas Realm calls them only when the results
        // changed.
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
