// Stand-in for the support library's ViewPager (shrunk name android.support.v4.h.at): its pages are its own children, and only the current one is shown.
package android.support.v4.h;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class at extends FrameLayout {
    private final List<Object> pages = new ArrayList<>();
    private aa adapter;
    private int currentItem;

    public at(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(aa adapter) {
        this.adapter = adapter;
        pages.clear();
        for (int position = 0; position < adapter.a(); position++) {
            pages.add(adapter.a(this, position));
        }
        a(0, false);
    }

    /** Every page is kept alive, so the limit changes nothing. */
    public void setOffscreenPageLimit(int limit) {
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** setCurrentItem */
    public void a(int item, boolean smoothScroll) {
        // Unlike ViewPager, item is not clamped and smoothScroll is ignored; an out-of-range item
        // throws once a child exists.
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.a(child, pages.get(item)) ? VISIBLE : INVISIBLE);
        }
    }
}
