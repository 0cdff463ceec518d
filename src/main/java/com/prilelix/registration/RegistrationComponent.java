/*
 * Declares the single injection entry point that DaggerRegistrationComponent implements for
 * RegistrationActivity.
 */
package com.prilelix.registration;

interface RegistrationComponent {
    void injectMembers(RegistrationActivity activity);
}
