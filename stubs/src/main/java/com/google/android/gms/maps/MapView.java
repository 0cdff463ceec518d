// Stand-in for Maps' MapView (shrunk member names): a plain view that keeps its GoogleMap and hands it over on the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleMap getMap() {
        return map;
    }

    /** getMapAsync */
    public void a(final OnMapReadyCallback callback) {
        // Posts the map even if the lifecycle methods below, all empty here, were never called.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onStart */
    public void a() {
    }

    /** onStop */
    public void b() {
    }

    /** onResume */
    public void c() {
    }

    /** onPause */
    public void d() {
    }

    /** onDestroy */
    public void e() {
    }

    /** onSaveInstanceState */
    public void b(Bundle outState) {
    }

    /** onLowMemory */
    public void f() {
    }
}
