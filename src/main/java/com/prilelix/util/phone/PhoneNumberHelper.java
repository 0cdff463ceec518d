/*
 * Checks and normalizes phone numbers with libphonenumber, using the SIM's country for a default
 * calling code. formatNumber maps a code like "+91" to a region via getRegionForCode, strips most
 * non-digits from the number, and returns E.164 only for valid mobile-capable numbers; bad input
 * comes back as marker strings, so callers compare results against them.
 */
package com.prilelix.util.phone;

import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class PhoneNumberHelper {

    private TelephonyManager telephonyManager;
    private PhoneNumberUtil phoneNumberUtil;

    public PhoneNumberHelper(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
        this.phoneNumberUtil = PhoneNumberUtil.getInstance();
    }

    /**
     * Parse failures count as invalid instead of propagating.
     */
    private boolean isValidNumber(String phone, String countryCode) {
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(phone, countryCode);
            return phoneNumberUtil.isValidNumber(phoneNumber);
        } catch (NumberParseException numberParseException) {
            return false;
        }

    }

    private String formatE164(String phone, String countryCode) {
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(phone, countryCode);
            return phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException numberParseException) {
            return "";
        }

    }

    /**
     * Returns the PhoneNumberType enum name, such as MOBILE, or an empty string when parsing
     * fails.
     */
    private String getNumberType(String phone, String countryCode) {
        PhoneNumberUtil.PhoneNumberType phoneType = null;
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(phone, countryCode);
            phoneType = phoneNumberUtil.getNumberType(phoneNumber);

        } catch (NumberParseException numberParseException) {
            return "";
        }
        return phoneType != null ? phoneType.toString() : "";
    }

    public String getSimCountryCode() {
        String countryCode = "";
        try {
            // The ISO code arrives lowercase, such as "in"; uppercasing with Locale.ROOT gives
            // "IN", which maps to 91 and "+91" regardless of device language.
            String simCountryISO = telephonyManager.getSimCountryIso().toUpperCase(Locale.ROOT);
            // Without a SIM country the result stays empty; an unknown region gives 0, so "+0".
            if ( ! simCountryISO.isEmpty()) {
                int countryCodeValue = phoneNumberUtil.getCountryCodeForRegion(simCountryISO);
                countryCode = "+" + countryCodeValue;
            }
        } catch (Exception e) {
            countryCode = "COUNTRY CODE EXCEPTION";
        }
        return countryCode;
    }

    public String getRegionForCode(String countryCode) {
        String region = "REGION EXCEPTION";
        try {
            // Removes plus and minus signs, so "+91" becomes 91 and region "IN"; a non-numeric
            // code keeps "REGION EXCEPTION", an unassigned one gives "ZZ".
            int  countryCodeValue = Integer.parseInt(countryCode.replaceAll("[+-]", ""));
            region = phoneNumberUtil.getRegionCodeForCountryCode(countryCodeValue);
        } catch (Exception e) {
            /* do nothing */
        }
        return region;
    }

    public String formatNumber(String countryCode, String phonenumber) {
        String formatedNumber;
        String region = getRegionForCode(countryCode);

        // The regex keeps digits and dots, so "(987) 654-3210" is parsed as "9876543210" in the
        // resolved region.
        if (isValidNumber(phonenumber.replaceAll("[^\\d.]", ""), region)) {
            String phType = getNumberType(phonenumber.replaceAll("[^\\d.]", ""), region);
            // Landline, toll-free and other types give the same result as an invalid number.
            if ( phType.equals("FIXED_LINE_OR_MOBILE") || phType.equals("MOBILE")) {
                formatedNumber = formatE164(phonenumber.replaceAll("[^\\d.]", ""), region);
            } else {
                formatedNumber = "Invalid Phonenumber";
            }
        } else {
            formatedNumber = "Invalid Phonenumber";
        }
        return formatedNumber;
    }

    public String[] getCountryCodes() {
        // Regions sharing a code, such as US and CA under 1, repeat here until the set below.
        Set<String> regions = phoneNumberUtil.getSupportedRegions();
        ArrayList<String> ccodes = new ArrayList<>();
        for (String region: regions) {
            String code =  "+" + phoneNumberUtil.getCountryCodeForRegion(region);
            ccodes.add(code);
        }

        // remove duplicates
        HashSet<String> hs = new HashSet<>(ccodes);
        ArrayList<String> ccodesunique = new ArrayList<>(hs);

        //convert to Array
        String[] stringArray = ccodesunique.toArray(new String[ccodesunique.size()]);

        //sort array
        Arrays.sort(stringArray);
        
        // String order, not numeric: "+7" sorts after "+599" and before "+81".
        return  stringArray;
    }

}
