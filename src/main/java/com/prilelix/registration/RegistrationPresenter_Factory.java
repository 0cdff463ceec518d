package com.prilelix.registration;

import com.prilelix.util.ContextHolder;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.network.NetworkChangeReceiver;
import com.prilelix.util.phone.PhoneNumberHelper;
import com.prilelix.util.prefs.StringPrefs;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * Builds a RegistrationPresenter from six providers and hands it, with the members injector, to
 * MembersInjectors.injectMembers. Go by each field's declared type, not its name.
 */
public final class RegistrationPresenter_Factory implements a.a.a_2<RegistrationPresenter> {

    private final MembersInjector<RegistrationPresenter> membersInjector;
    private final b.a.a_2<RegistrationContract.View2> view;
    private final b.a.a_2<NetworkChangeReceiver> repository;
    private final b.a.a_2<PhoneNumberHelper> settings;
    private final b.a.a_2<SniffyApi> navigator;
    private final b.a.a_2<ContextHolder> prefs;
    private final b.a.a_2<StringPrefs> analytics;

    public RegistrationPresenter_Factory(MembersInjector<RegistrationPresenter> membersInjector,
                                         b.a.a_2<RegistrationContract.View2> view,
                                         b.a.a_2<NetworkChangeReceiver> repository,
                                         b.a.a_2<PhoneNumberHelper> settings,
                                         b.a.a_2<SniffyApi> navigator,
                                         b.a.a_2<ContextHolder> prefs,
                                         b.a.a_2<StringPrefs> analytics){
        // Asserts run only with assertions enabled; without them, null providers are stored
        // unchecked.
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

    public static a.a.a_2<RegistrationPresenter> create(MembersInjector<RegistrationPresenter> membersInjector,
                                                        b.a.a_2<RegistrationContract.View2> view,
                                                        b.a.a_2<NetworkChangeReceiver> repository,
                                                        b.a.a_2<PhoneNumberHelper> settings,
                                                        b.a.a_2<SniffyApi> navigator,
                                                        b.a.a_2<ContextHolder> prefs,
                                                        b.a.a_2<StringPrefs> analytics){
        return new RegistrationPresenter_Factory(membersInjector, view, repository, settings,
                navigator, prefs, analytics);
    }

    /**
     * A new presenter is constructed on every call, and every provider is queried again. The
     * argument order must follow the RegistrationPresenter constructor: view, receiver, phone
     * helper, API, context holder, string prefs.
     */
    @Override
    public RegistrationPresenter b() {
        return MembersInjectors.injectMembers(membersInjector, new RegistrationPresenter(view.b(),
                repository.b(), settings.b(), navigator.b(), prefs.b(), analytics.b()));
    }
}
