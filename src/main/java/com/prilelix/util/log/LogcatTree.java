package com.prilelix.util.log;

import android.util.Log;

import timber.log.Timber;

/**
 * A logging tree that writes application logs to the Logcat buffer.
 * VERBOSE, DEBUG and INFO lines are dropped; WARN, ERROR and ASSERT lines are written.
 */
public class LogcatTree extends Timber.Tree {

    /**
     * The log handler which logs messages based on {@code priority} and {@code tag}
     *
     * @param priority The priority of the log line
     * @param tag The tagging associated with the log line
     * @param message The message for the log line
     * @param t the exception to be logged
     */
    @Override protected void log(int priority, String tag, String message, Throwable t) {
        // VERBOSE, DEBUG and INFO lines return here, so they are never split or written.
        if (!isLoggable(tag, priority)) return;

        // Messages under 4000 characters go out in one call. ASSERT goes through Log.wtf and every
        // other priority through Log.println.
        if (message.length() < 4000) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message);
            } else {
                Log.println(priority, tag, message);
            }
            return;
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        for (int i = 0, length = message.length(); i < length; i++) {
            // If no newline remains, the rest of the message counts as one line. After each line
            // the loop's i++ steps over the newline itself.
            int newline = message.indexOf('\n', i);
            newline = newline != -1 ? newline : length;
            do {
                // An over-long line is cut into 4000-character pieces: 9000 characters give 4000,
                // 4000 and 1000. Back-to-back newlines log an empty part, because the do-while
                // always runs once.
                int end = Math.min(newline, i + 4000);
                String part = message.substring(i, end);
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part);
                } else {
                    Log.println(priority, tag, part);
                }
                i = end;
            } while (i < newline);
        }
    }

    /**
     * Don't log if the priority level is one of the following:
     *
     * <ul>
     *   <li>{@link Log#VERBOSE}</li>
     *   <li>{@link Log#DEBUG}</li>
     *   <li>{@link Log#INFO}</li>
     * </ul>
     *
     * @param tag The tagging associated with the log line
     * @param priority The priority of the log line
     *
     * @return {@code false} for VERBOSE, DEBUG and INFO lines, {@code true} otherwise
     */
    @Override protected boolean isLoggable(String tag, int priority) {
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO;
    }
}
