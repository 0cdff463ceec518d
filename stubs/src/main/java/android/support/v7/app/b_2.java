// Stand-in for the support library's ActionBarDrawerToggle (shrunk name android.support.v7.app.b_2): the toolbar's navigation button opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class b_2 implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final String openDescription;
    private final String closeDescription;

    public b_2(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescription = activity.getString(openDrawerContentDescRes);
        this.closeDescription = activity.getString(closeDrawerContentDescRes);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click toggles; ActionBarDrawerToggle does so only while its drawer
                // indicator is enabled.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
    }

    /** syncState */
    public void a() {
        // Only the description changes; no drawer icon is drawn, unlike ActionBarDrawerToggle.
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen(Gravity.START) ? closeDescription : openDescription);
    }

    /** onDrawerOpened */
    public void a(View drawerView) {
        a();
    }

    /** onDrawerClosed */
    public void b(View drawerView) {
        a();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        b(drawerView);
    }
}
