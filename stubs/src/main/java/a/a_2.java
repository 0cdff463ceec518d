// Stand-in for Dagger's dagger.MembersInjector (shrunk name a.a_2), handing on to the real dagger.MembersInjector.
package a;

public interface a_2<T> extends dagger.MembersInjector<T> {
    void a(T instance);

    @Override
    default void injectMembers(T instance) {
        a(instance);
    }
}
