// Stand-in for the support library's PagerAdapter (shrunk name android.support.v4.h.aa).
package android.support.v4.h;

import android.view.View;
import android.view.ViewGroup;

public abstract class aa {

    /** getCount */
    public abstract int a();

    /** instantiateItem */
    public abstract Object a(ViewGroup container, int position);

    /** isViewFromObject */
    public abstract boolean a(View view, Object object);

    /** destroyItem: an adapter whose pages can be destroyed must override it. */
    public void a(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }
}
