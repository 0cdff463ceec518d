/*
 * Entry point the activity calls once to receive its presenter.
 */
package com.prilelix.plashscreen;

public interface PlashScreenComponent {

    void inject(PlashScreenActivity plashScreenActivity);
}
