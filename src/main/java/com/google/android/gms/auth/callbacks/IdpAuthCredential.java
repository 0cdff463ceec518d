/*
 * Carries three strings across a binder call and rebuilds them on the other side. writeToParcel
 * writes providerId, idToken and accessToken in that order, and CREATOR passes three readString
 * calls straight into the constructor. Java evaluates arguments left to right, so the first string
 * read becomes providerId.
 */
package com.google.android.gms.auth.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sign-in credential from an identity provider, as FirebaseAuthService sends it. The fields are
 * read back in the order writeToParcel writes them, because the callback binder follows them in
 * the parcel.
 */
public class IdpAuthCredential implements Parcelable {
    public static final Parcelable.Creator<IdpAuthCredential> CREATOR = new Parcelable.Creator<IdpAuthCredential>() {
        public IdpAuthCredential createFromParcel(Parcel in) {
            // A null field survives the round trip: writeString(null) reads back as null, so
            // ("github.com", null, "act") returns as [github.com, null, act].
            return new IdpAuthCredential(in.readString(), in.readString(), in.readString());
        }

        public IdpAuthCredential[] newArray(int size) {
            return new IdpAuthCredential[size];
        }
    };

    private final String providerId;
    private final String idToken;
    private final String accessToken;

    public IdpAuthCredential(String providerId, String idToken, String accessToken) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.providerId);
        dest.writeString(this.idToken);
        dest.writeString(this.accessToken);
    }
}
