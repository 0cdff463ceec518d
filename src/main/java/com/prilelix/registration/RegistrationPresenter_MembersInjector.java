/*
 * Injection for RegistrationPresenter consists only of calling attach() on the instance, after a
 * null instance is rejected with NullPointerException.
 */
package com.prilelix.registration;

import dagger.MembersInjector;

public final class RegistrationPresenter_MembersInjector implements MembersInjector<RegistrationPresenter> {

    @Override
    public void injectMembers(RegistrationPresenter instance) {
        if (instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attach();
    }

    public static MembersInjector<RegistrationPresenter> create(){
        return new RegistrationPresenter_MembersInjector();
    }
}
