/*
 * Opens the home page by its URI through the shared Starter, passing empty TBS info.
 */
package app.tv.lib.common.nav;

import android.content.Context;

import com.youku.uikit.router.Starter;
import com.youku.android.mws.provider.ut.TBSInfo;

/** Opens the home. */
public class GoHomeHelper {
    public static final String HOME_URI = "yunostv_yingshi://yingshi_home";

    public static void goHome(Context context) {
        Starter.startActivity(context, HOME_URI, new TBSInfo(), true);
    }
}
