/*
 * Its context is always the Application itself, so anything built from it lives as long as the
 * process and is never an Activity.
 */
package com.prilelix;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application; AppContextModule hands its context to the components.
 */
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Context provideContext() {
        return application;
    }

}
