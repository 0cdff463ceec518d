// Stand-in for Retrofit's GsonConverterFactory (shrunk name f.b.a.a_2): hands f.n the Gson stand-in that reads @c_2 names.
package f.b.a;

public final class a_2 {
    public final com.google.a.e_2 gson = new com.google.a.e_2();

    public static a_2 a() {
        return new a_2();
    }
}
