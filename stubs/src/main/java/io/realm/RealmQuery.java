// Stand-in for Realm's RealmQuery (io.realm.RealmQuery): matches fields by name, read by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    final Class<E> clazz;
    private final Iterable<?> source;
    private final List<String[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, Iterable<?> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    /** equalTo. */
    public RealmQuery<E> a(String fieldName, String value) {
        // The field name is checked only when an object is matched, whereas Realm throws here for
        // an unknown field.
        conditions.add(new String[]{fieldName, value});
        return this;
    }

    /** findFirst. */
    public E b() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /** findAll. */
    public RealmResults<E> a() {
        return new RealmResults<>(realm, this);
    }

    List<E> find() {
        List<E> found = new ArrayList<>();
        for (Object object : source) {
            if (clazz.isInstance(object) && matches(object)) {
                found.add(clazz.cast(object));
            }
        }
        return found;
    }

    private boolean matches(Object object) {
        for (String[] condition : conditions) {
            if (!Objects.equals(read(object, condition[0]), condition[1])) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getSimpleName());
    }
}
