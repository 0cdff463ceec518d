/*
 * Supplies the navigation drawer panel. One override inflates fragment_navigation_drawer and keeps
 * its profileImage and profileName views; the override taking a Bundle fills those views from a
 * stored UserLocation, loading its photo bytes through Glide into the circle image and setting its
 * photo URL string as the name text. setUpDrawer, which SniffyActivity calls with the drawer
 * layout and toolbar, builds the toggle, registers it as a drawer listener and posts its a() call
 * to run later on the UI thread. The other overrides only call super.
 */
package com.prilelix.sniffy;

import android.os.Bundle;
import android.support.v4.b.l;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilelix.sniffy.model.UserLocation;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import timber.log.Timber;

public class NavigationDrawerFragment extends l{

    private DrawerLayout drawerLayout;
    /**
     * Null until setUpDrawer runs; the posted Runnable reads this field at the time it runs.
     */
    private android.support.v7.app.b_2 drawerToggle;

    /**
     * Both views are assigned by the inflating override and read by the Bundle override, so the
     * latter throws NullPointerException if it runs first.
     */
    private CircleImageView profileImage;
    private TextView profileName;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        profileImage = (CircleImageView) rootView.findViewById(R.id.profileImage);
        profileName = (TextView) rootView.findViewById(R.id.profileName);


        return rootView;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    public void setUpDrawer(DrawerLayout drawer, Toolbar toolbar) {
        drawerLayout = drawer;
        drawerToggle = new android.support.v7.app.b_2(h(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void a() {
                super.a();
            }

            @Override
            public void a(View drawerView) {
                super.a(drawerView);
                // Besides logging, calls invalidateOptionsMenu on the object returned by h(); the
                // close branch below does the same with its own log text.
                Timber.d("Drawer Opened");
                NavigationDrawerFragment.this.h().invalidateOptionsMenu();
            }

            @Override
            public void b(View drawerView) {
                super.b(drawerView);
                Timber.d("Drawer Closed.");
                NavigationDrawerFragment.this.h().invalidateOptionsMenu();
            }
        };

        drawerLayout.addDrawerListener(drawerToggle);

        // post queues drawerToggle.a() on the UI thread's message queue, so it runs after
        // setUpDrawer returns rather than inside it.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.a();
            }
        });
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void d(Bundle outState) {
        super.d(outState);
        // Opens the default Realm, reads one UserLocation through a(...).b(), and closes the Realm
        // only after both views have been given its values.
        Realm realm = Realm.getDefaultInstance();
        UserLocation userLocation = realm.a(UserLocation.class).b();
        Glide.with(g()).load(userLocation.getPhotoBytes()).into(profileImage);
        profileName.setText(userLocation.getPhotoUrl());
        realm.close();
    }

    @Override
    public void e() {
        super.e();
    }

    @Override
    public void n() {
        super.n();
    }

    @Override
    public void o() {
        super.o();
    }
}
