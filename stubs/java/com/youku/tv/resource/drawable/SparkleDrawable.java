// Stand-in for the maker's resource kit: the gold focus background of partner devices, here a plain
// gold gradient.
package com.youku.tv.resource.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.youku.tv.resource.config.entity.ESkinColor;

public class SparkleDrawable extends GradientDrawable {
    public SparkleDrawable() {
        super(Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#F6DDB0"), Color.parseColor("#D8A867")});
    }

    /** radius: the four corners (top-left, top-right, bottom-right, bottom-left). */
    @Override
    public void setCornerRadii(float[] radius) {
        super.setCornerRadii(ESkinColor.cornerRadii(radius));
    }
}
