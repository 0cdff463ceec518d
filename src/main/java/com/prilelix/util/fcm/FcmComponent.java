/*
 * Declares the two field-injection entry points for the Firebase token and messaging services.
 */
package com.prilelix.util.fcm;

public interface FcmComponent {
    void injectInstanceIDService(InstanceIDService instanceIDService);
    void injectMessagingService(MessagingService messagingService);
}
