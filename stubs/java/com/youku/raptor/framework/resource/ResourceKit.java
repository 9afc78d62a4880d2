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

    public int getDimensionPixelSize(int id) {
        return mContext.getResources().getDimensionPixelSize(id);
    }

    public void release() {
    }
}
