// Stand-in for the maker's UI framework (raptor): an interpolator along a cubic Bezier curve
// from (0,0) to (1,1) with the two given control points.
package com.youku.raptor.framework.animation.interpolators;

import android.view.animation.PathInterpolator;

public class CubicBezierInterpolator extends PathInterpolator {
    public CubicBezierInterpolator(double x1, double y1, double x2, double y2) {
        super((float) x1, (float) y1, (float) x2, (float) y2);
    }
}
