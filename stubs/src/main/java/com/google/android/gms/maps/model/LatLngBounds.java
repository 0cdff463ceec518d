// Stand-in for Maps' LatLngBounds; its shrunk Builder a_2 holds the work and Builder extends it under the real names.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** Builder */
    public static class a_2 {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        /** include */
        public a_2 a(LatLng point) {
            south = Math.min(south, point.a);
            north = Math.max(north, point.a);
            west = Math.min(west, point.b);
            // West and east are a plain min and max, with no antimeridian handling as in Maps.
            east = Math.max(east, point.b);
            return this;
        }

        /** build */
        public LatLngBounds a() {
            if (south > north) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }

    public static final class Builder extends a_2 {
        public Builder include(LatLng point) {
            a(point);
            return this;
        }
    }
}
