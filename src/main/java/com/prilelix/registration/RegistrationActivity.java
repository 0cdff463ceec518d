/*
 * Hosts the registration fragment in the contentFrame container and creates it only when none is
 * there yet. Once that fragment is settled, it builds the registration component with the fragment
 * as the view, which fills the presenter field. Activity results and permission results are handed
 * on to the fragment in contentFrame.
 */
package com.prilelix.registration;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;

import com.prilelix.SniffyApplication;
import com.prilelix.sniffy.R;
import com.prilelix.util.ActivityHelper;

public class RegistrationActivity extends android.support.v7.app.e_2 {

    RegistrationPresenter presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onCreate always leaves a RegistrationFragment in contentFrame, so the lookup here
        // expects one and casts without a check.
        RegistrationFragment fragment = (RegistrationFragment) e().a(R.id.contentFrame);
        fragment.a(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The presenter is told first; then the default back handling closes the screen.
        presenter.detach();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.a.e_2.a(this, R.layout.main_act);


        RegistrationFragment fragment = (RegistrationFragment)
                e().a(R.id.contentFrame);
        // A fragment that already exists, for example after a configuration change, is reused;
        // only a missing one is created and placed into contentFrame.
        if (fragment == null) {
            fragment = RegistrationFragment.newInstance();
            ActivityHelper.replaceFragment(
                    e(),
                    fragment,
                    R.id.contentFrame);
        }

        // Injection comes after the fragment is settled because RegistrationModule keeps that
        // fragment as the view, so the injected presenter talks to the fragment actually on
        // screen. The other three inputs are read from the application object, which must
        // therefore be a SniffyApplication.
        DaggerRegistrationComponent.builder()
                .registrationModule(new RegistrationModule(fragment))
                .appModule(((SniffyApplication) getApplicationContext()).getAppModule())
                .appComponent(((SniffyApplication) getApplicationContext()).getAppComponent())
                .phoneHelperProvider(((SniffyApplication) getApplicationContext()).getPhoneHelperProvider())
                .build()
                .injectMembers(this);

    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Permission results are handed on the same way, so the fragment's own request codes 2 and
        // 3 are handled there.
        RegistrationFragment fragment = (RegistrationFragment)
                e().a(R.id.contentFrame);
        fragment.a(requestCode, permissions, grantResults);
    }
}
