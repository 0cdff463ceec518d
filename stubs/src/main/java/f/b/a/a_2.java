// Stand-in for Retrofit's GsonConverterFactory (shrunk name f.b.a.a_2): hands f.n a Gson, which reads @SerializedName names.
package f.b.a;

public final class a_2 {
    public final com.google.gson.Gson gson = new com.google.gson.Gson();

    public static a_2 a() {
        return new a_2();
    }
}
