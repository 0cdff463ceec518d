// Stand-in for Maps' GoogleMap (shrunk member names): keeps its markers and the camera target; nothing is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public static final class UiSettings {
        /** setMapToolbarEnabled (meaning guessed; nothing is drawn, so nothing depends on it) */
        public void a(boolean enabled) {
        }
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMarkerClickListener markerClickListener;
    private LatLng cameraTarget;
    private int nextMarkerId;

    /** setOnMarkerClickListener */
    public void a(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** getUiSettings */
    public UiSettings a() {
        return uiSettings;
    }

    /** moveCamera */
    public void a(CameraUpdate update) {
        // Only the target is kept, with no zoom, and no camera listener is told.
        cameraTarget = update.target;
    }

    /** addMarker */
    public Marker a(MarkerOptions options) {
        Marker marker = new Marker(this, "m" + nextMarkerId++, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return markers;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    /** What a user's tap on the marker does: the click listener is told. */
    public boolean click(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
