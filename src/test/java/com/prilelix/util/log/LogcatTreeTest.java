/*
 * Checks the Timber tree SniffyApplication plants. Debug, info and verbose are dropped; error and
 * assert reach Logcat. Long messages are cut at 4000 characters and at newlines: 9000 x's give
 * 4000, 4000 and 1000, and 10 y's, a newline and 4001 z's give 10 y's, 4000 z's and one z.
 */
package com.prilelix.util.log;

import android.util.Log;

import com.prilelix.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;

/** The log tree the application plants keeps warnings and worse, in pieces Logcat can take. */
public class LogcatTreeTest extends AppTest {

    @Test
    public void plantedTreeDropsChatterAndSplitsLongLines() {
        ShadowLog.reset();
        // The app's own logging calls (debug, info, error) reach the tree SniffyApplication planted.
        Timber.d("debug line");
        Timber.i("info line");
        Timber.e("error %s", "line");
        Timber.e("x".repeat(9000));
        Timber.e("y".repeat(10) + "\n" + "z".repeat(4001));
        // Priorities the app's logging doesn't use.
        LogcatTree tree = new LogcatTree();
        tree.log(Log.VERBOSE, "T", "verbose line", null);
        tree.log(Log.ASSERT, "T", "assert line", null);

        // Timber calls without a tag arrive with a null tag, so this keeps them and the T lines
        // and drops other code's logs.
        List<String> logged = ShadowLog.getLogs().stream().filter(l -> l.tag == null || l.tag.equals("T"))
                .map(l -> l.type + " " + l.msg).collect(Collectors.toList());
        assertEquals(List.of(Log.ERROR + " error line",
                Log.ERROR + " " + "x".repeat(4000), Log.ERROR + " " + "x".repeat(4000), Log.ERROR + " " + "x".repeat(1000),
                Log.ERROR + " " + "y".repeat(10), Log.ERROR + " " + "z".repeat(4000), Log.ERROR + " z",
                Log.ASSERT + " assert line"), logged);
    }
}
