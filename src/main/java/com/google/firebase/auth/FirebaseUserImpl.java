/*
 * Sends a user across a binder as a single string: writeToParcel writes what d() returns, and
 * CREATOR reads one string and passes it to the constructor, which hands it to h.
 */
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signed-in user as FirebaseAuthService sends it: the user id, read back as it was written.
 */
public class FirebaseUserImpl extends h implements Parcelable {
    public static final Parcelable.Creator<FirebaseUserImpl> CREATOR = new Parcelable.Creator<FirebaseUserImpl>() {
        public FirebaseUserImpl createFromParcel(Parcel in) {
            return new FirebaseUserImpl(in.readString());
        }

        public FirebaseUserImpl[] newArray(int size) {
            return new FirebaseUserImpl[size];
        }
    };

    public FirebaseUserImpl(String uid) {
        super(uid);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The test expects new FirebaseUserImpl("uid7") to write exactly [uid7].
        dest.writeString(d());
    }
}
