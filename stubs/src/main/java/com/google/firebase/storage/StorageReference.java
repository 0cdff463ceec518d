// Stand-in for Firebase's StorageReference under its real name, extending its shrunk twin com.google.firebase.c.h (one blob store).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class StorageReference extends com.google.firebase.c.h {

    StorageReference(String url) {
        super(url);
    }

    public StorageReference child(String path) {
        return new StorageReference(join(url, path));
    }

    /** getPath (meaning guessed: it is only logged) */
    public String b() {
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return pathStart < 0 ? "/" : url.substring(pathStart);
    }

    /** Fails when nothing is stored here or the blob is larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes = BLOBS.get(url);
        if (bytes == null) {
            // Fails with a plain Exception, whereas Firebase fails with a StorageException
            // carrying its object-not-found code.
            return new Task<>(null, new Exception("Object does not exist at location: " + url));
        }
        if (bytes.length > maxDownloadSizeBytes) {
            return new Task<>(null, new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded"));
        }
        return new Task<>(bytes.clone(), null);
    }
}
