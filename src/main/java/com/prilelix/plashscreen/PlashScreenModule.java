/*
 * Holds the fragment passed in by the activity and hands it back as the presenter's view.
 */
package com.prilelix.plashscreen;

public class PlashScreenModule {

    private final PlashScreenContract.View2 view;

    public PlashScreenModule(PlashScreenContract.View2 view) {
        this.view = view;
    }

    PlashScreenContract.View2 provideView() {
        return view;
    }
}
