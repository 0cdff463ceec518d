/*
 * Declares the two halves of the map screen as interfaces only, with no behaviour of their own.
 * MapPresenter extends BaseView parameterized by MapView2, and MapView2 extends BasePresenter, so
 * an implementation of each is paired with the other through those base types. Both sides declare
 * showProgress and hideProgress.
 */
package com.prilelix.sniffy;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.prilelix.BasePresenter;
import com.prilelix.BaseView;
import com.prilelix.sniffy.users.UserListAdapter;

/**
 * Pairs the map view with its presenter. MapPresenter is the view side and is handed a MapView2,
 * the presenter side.
 */
public interface MapContract {

    interface MapPresenter extends BaseView<MapView2> {
        void showProgress();

        void onMapClicked(LatLng latLng);

        void onSearch(String tableName, String columnName);

        void onSave(String imageUrl, String photoUrl, LatLng coordinates);

        void showSharePanel();

        void showError(int errorMessage);

        void showTitle(String location);

        void hideProgress();

        void onMarkerAdded(LatLng latLng);

        void hideSessionIndicators();

        void showCount(int count);

        void showSessionControls();

        Context getContext();

        void onRefresh();

        void onLoad();
    }

    interface MapView2 extends BasePresenter {

        void showMessage(String message);

        void showMarker(String profileImageUrl, com.google.android.gms.maps.model.h marker);

        /**
         * Returns an RxJava Consumer accepting any Object; what it does with each value is left to
         * the implementation.
         */
        io.reactivex.functions.Consumer<Object> getStream();

        byte[] getImageBytes();

        void showProgress();

        void hideProgress();

        UserListAdapter getLocationInfo();

        void clearMap();

        boolean isReady();

        LatLngBounds.a_2 getBounds();
    }
}
