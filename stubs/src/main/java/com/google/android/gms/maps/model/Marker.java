// Stand-in for Maps' Marker under its real name, extending its shrunk twin h, which holds every member.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker extends h {

    public Marker(GoogleMap map, String id, MarkerOptions options) {
        super(map, id, options);
    }
}
