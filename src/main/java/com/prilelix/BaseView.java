/*
 * Typed by presenter, so each view receives exactly its own contract's presenter type.
 */
package com.prilelix;

/**
 * A view is handed its presenter once, by the presenter itself.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

}
