/*
 * Supplies the registration graph with the view it was built with, a new ContextHolder around the
 * given context and a new NetworkChangeReceiver per call. The factories wired in
 * DaggerRegistrationComponent call these methods.
 */
package com.prilelix.registration;

import android.content.Context;

import com.prilelix.util.ContextHolder;
import com.prilelix.util.network.NetworkChangeReceiver;

public class RegistrationModule {

    private final RegistrationContract.View2 view;

    RegistrationModule(RegistrationContract.View2 view) {
        this.view = view;
    }

    RegistrationContract.View2 provideView() {
        return this.view;
    }

    ContextHolder providePreferences(Context context) {
        return new ContextHolder(context);

    }

    NetworkChangeReceiver provideConfigStore() {
        return new NetworkChangeReceiver();
    }

}
