package com.prilelix.sniffy;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.prilelix.BasePresenter;
import com.prilelix.BaseView;
import com.prilelix.sniffy.users.UserListAdapter;

/**
 * Pairs the map presenter with its view. MapPresenter is typed to MapView2, so a view bound to it
 * must implement MapView2.
 */
public interface MapContract {

    interface MapPresenter extends BasePresenter<MapView2> {
        void onStart();

        void onMapClicked(LatLng latLng);

        void onSearch(String tableName, String columnName);

        void onSave(String imageUrl, String photoUrl, LatLng coordinates);

        void onPause();

        /**
         * Errors arrive as an int here, while MapView2.showMessage takes text.
         */
        void showError(int errorMessage);

        void showTitle(String location);

        void onStop();

        void onMarkerAdded(LatLng latLng);

        void onResume();

        void showCount(int count);

        void onDestroy();

        Context getContext();

        void onRefresh();

        void onLoad();
    }

    interface MapView2 extends BaseView {

        void showMessage(String message);

        void showMarker(String profileImageUrl, com.google.android.gms.maps.model.h marker);

        io.a.d.d_2<Object> getStream();

        byte[] getImageBytes();

        void showProgress();

        void hideProgress();

        UserListAdapter getLocationInfo();

        void clearMap();

        boolean isReady();

        LatLngBounds.a_2 getBounds();
    }
}
