// Stand-in for Dagger's dagger.internal.MembersInjectors (shrunk name a.a.b_2), handing on to the real one.
package a.a;

public final class b_2 {
    private b_2() {
    }

    public static <T> T a(a.a_2<T> membersInjector, T instance) {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, instance);
    }
}
