package lib.home.launch.helper.welcome;

import android.app.Activity;
import android.content.Intent;

import com.youku.uikit.router.ActivityJumperUtils;
import com.yunos.tv.ut.TBSInfo;

/**
 * Takes the user from the loading page to the home screen.
 */
public class WelcomeHelper {
    public static final String HOME_URI = "yunostv_yingshi://bluray_home";
    public final Activity activity;

    public WelcomeHelper(Activity activity) {
        this.activity = activity;
    }

    public void goHome() {
        TBSInfo tbsInfo = new TBSInfo();
        tbsInfo.tbsFrom = "loading_page";
        ActivityJumperUtils.startActivityByUri(activity, HOME_URI, tbsInfo, false);
    }

    /**
     * A launcher start that reaches the page again is taken: it still wants the home screen.
     */
    public boolean acceptIntent(Intent intent) {
        return Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
    }
}
