// Stand-in for the support library's AppCompatActivity (shrunk name android.support.v7.app.e_2), on android.app.Activity with the framework's fragment manager and action bar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.b.q;
import android.support.v7.widget.Toolbar;

public class e_2 extends Activity {

    /** getSupportFragmentManager */
    public q e() {
        return new q(getFragmentManager());
    }

    /** getSupportActionBar */
    public a_2 f() {
        // Unlike getSupportActionBar, a missing bar is wrapped, not returned as null.
        return new a_2(getActionBar());
    }

    /** setSupportActionBar; the window must have no action bar of its own. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
