// Stand-in for the maker's UI framework (raptor): the application context that the framework hands out.
package com.youku.raptor.framework;

import android.content.Context;

public class Raptor {
    private static Context sAppCxt;

    public static void init(Context context) {
        sAppCxt = context.getApplicationContext();
    }

    /** The application's context; before init, the running application's own. */
    public static Context getAppCxt() {
        if (sAppCxt == null) {
            try {
                sAppCxt = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return sAppCxt;
    }
}
