// Stand-in for Timber (timber.log.Timber, an Android-only library): planted trees get each message, formatted when arguments are given.
package timber.log;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Timber {
    private static final List<Tree> FOREST = new CopyOnWriteArrayList<>();

    /** Debug. */
    public static void a(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    /** Info. */
    public static void b(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    /** Error. */
    public static void c(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    public static void plant(Tree tree) {
        FOREST.add(tree);
    }

    private static void log(int priority, String message, Object[] args) {
        for (Tree tree : FOREST) {
            if (tree.a(null, priority)) {
                tree.a(priority, null, args != null && args.length > 0 ? String.format(message, args) : message, null);
            }
        }
    }

    public abstract static class Tree {
        /** Log. */
        protected abstract void a(int priority, String tag, String message, Throwable t);

        /** isLoggable. */
        protected boolean a(String tag, int priority) {
            return true;
        }
    }
}
