/*
 * Builds the app's object graph once per process in onCreate and exposes the pieces through
 * getters. AppModule, PrefsModule and EventBusModule are plain instances handed to several
 * builders, so every component reads the same preferences module and the same bus. Construction
 * order matters: each builder receives objects made on earlier lines, so appModule and
 * appComponent come first, and sessionProvider must exist before the location component is built.
 */
package com.prilelix;

import android.app.Application;

import com.prilelix.sniffy.locationservice.DaggerLocationComponent;
import com.prilelix.sniffy.locationservice.LocationComponent;
import com.prilelix.util.bus.EventBusModule;
import com.prilelix.util.fcm.FcmComponent;
import com.prilelix.util.fcm.FcmComponentImpl;
import com.prilelix.util.inject.AppComponent;
import com.prilelix.util.inject.DaggerAppComponent;
import com.prilelix.util.log.LogcatTree;
import com.prilelix.util.phone.PhoneComponent;
import com.prilelix.util.phone.PhoneHelperProvider;
import com.prilelix.util.prefs.PrefsModule;
import com.prilelix.util.session.SessionComponentImpl;
import com.prilelix.util.session.SessionProvider;

import io.realm.Realm;
import timber.log.Timber;

/**
 * Builds the app-wide modules and components once. Every component gets the same EventBusModule,
 * so all of them share one bus.
 */
public class SniffyApplication extends Application {

    /**
     * All fields stay null until onCreate runs; Android calls it before any activity, service or
     * receiver of the app is created.
     */
    private AppModule appModule;
    private AppComponent appComponent;
    private PrefsModule prefsModule;
    private EventBusModule eventBusModule;
    private PhoneHelperProvider phoneHelperProvider;
    private FcmComponent fcmComponent;
    private SessionProvider sessionProvider;
    private LocationComponent locationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm must be initialised before any Realm instance is opened, so this comes first.
        Realm.init(this);
        Timber.plant(new LogcatTree());

        appModule = new AppModule(this);
        appComponent = DaggerAppComponent.builder().setAppModule(appModule).build();
        prefsModule = new PrefsModule();
        eventBusModule = new EventBusModule();
        phoneHelperProvider = PhoneComponent.builder().appComponent(appModule).build();
        // The same eventBusModule and appComponent instances go in under this builder's setter
        // names, setTokenUploadModule and setApiModule.
        fcmComponent = FcmComponentImpl.builder()
                .setAppModule(appModule)
                .setPrefsModule(prefsModule)
                .setTokenUploadModule(eventBusModule)
                .setApiModule(appComponent)
                .build();
        sessionProvider = SessionComponentImpl.builder()
                .appModule(appModule)
                .appComponent(appComponent)
                .prefsModule(prefsModule)
                .eventBusModule(eventBusModule)
                .build();
        // sessionProvider goes in through firebaseModule and appComponent through contextModule,
        // so both must already be built.
        locationComponent = DaggerLocationComponent.builder()
                .appModule(appModule)
                .preferencesModule(prefsModule)
                .firebaseModule(sessionProvider)
                .contextModule(appComponent)
                .storageModule(eventBusModule)
                .build();
    }

    public AppModule getAppModule() {
        return appModule;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public PrefsModule getPrefsModule() {
        return prefsModule;
    }

    public EventBusModule getEventBusModule() {
        return eventBusModule;
    }

    public PhoneHelperProvider getPhoneHelperProvider() {
        return phoneHelperProvider;
    }

    public FcmComponent fcmComponent() {
        return fcmComponent;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }
}
