// Stand-in for Timber (shrunk name g.a.a_2), extending the stand-in timber.log.Timber.
package g.a;

public class a_2 extends timber.log.Timber {

    /** Timber.Tree. */
    public abstract static class a_3 extends Tree {
    }
}
