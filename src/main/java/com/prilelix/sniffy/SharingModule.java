/*
 * Supplies the MapPresenter handed to the constructor and one ContextHolder, which is built from
 * the first Context passed in and returned again on every later call.
 */
package com.prilelix.sniffy;

import android.content.Context;

import com.prilelix.util.ContextHolder;

import dagger.Module;
import dagger.Provides;

@Module
public class SharingModule {

    private final MapContract.MapPresenter view;
    private ContextHolder helper;

    SharingModule(MapContract.MapPresenter view) {
        this.view = view;
    }

    @Provides
    MapContract.MapPresenter getViewContract() {
        return view;
    }

    @Provides
    ContextHolder provideHelper(final Context context) {
        helper = (helper == null) ? new ContextHolder(context) : helper;
        return helper;
    }

}
