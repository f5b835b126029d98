// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): options of a circle.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {

    private LatLng center;
    private int radius;
    private int fillColor;
    private Stroke stroke;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    /** Radius in metres. */
    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    @Override
    Overlay createOverlay() {
        Circle circle = new Circle();
        circle.center = center;
        circle.radius = radius;
        circle.fillColor = fillColor;
        circle.stroke = stroke;
        return circle;
    }
}
