// Stand-in for Firebase's UploadTask (shrunk name com.google.firebase.c.k): an upload already done, its listeners called later on the main looper.
package com.google.firebase.c;

public class k extends com.google.android.gms.d.e_2<k.a_2> {

    /** TaskSnapshot */
    public static class a_2 {
        private final long bytes;
        private final g_2 metadata;

        a_2(long bytes, g_2 metadata) {
            this.bytes = bytes;
            this.metadata = metadata;
        }

        /** getBytesTransferred */
        public long b() {
            return bytes;
        }

        /** getTotalByteCount */
        public long c() {
            return bytes;
        }

        /** getMetadata */
        public g_2 d() {
            return metadata;
        }
    }

    k(a_2 snapshot) {
        super(snapshot, null);
    }

    /** addOnProgressListener */
    public k a(final e_2<a_2> listener) {
        // Calls the listener once, with the finished snapshot; Firebase calls it again and again
        // while the bytes are sent.
        post(() -> listener.a(result));
        return this;
    }

    /** addOnPausedListener: an in-memory upload never pauses. */
    public k a(d_2<a_2> listener) {
        return this;
    }

    /** addOnFailureListener */
    public k b(com.google.android.gms.d.b_2 listener) {
        a(listener);
        return this;
    }

    /** addOnSuccessListener */
    public k b(com.google.android.gms.d.c_2<? super a_2> listener) {
        a(listener);
        return this;
    }
}
