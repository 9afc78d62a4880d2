// Stand-in for the maker's UI framework (raptor): resource look-ups and dp conversion.
package com.youku.raptor.framework.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.youku.raptor.framework.Raptor;

public class ResourceKit {
    private static ResourceKit sGlobal;
    private Context mContext;

    public ResourceKit(Context context) {
        mContext = context;
    }

    public static synchronized ResourceKit getGlobalInstance() {
        if (sGlobal == null) {
            sGlobal = new ResourceKit(Raptor.getAppCxt());
        }
        return sGlobal;
    }

    public static int dpToPixel(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public int dpToPixel(float dp) {
        return dpToPixel(mContext, dp);
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public String getString(int id) {
        return mContext.getString(id);
    }

    public String getString(int id, Object... args) {
        return mContext.getString(id, args);
    }

    public int getColor(int id) {
        return mContext.getResources().getColor(id);
    }

    public Drawable getDrawable(int id) {
        return mContext.getResources().getDrawable(id);
    }

    public float getDimension(int id) {
        return mContext.getResources().getDimension(id);
    }

    public int getDimensionPixelSize(int id) {
        return mContext.getResources().getDimensionPixelSize(id);
    }

    public void release() {
    }

    /** The drawable of an id; with cache false a fresh copy that may be changed. */
    public Drawable getDrawable(int id, boolean cache) {
        Drawable drawable = getDrawable(id);
        return cache || drawable == null ? drawable : drawable.mutate();
    }

    /** A gradient from one colour to another with these corner radii (dp). */
    public Drawable getDrawable(String startColor, String endColor, android.graphics.drawable.GradientDrawable.Orientation orientation,
                                int topLeft, int topRight, int bottomRight, int bottomLeft, boolean cache) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable(orientation,
                new int[]{android.graphics.Color.parseColor(startColor), android.graphics.Color.parseColor(endColor)});
        float tl = dpToPixel(topLeft), tr = dpToPixel(topRight), br = dpToPixel(bottomRight), bl = dpToPixel(bottomLeft);
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return drawable;
    }
}
