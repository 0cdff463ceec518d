/*
 * Tests the phone helper the app's provider supplies, with the SIM country set on the shadow
 * TelephonyManager. The SIM code is + and that region's dialing code, empty for an empty ISO and
 * COUNTRY CODE EXCEPTION for a null one. Regions are found with or without the +. formatNumber
 * gives a + number only for numbers that can be mobile, and Invalid Phonenumber otherwise. The
 * code list is sorted and has no duplicates.
 */
package com.prilelix.util.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.prilelix.AppTest;
import com.prilelix.SniffyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneNumberHelperTest extends AppTest {

    @Test
    public void theAppsHelperGivesTheSimCodeAndFormatsANumberForIt() {
        simCountry("gb");
        PhoneNumberHelper helper = helper();
        assertEquals("+44", helper.getSimCountryCode());
        // The national 0, the space and the dash are dropped: 07400 123-456 under +44 becomes
        // +447400123456.
        assertEquals("+447400123456", helper.formatNumber(helper.getSimCountryCode(), "07400 123-456"));
    }

    @Test
    public void simCodesRegionsNumberTypesAndTheCodeList() {
        simCountry("");
        assertEquals("", helper().getSimCountryCode());
        simCountry(null);
        assertEquals("COUNTRY CODE EXCEPTION", helper().getSimCountryCode());

        PhoneNumberHelper helper = helper();
        assertEquals("GB GB US REGION EXCEPTION", helper.getRegionForCode("+44") + " " + helper.getRegionForCode("44")
                + " " + helper.getRegionForCode("+1") + " " + helper.getRegionForCode("4x4"));

        // US numbers count as fixed line or mobile and pass, while the London fixed line below is
        // refused.
        assertEquals("+16502530000", helper.formatNumber("+1", "(650) 253-0000"));   // fixed line or mobile
        assertEquals("Invalid Phonenumber", helper.formatNumber("+44", "020 7946 0000")); // fixed line
        assertEquals("Invalid Phonenumber", helper.formatNumber("+44", "12345"));
        assertEquals("Invalid Phonenumber", helper.formatNumber("x", "07400 123456"));

        List<String> codes = Arrays.asList(helper.getCountryCodes());
        assertEquals(codes.size(), new HashSet<>(codes).size());
        String[] sorted = codes.toArray(new String[0]);
        // Sorting is by string, so +1 comes before +20, and +44 before +49.
        Arrays.sort(sorted);
        assertEquals(Arrays.asList(sorted), codes);
        assertEquals("+1", codes.get(0));
        assertTrue(codes.contains("+44") && codes.contains("+91") && codes.size() > 200);
    }

    private static void simCountry(String iso) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(iso);
    }

    private static PhoneNumberHelper helper() {
        return ((SniffyApplication) RuntimeEnvironment.getApplication()).getPhoneHelperProvider().getPhoneHelper();
    }
}
