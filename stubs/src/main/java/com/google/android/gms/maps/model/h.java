// Stand-in for Maps' Marker (shrunk name com.google.android.gms.maps.model.h); every marker member lives here and Marker extends it.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class h {
    private final GoogleMap map;
    private final String id;
    private final String title;
    private LatLng position;
    private BitmapDescriptor icon;

    h(GoogleMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        this.title = options.title;
        this.position = options.position;
        this.icon = options.icon;
    }

    /** setPosition */
    public void a(LatLng position) {
        this.position = position;
    }

    /** remove */
    public void a() {
        // Only leaves the map's list; its setters still work afterwards, where Maps leaves them
        // undefined.
        map.getMarkers().remove(this);
    }

    /** setIcon */
    public void a(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** getId */
    public String b() {
        return id;
    }

    /** getPosition */
    public LatLng c() {
        return position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
