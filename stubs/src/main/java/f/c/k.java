// Stand-in for Retrofit's @Headers (shrunk name f.c.k), read by the f.n stand-in.
package f.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface k {
    /** Lines of the form "Name: value". */
    String[] a();
}
