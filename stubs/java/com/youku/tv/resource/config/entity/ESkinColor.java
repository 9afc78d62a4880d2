// Stand-in for the maker's resource kit: a skin colour, one colour or a two-colour gradient.
package com.youku.tv.resource.config.entity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.youku.raptor.framework.model.entity.BaseEntity;
import com.youku.raptor.framework.style.ISkinColor;

public class ESkinColor extends BaseEntity implements ISkinColor {
    /** Colours as "#AARRGGBB" or "#RRGGBB". */
    public String startColor;
    public String endColor;
    /** The gradient's direction, an index of GradientDrawable.Orientation; used when none is given. */
    public String orientation;

    public ESkinColor() {
    }

    public ESkinColor(int color) {
        this(String.format("#%08X", color), String.format("#%08X", color), null);
    }

    public ESkinColor(String startColor, String endColor, String orientation) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.orientation = orientation;
    }

    public int[] getColors() {
        try {
            return new int[]{Color.parseColor(startColor), Color.parseColor(endColor != null ? endColor : startColor)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public boolean isValid() {
        return getColors() != null;
    }

    public GradientDrawable.Orientation getOrientation(GradientDrawable.Orientation orientation) {
        if (orientation != null) {
            return orientation;
        }
        try {
            return GradientDrawable.Orientation.values()[Integer.parseInt(this.orientation)];
        } catch (RuntimeException e) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    @Override
    public Drawable getDrawable(GradientDrawable.Orientation orientation, float[] radius) {
        int[] colors = getColors();
        if (colors == null) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable(getOrientation(orientation), colors);
        drawable.setCornerRadii(cornerRadii(radius));
        return drawable;
    }

    /** The eight radii GradientDrawable takes from four corner radii; null stays null. */
    public static float[] cornerRadii(float[] radius) {
        if (radius == null || radius.length >= 8) {
            return radius;
        }
        float[] radii = new float[8];
        for (int i = 0; i < 8; i++) {
            radii[i] = i / 2 < radius.length ? radius[i / 2] : 0;
        }
        return radii;
    }
}
