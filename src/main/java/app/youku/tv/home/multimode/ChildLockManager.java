package app.youku.tv.home.multimode;

import android.content.Context;

import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.uikit.router.Starter;
import com.youku.android.mws.provider.ut.TBSInfo;

/**
 * The child lock of the multi-mode: whether the current mode asks for it, and which mode is
 * current, kept in preferences so that every page sees them.
 */
public class ChildLockManager {
    public static final String PREFS_NAME = "child_lock";
    public static final String CHILD_LOCK_MANAGER_URI = "yunostv_yingshi://childlock_manager";
    private static final ChildLockManager sInstance = new ChildLockManager();

    public static ChildLockManager getInstance() {
        return sInstance;
    }

    private SharePreferenceUtils prefs() {
        return new SharePreferenceUtils(Raptor.getAppCxt(), PREFS_NAME);
    }

    public boolean isChildLockValidate() {
        return prefs().getBooleanValue("validate", false);
    }

    public void setChildLockValidate(boolean validate) {
        prefs().putBoolean("validate", validate);
    }

    public String getCurrentModeId() {
        return prefs().getStringValue("mode_id", "");
    }

    public void setCurrentModeId(String modeId) {
        prefs().putString("mode_id", modeId);
    }

    /** Opens the child lock's settings page (the multi-mode service's). */
    public void openChildLockManager(Context context) {
        Starter.startActivity(context, CHILD_LOCK_MANAGER_URI, new TBSInfo(), true);
    }
}
