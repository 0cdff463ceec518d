// Stand-in for retrofit-mock's MockRetrofit (shrunk name f.d.d_2), on the f.n stand-in.
package f.d;

import f.n;

public final class d_2 {
    private final n retrofit;
    private final e_2 behavior;

    private d_2(n retrofit, e_2 behavior) {
        this.retrofit = retrofit;
        this.behavior = behavior;
    }

    /** create(service). */
    public <T> b_2<T> a(Class<T> service) {
        return new b_2<>(retrofit, behavior, service);
    }

    /** MockRetrofit.Builder. */
    public static final class a_2 {
        private final n retrofit;
        private e_2 behavior = e_2.a();

        public a_2(n retrofit) {
            this.retrofit = retrofit;
        }

        public a_2 a(e_2 behavior) {
            this.behavior = behavior;
            return this;
        }

        public d_2 a() {
            return new d_2(retrofit, behavior);
        }
    }
}
