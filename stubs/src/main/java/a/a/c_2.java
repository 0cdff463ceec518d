// Stand-in for Dagger's dagger.internal.Preconditions (shrunk name a.a.c_2), handing on to the real one.
package a.a;

public final class c_2 {
    private c_2() {
    }

    public static <T> T a(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T a(T reference, String errorMessage) {
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}
