package com.prilelix.registration;

public final class RegistrationPresenter_MembersInjector implements a.a_2<RegistrationPresenter> {

    /**
     * Rejects a null instance, then calls attach() on it; no fields are assigned.
     */
    @Override
    public void a(RegistrationPresenter instance) {
        if (instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attach();
    }

    public static a.a_2<RegistrationPresenter> create(){
        return new RegistrationPresenter_MembersInjector();
    }
}
