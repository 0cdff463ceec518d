/*
 * Wraps one page view; the constructor calls the subclass's bind() before subclass field
 * initializers have run.
 */
package com.prilelix.registration.views;

import android.view.View;

public abstract class PageHolder {
    protected View view;

    public PageHolder(View view) {
        this.view = view;
        bind();
    }

    public View getView() {
        return view;
    }

    public abstract void bind();

}
