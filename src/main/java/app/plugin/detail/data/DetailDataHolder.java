package app.plugin.detail.data;

import android.text.TextUtils;

import com.youku.tv.common.entity.EToolBarInfo;

/**
 * What the detail page's parts share: the page version, whether this start is cold, the top bar's
 * buttons and whether the page shows a top bar at all, and the episode that plays.
 */
public class DetailDataHolder {
    /** Whether the detail page reports its launch. */
    public static boolean needReportPageLaunch = true;
    /** Whether the page preloads what its exit shows; it shows nothing on exit here. */
    public static boolean preloadExitEnabled = false;
    public static boolean coldStart;
    public static EToolBarInfo toolBarInfo;
    /** Set by the page with a top bar (v2). */
    public static boolean active;
    /** Cleared by the page without a top bar (v3). */
    public static boolean enabled = true;
    public static int playingPosition = -1;

    /** The page versions are "2" and "3": a link's "3" is v3, anything else v2. */
    public static String normalizeVersion(String version) {
        return version != null && TextUtils.equals(version.trim(), "3") ? "3" : "2";
    }

    public static void setColdStart(boolean isColdStart) {
        coldStart = isColdStart;
    }

    public static boolean isColdStart() {
        return coldStart;
    }

    public static void setToolBarInfo(EToolBarInfo info) {
        toolBarInfo = info;
    }

    public static EToolBarInfo getToolBarInfo() {
        return toolBarInfo;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
        enabled = true;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
        active = false;
    }

    /** A top bar shows when the page has one and it has buttons. */
    public static boolean isToolbarVisible() {
        return active && enabled && toolBarInfo != null && toolBarInfo.isValid();
    }

    public static void setPlayingPosition(int position) {
        playingPosition = position;
    }

    /** The index of the episode that plays, -1 for none. */
    public static int getPlayingPosition() {
        return playingPosition;
    }
}
