// Stand-in for Play services' ConnectionResult (shrunk name com.google.android.gms.common.a_2).
package com.google.android.gms.common;

public class a_2 {
    private final int errorCode;

    public a_2(int errorCode) {
        this.errorCode = errorCode;
    }

    /** getErrorCode */
    public int c() {
        return errorCode;
    }
}
