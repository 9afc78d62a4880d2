// Stand-in for the maker's resource kit: the resources that the server may rename or restyle,
// looked up by name. With no server list, a name is the app's own resource of that name.
package com.youku.tv.resource.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.youku.android.mws.provider.OneService;
import com.youku.raptor.framework.style.ISkinColor;
import com.youku.tv.resource.config.entity.EIconUrl;
import com.youku.tv.resource.config.entity.ESkinColor;

public class ResourceModel {
    private static final ResourceModel sInstance = new ResourceModel();

    public static ResourceModel get() {
        return sInstance;
    }

    private int idOf(String name, String type) {
        Context context = OneService.getAppCxt();
        return name == null ? 0 : context.getResources().getIdentifier(name, type, context.getApplicationContext().getPackageName());
    }

    /** Reloads the server's resource list: there is none, so the app's own resources stay. */
    public void initResource1() {
    }

    /** No icon is served from a URL. */
    public String findIconUrl(String name) {
        return null;
    }

    public EIconUrl findEIconUrl(String name) {
        return null;
    }

    public String findString(String name) {
        int id = idOf(name, "string");
        return id == 0 ? null : OneService.getAppCxt().getString(id);
    }

    public ISkinColor findColor(String name) {
        int id = idOf(name, "color");
        return id == 0 ? null : new ESkinColor(OneService.getAppCxt().getResources().getColor(id));
    }

    /** The drawable of that name; a shape gets the corner radii, sized in dp when both are given. */
    public Drawable findIconDrawable(String name, int dpWidth, int dpHeight, float[] cornerRadius) {
        int id = idOf(name, "drawable");
        if (id == 0) {
            return null;
        }
        Drawable drawable = OneService.getAppCxt().getResources().getDrawable(id).mutate();
        if (drawable instanceof GradientDrawable && cornerRadius != null) {
            ((GradientDrawable) drawable).setCornerRadii(ESkinColor.cornerRadii(cornerRadius));
        }
        if (dpWidth > 0 && dpHeight > 0) {
            float density = OneService.getAppCxt().getResources().getDisplayMetrics().density;
            drawable.setBounds(0, 0, (int) (dpWidth * density), (int) (dpHeight * density));
        }
        return drawable;
    }
}
