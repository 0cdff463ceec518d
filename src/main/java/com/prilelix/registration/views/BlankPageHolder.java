/*
 * A PageHolder whose bind() does nothing, so the given view is left as passed in.
 */
package com.prilelix.registration.views;

import android.view.View;

public class BlankPageHolder extends PageHolder {

    public BlankPageHolder(View view) {
        super(view);
    }

    @Override
    public void bind() {

    }
}
