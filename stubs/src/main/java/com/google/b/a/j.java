// Stand-in for libphonenumber's Phonenumber (shrunk name com.google.b.a.j); its PhoneNumber twin extends the real one.
package com.google.b.a;

public final class j {
    private j() {
    }

    /** Phonenumber.PhoneNumber. */
    public static class a_2 extends com.google.i18n.phonenumbers.Phonenumber.PhoneNumber {
    }
}
