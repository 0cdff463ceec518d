/*
 * Hosts the map screen. Creation passes this and sniffy_act to android.a.e_2.a, reuses the
 * SniffyMapFragment found at contentFrame or creates and places a new one, then builds a
 * SniffyComponent from the application's modules plus a SharingModule wrapping that fragment and
 * injects a SharingPresenter into presenter. It then sets up the toolbar and hands the drawer
 * layout and toolbar to the NavigationDrawerFragment at fragmentNavigationDrawer. Activity results
 * and permission results are passed unchanged to the fragment at contentFrame.
 */
package com.prilelix.sniffy;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

import com.prilelix.SniffyApplication;
import com.prilelix.util.ActivityHelper;

public class SniffyActivity extends android.support.v7.app.e_2 {

    SharingPresenter presenter;

    private Toolbar toolbar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((SniffyMapFragment) e()
                .a(R.id.contentFrame))
                .a(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
      // presenter is assigned by the component's inject in onCreate, so this relies on onCreate
      // having completed.
      presenter.detachView();
      super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          android.a.e_2.a(this, R.layout.sniffy_act);

        SniffyMapFragment mapFragment = (SniffyMapFragment) e().a(R.id.contentFrame);

        // Reusing an existing fragment means the SharingModule below wraps the fragment actually
        // placed in contentFrame in both branches.
        if (mapFragment == null) {
            mapFragment = SniffyMapFragment.newInstance();
            ActivityHelper.replaceFragment(e(), mapFragment, R.id.contentFrame);
        }

        // Built on every onCreate, so each activity instance gets its own component; build()
        // throws IllegalStateException if the SharingModule, AppModule, AppComponent or
        // PhoneHelperProvider is missing.
        SniffyComponent.builder()
                .setAppComponent(((SniffyApplication) getApplicationContext()).getAppModule())
                .setDispatcherModule(((SniffyApplication) getApplicationContext()).getEventBusModule())
                .setPrefsModule(((SniffyApplication) getApplicationContext()).getPrefsModule())
                .setUtilModule(((SniffyApplication) getApplicationContext()).getPhoneHelperProvider())
                .setRegistrationModule(new SharingModule(mapFragment))
                .setNavigatorModule(((SniffyApplication) getApplicationContext()).getAppComponent())
                .build().inject(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        f().a(true);
        f().b(false);

        NavigationDrawerFragment navigationDrawer = (NavigationDrawerFragment) e().a(R.id.fragmentNavigationDrawer);
        navigationDrawer.setUpDrawer((DrawerLayout) findViewById(R.id.drawerLayout), toolbar);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ((SniffyMapFragment) e()
                .a(R.id.contentFrame))
                .a(requestCode, permissions, grantResults);
    }
}
