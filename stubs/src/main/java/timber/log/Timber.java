// Stand-in for Timber (timber.log.Timber, an Android-only library): planted trees get each message, formatted when arguments are given.
package timber.log;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Timber {
    private static final List<Tree> FOREST = new CopyOnWriteArrayList<>();

    public static void d(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void i(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    public static void plant(Tree tree) {
        FOREST.add(tree);
    }

    private static void log(int priority, String message, Object[] args) {
        for (Tree tree : FOREST) {
            if (tree.isLoggable(null, priority)) {
                // The tag and throwable are always null here, whereas Timber passes each tree the
                // tag set through Timber.tag().
                tree.log(priority, null, args != null && args.length > 0 ? String.format(message, args) : message, null);
            }
        }
    }

    public abstract static class Tree {
        protected abstract void log(int priority, String tag, String message, Throwable t);

        protected boolean isLoggable(String tag, int priority) {
            return true;
        }
    }
}
