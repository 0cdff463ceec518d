// Stand-in for Firebase's DatabaseReference (shrunk name com.google.firebase.database.d_2): keeps the in-memory trees and their value listeners; events reach the listeners later on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.d.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class d_2 {
    /** root URL -> value of the root node; nodes are never changed in place, a write copies its path. */
    private static final Map<String, Object> TREES = new HashMap<>();
    private static final List<Registration> REGISTRATIONS = new ArrayList<>();

    private static final class Registration {
        final d_2 reference;
        final m listener;

        Registration(d_2 reference, m listener) {
            this.reference = reference;
            this.listener = listener;
        }
    }

    private final String root;
    private final String path;

    d_2(String root, String path) {
        this.root = root;
        this.path = path;
    }

    /** child */
    public d_2 a(String childPath) {
        StringBuilder joined = new StringBuilder(path);
        // Empty segments are dropped and no character is rejected, whereas Firebase throws for a
        // path holding '.', '#', '$', '[' or ']'.
        for (String segment : childPath.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new d_2(root, joined.toString());
    }

    /** setValue: null (or an empty map) removes the node. */
    public e_2<Void> a(Object value) {
        synchronized (TREES) {
            Object before = TREES.get(root);
            Object after = with(before, path.isEmpty() ? new String[0] : path.split("/"), 0, copy(value));
            TREES.put(root, after);
            for (Registration registration : REGISTRATIONS) {
                d_2 watched = registration.reference;
                if (watched.root.equals(root) && (within(watched.path, path) || within(path, watched.path))
                        && !Objects.equals(at(before, watched.path), at(after, watched.path))) {
                    deliver(registration, at(after, watched.path));
                }
            }
        }
        return new e_2<>(null, null);
    }

    /** addValueEventListener: told of the current value, then of each change in this subtree. */
    public m a(m listener) {
        synchronized (TREES) {
            Registration registration = new Registration(this, listener);
            REGISTRATIONS.add(registration);
            deliver(registration, at(TREES.get(root), path));
        }
        return listener;
    }

    /** removeEventListener */
    public void b(m listener) {
        synchronized (TREES) {
            for (int i = REGISTRATIONS.size() - 1; i >= 0; i--) {
                Registration registration = REGISTRATIONS.get(i);
                if (registration.listener == listener && registration.reference.root.equals(root)
                        && registration.reference.path.equals(path)) {
                    REGISTRATIONS.remove(i);
                }
            }
        }
    }

    private static void deliver(final Registration registration, final Object value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (TREES) {
                if (!REGISTRATIONS.contains(registration)) {
                    return;
                }
            }
            registration.listener.a(new a_2(value));
        });
    }

    /** The node at path (segments split by '/') under node, or null. */
    static Object at(Object node, String path) {
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return node;
    }

    private static boolean within(String ancestor, String path) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }

    @SuppressWarnings("unchecked")
    private static Object with(Object node, String[] segments, int index, Object value) {
        if (index == segments.length) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map ? new HashMap<>((Map<String, Object>) node) : new HashMap<>();
        Object child = with(copy.get(segments[index]), segments, index + 1, value);
        if (child == null) {
            copy.remove(segments[index]);
        } else {
            copy.put(segments[index], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** A copy of a written value: maps by their String keys, whole numbers as Long, other numbers as Double. */
    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = copy(entry.getValue());
                if (child != null) {
                    copy.put(String.valueOf(entry.getKey()), child);
                }
            }
            return copy.isEmpty() ? null : copy;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // Any other object is stored as it is, whereas Firebase turns beans into maps and throws
        // for a type it can't convert.
        return value;
    }
}
