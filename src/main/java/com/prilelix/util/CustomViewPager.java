package com.prilelix.util;

import android.content.Context;
import android.support.v4.h.at;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Custom View pager. Used to prevent swipe gesture events
 */
public class CustomViewPager extends at {
    // keep track if swipe was enabled or not
    private boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging starts disabled, so swipes do nothing until setPagingEnabled(true) is called.
        this.pagingEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Same as pagingEnabled && super call; when disabled the parent is never consulted, so
        // nothing is intercepted.
        return !(!this.pagingEnabled || !super.onInterceptTouchEvent(ev));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !(!this.pagingEnabled || !super.onTouchEvent(event));
    }

    /**
     * Set if swipe event should be enabled
     *
     * @param enabled true or false
     */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
