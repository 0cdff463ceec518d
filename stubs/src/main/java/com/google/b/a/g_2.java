// Stand-in for libphonenumber's NumberParseException (shrunk name com.google.b.a.g_2), extending com.google.i18n.phonenumbers.NumberParseException.
package com.google.b.a;

import com.google.i18n.phonenumbers.NumberParseException;

public class g_2 extends NumberParseException {
    g_2(NumberParseException cause) {
        super(cause.getErrorType(), cause.getMessage());
    }
}
