/*
 * Lifecycle contract for presenters, with start kept apart from the subscribe and unsubscribe
 * pair.
 */
package com.prilelix;

/**
 * subscribe and unsubscribe follow the view's onResume and onPause.
 */
public interface BasePresenter {

    void start();

    void subscribe();

    void unsubscribe();

}
