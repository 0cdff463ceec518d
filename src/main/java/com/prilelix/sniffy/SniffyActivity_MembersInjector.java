/*
 * Each injectMembers call rejects a null activity with NullPointerException, then calls the
 * provider's get() once and stores the result in the activity's presenter field.
 */
package com.prilelix.sniffy;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the members of {@link SniffyActivity}.
 */
public final class SniffyActivity_MembersInjector implements MembersInjector<SniffyActivity> {

    private final Provider<SharingPresenter> presenterProvider;

    /**
     * The null check is an assert, active only when assertions are enabled.
     */
    public SniffyActivity_MembersInjector(Provider<SharingPresenter> presenterProvider){
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SniffyActivity> create(Provider<SharingPresenter> presenterProvider){
        return new SniffyActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SniffyActivity instance) {
        if (instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
