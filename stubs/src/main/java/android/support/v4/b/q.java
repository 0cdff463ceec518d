// Stand-in for the support library's FragmentManager (shrunk name android.support.v4.b.q), on the framework's FragmentManager.
package android.support.v4.b;

import android.app.FragmentManager;

public class q {
    private final FragmentManager manager;

    public q(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public v a() {
        return new v(manager.beginTransaction());
    }

    /** findFragmentById */
    public l a(int id) {
        // A fragment that is not an l throws ClassCastException here.
        return (l) manager.findFragmentById(id);
    }
}
