/*
 * Produces RegistrationPresenter instances for Dagger: get() asks each of the six providers for a
 * value, passes the values in declaration order to the presenter's constructor, then runs the
 * stored members injector on the new object and returns it. Nothing is cached, so every get() call
 * constructs a fresh presenter and draws new values from any provider that does not cache its own.
 * When the injector passed in is RegistrationPresenter_MembersInjector, the injection step calls
 * attach() on the presenter, so attach runs after construction and before the caller receives the
 * object. create() is a static shortcut to the constructor.
 */
package com.prilelix.registration;

import com.prilelix.util.ContextHolder;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.network.NetworkChangeReceiver;
import com.prilelix.util.phone.PhoneNumberHelper;
import com.prilelix.util.prefs.StringPrefs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a RegistrationPresenter from six providers and hands it, with the members injector, to
 * MembersInjectors.injectMembers. Go by each field's declared type, not its name.
 */
public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {

    private final MembersInjector<RegistrationPresenter> membersInjector;
    private final Provider<RegistrationContract.View2> view;
    private final Provider<NetworkChangeReceiver> repository;
    private final Provider<PhoneNumberHelper> settings;
    private final Provider<SniffyApi> navigator;
    private final Provider<ContextHolder> prefs;
    private final Provider<StringPrefs> analytics;

    /**
     * Each null check is a Java assert, which runs only when assertions are enabled; otherwise a
     * null provider is stored and fails with NullPointerException at the first get().
     */
    public RegistrationPresenter_Factory(MembersInjector<RegistrationPresenter> membersInjector,
                                         Provider<RegistrationContract.View2> view,
                                         Provider<NetworkChangeReceiver> repository,
                                         Provider<PhoneNumberHelper> settings,
                                         Provider<SniffyApi> navigator,
                                         Provider<ContextHolder> prefs,
                                         Provider<StringPrefs> analytics){
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert view != null;
        this.view = view;
        assert repository != null;
        this.repository = repository;
        assert settings != null;
        this.settings = settings;
        assert navigator != null;
        this.navigator = navigator;
        assert prefs != null;
        this.prefs = prefs;
        assert analytics != null;
        this.analytics = analytics;
    }

    public static Factory<RegistrationPresenter> create(MembersInjector<RegistrationPresenter> membersInjector,
                                                        Provider<RegistrationContract.View2> view,
                                                        Provider<NetworkChangeReceiver> repository,
                                                        Provider<PhoneNumberHelper> settings,
                                                        Provider<SniffyApi> navigator,
                                                        Provider<ContextHolder> prefs,
                                                        Provider<StringPrefs> analytics){
        return new RegistrationPresenter_Factory(membersInjector, view, repository, settings,
                navigator, prefs, analytics);
    }

    @Override
    public RegistrationPresenter get() {
        // Arguments are evaluated left to right, so the providers are called in the order view,
        // repository, settings, navigator, prefs, analytics.
        return MembersInjectors.injectMembers(membersInjector, new RegistrationPresenter(view.get(),
                repository.get(), settings.get(), navigator.get(), prefs.get(), analytics.get()));
    }
}
