package app.youku.tv.home.util;

import android.net.Uri;
import android.text.TextUtils;

import com.youku.android.mws.provider.dmode.DModeProxy;

/**
 * The multi-mode service's answers: the broadcast it sends with the result of a mode switch or an
 * unlock, and the links in it.
 */
public class MultiModeHelper {
    public static final String RESULT_ACTION = "com.youku.ott.action.ACTION_MULTI_MODE_RESULT";
    public static final String CHILD_UNLOCK_HOST = "child_unlock";

    public static String getResultAction() {
        return RESULT_ACTION;
    }

    /** The result's link (URL-encoded in the broadcast) in the app's scheme; "" for none. */
    public static String parseGotoUri(String gotoUri) {
        return TextUtils.isEmpty(gotoUri) ? "" : DModeProxy.getProxy().replaceScheme(Uri.decode(gotoUri));
    }

    /** The link that tells of a successful child unlock. */
    public static boolean isChildUnlockUri(String uri) {
        return CHILD_UNLOCK_HOST.equals(Uri.parse(uri).getHost());
    }
}
