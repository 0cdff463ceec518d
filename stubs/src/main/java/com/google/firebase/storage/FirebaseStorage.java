// Stand-in for Firebase's FirebaseStorage under its real name; its references share the blob store of the shrunk com.google.firebase.c.h.
package com.google.firebase.storage;

public class FirebaseStorage {
    private final String bucketUrl;

    private FirebaseStorage(String bucketUrl) {
        this.bucketUrl = bucketUrl;
    }

    public static FirebaseStorage getInstance(String url) {
        // A new instance on each call, whereas Firebase reuses one per bucket.
        return new FirebaseStorage(url);
    }

    public StorageReference getReference() {
        return new StorageReference(bucketUrl);
    }
}
