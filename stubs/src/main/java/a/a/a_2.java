// Stand-in for Dagger's dagger.internal.Factory (shrunk name a.a.a_2), handing on to the real dagger.internal.Factory.
package a.a;

public interface a_2<T> extends b.a.a_2<T>, dagger.internal.Factory<T> {
}
