/*
 * Lets callers fetch a PhoneNumberHelper without knowing how PhoneComponent wires it.
 */
package com.prilelix.util.phone;

public interface PhoneHelperProvider {
    PhoneNumberHelper getPhoneHelper();
}
