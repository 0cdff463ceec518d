package com.google.android.gms.auth.callbacks;

/**
 * The client that FirebaseAuthApi's builder makes and its client key names.
 */
public interface AuthServiceClient {
}
