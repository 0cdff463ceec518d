// Stand-in for Retrofit's @HTTP (shrunk name f.c.h), read by the f.n stand-in.
package f.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface h {
    /** Method. */
    String a();

    /** Path, relative to the base URL. */
    String b();

    /** hasBody. */
    boolean c();
}
