// Stand-in for libphonenumber's PhoneNumberUtil (shrunk name com.google.b.a.h), handing on to com.google.i18n.phonenumbers.PhoneNumberUtil.
package com.google.b.a;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Set;

public final class h {
    private static h instance;

    private final PhoneNumberUtil util;

    private h(PhoneNumberUtil util) {
        this.util = util;
    }

    /** getInstance. */
    public static synchronized h b() {
        if (instance == null) {
            instance = new h(PhoneNumberUtil.getInstance());
        }
        return instance;
    }

    /** parse. */
    public j.a_2 a(String number, String defaultRegion) throws g_2 {
        j.a_2 phoneNumber = new j.a_2();
        try {
            util.parse(number, defaultRegion, phoneNumber);
        } catch (NumberParseException e) {
            throw new g_2(e);
        }
        return phoneNumber;
    }

    /** isValidNumber. */
    public boolean c(j.a_2 number) {
        return util.isValidNumber(number);
    }

    /** format. */
    public String a(j.a_2 number, a_2 format) {
        return util.format(number, PhoneNumberUtil.PhoneNumberFormat.valueOf(format.name()));
    }

    /** getNumberType. */
    public b_2 b(j.a_2 number) {
        return b_2.valueOf(util.getNumberType(number).name());
    }

    /** getCountryCodeForRegion. */
    public int f(String regionCode) {
        return util.getCountryCodeForRegion(regionCode);
    }

    /** getRegionCodeForCountryCode. */
    public String b(int countryCode) {
        return util.getRegionCodeForCountryCode(countryCode);
    }

    /** getSupportedRegions. */
    public Set<String> a() {
        return util.getSupportedRegions();
    }

    /** PhoneNumberFormat. */
    public enum a_2 {
        E164
    }

    /** PhoneNumberType, with the real constant names (callers compare its toString()). */
    public enum b_2 {
        FIXED_LINE, MOBILE, FIXED_LINE_OR_MOBILE, TOLL_FREE, PREMIUM_RATE, SHARED_COST, VOIP, PERSONAL_NUMBER, PAGER, UAN,
        VOICEMAIL, UNKNOWN
    }
}
