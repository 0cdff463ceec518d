// Stand-in for javax.inject.Provider (shrunk name b.a.a_2), handing on to the real javax.inject.Provider.
package b.a;

public interface a_2<T> extends javax.inject.Provider<T> {
    T b();

    @Override
    default T get() {
        return b();
    }
}
