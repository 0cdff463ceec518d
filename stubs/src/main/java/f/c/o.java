// Stand-in for Retrofit's @POST (shrunk name f.c.o), read by the f.n stand-in.
package f.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface o {
    /** Path, relative to the base URL. */
    String a();
}
