/*
 * Gathers static helpers for the detail screen: dp-to-pixel conversion, view visibility and focus
 * checks, focus-render parameters, score text formatting, and a per-day cap on forced returns to
 * the home screen. The cap keeps a date string and a count in global shared preferences.
 * shouldForceBackToHome reads the configured maximum, resets the stored count when the stored date
 * is not today, and increments the count each time it allows a return. The focus helpers build a
 * FocusParams and hand it to FocusRender for the target view.
 */
package app.bluray.detail.full;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.youku.android.mws.provider.activity.ActivityProviderProxy;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.sp.SPProxy;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.raptor.framework.focus.selectors.StaticSelector;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class DetailHelper {

    /**
     * Empty holder type whose single shared instance is emptyHolder.
     */
    private static class DefaultHolder {

    }

    /**
     * Always formats with two decimal places, so 7.5 becomes "7.50".
     */
    public static final DecimalFormat scoreFormat = new DecimalFormat("0.00");

    public static DefaultHolder emptyHolder = new DefaultHolder();

    public static int forceBackCount = 0;


    public static int pendingForceBackCount = 0;

    /**
     * Built once when the class loads, from a drawable in the global resource kit.
     */
    public static StaticSelector focusSelector = new StaticSelector(ResourceKit.getGlobalInstance().getDrawable(2131100082));

    /**
     * Without a context the dp value is only rounded, as if the density were 1. Otherwise it is
     * scaled by the screen density and rounded half up: 3dp at density 1.5 gives 4.5, plus 0.5 is
     * 5.0, and the cast gives 5.
     */
    public static int dpToPixels(Context context, float dp) {
        int i = 0;
        if (context == null) {
            i = Math.round(dp);
        } else {
            i = (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5D);
        }
        return i;
    }

    /**
     * Converts with the application context from Raptor.
     */
    public static int dpToPx(float dp) {
        return dpToPixels(Raptor.getAppCxt(), dp);
    }

    /**
     * A view counts as visible only when it and its ancestors are shown and some part of it lies
     * on screen; null counts as not visible.
     */
    public static boolean isViewVisible(View view) {
        boolean visible = false;
        if (view == null)
            return visible;
        else {
            Rect rect = new Rect();
            // Only the returned flag is used; the rect just receives the visible bounds.
            boolean globalVisible = view.getGlobalVisibleRect(rect);
            if (view.isShown() && globalVisible)
                visible = true;
            else
                visible = false;
        }
        return visible;
    }

    public static final String DETAIL_FORCE_BACK_HOME_DATE = "detail_force_back_home_date";
    /**
     * This key is used both in preferences for today's count and in remote config for the daily
     * maximum.
     */
    public static final String DETAIL_FORCE_BACK_HOME_COUNT = "detail_force_back_home_count";


    public static boolean isHomeActivityShown() {
        return ActivityProviderProxy.getProxy().hasHomeActivity();
    }


    /**
     * This is a read-then-write. apply updates the in-memory preferences at once and writes to
     * disk later, so a getInt straight after it sees the new count.
     */
    public static void incrementForceBackToHomeCount() {
        SPProxy sp = SPProxy.getProxy();
        SharedPreferences pref = sp.getGlobal();
        int forceBackToHomeCount = pref.getInt(DETAIL_FORCE_BACK_HOME_COUNT, 0);
        if(DebugConfig.DEBUG){
            Log.i("DetailHelper", "incrementForceBackToHomeCount, count = " + (forceBackToHomeCount + 1));
        }
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(DETAIL_FORCE_BACK_HOME_COUNT, forceBackToHomeCount + 1);
        edit.apply();
    }

    public static void saveForceBackToHomeDate(String newDate) {
        if(DebugConfig.DEBUG){
            Log.i("DetailHelper", "replaceForceBackToHomeDate, newDate = " + newDate);
        }
        SPProxy sp = SPProxy.getProxy();
        SharedPreferences pref = sp.getGlobal();
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(DETAIL_FORCE_BACK_HOME_DATE, newDate);
        edit.apply();
    }

    /**
     * Returns "" when no date was ever saved, and that never equals a built date string, so the
     * first check resets the count.
     */
    public static String getForceBackToHomeDate() {
        SPProxy sp = SPProxy.getProxy();
        SharedPreferences pref = sp.getGlobal();
        String oldDate = pref.getString(DETAIL_FORCE_BACK_HOME_DATE, "");
        if(DebugConfig.DEBUG){
            Log.i("DetailHelper", "getForceBackToHomeDate, date = " + oldDate);
        }
        return oldDate;
    }

    public static int getForceBackToHomeCount() {
        SPProxy sp = SPProxy.getProxy();
        SharedPreferences pref = sp.getGlobal();
        int forceBackToHomeCount = pref.getInt(DETAIL_FORCE_BACK_HOME_COUNT, 0);
        if(DebugConfig.DEBUG){
            Log.i("DetailHelper", "getForceBackToHomeCount, count = " + (forceBackToHomeCount + 1));
        }
        return forceBackToHomeCount;
    }

    /**
     * Sets the stored count back to zero without touching the stored date.
     */
    public static void resetForceBackToHomeCount() {
        if (DebugConfig.DEBUG) {
            Log.i("DetailHelper", "resetBackgroundPlayCount");
        }
        SPProxy sp = SPProxy.getProxy();
        SharedPreferences pref = sp.getGlobal();
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(DETAIL_FORCE_BACK_HOME_COUNT, 0);
        edit.apply();
    }

    // Allows at most the configured number of forced returns to home per day; no config means none.
    public static boolean shouldForceBackToHome() {
        ConfigProxy config = ConfigProxy.getProxy();
        // This local shadows the static field of the same name; the limit comes from config, and a
        // value of zero or less disables forced returns.
        int forceBackCount = config.getIntValue(DETAIL_FORCE_BACK_HOME_COUNT, 0);
        if(forceBackCount <= 0)
            return false;

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar.MONTH is zero-based, so the string holds year, month minus one and day. It is
        // only ever compared with strings built the same way.
        String curDate = String.format("%s_%s_%s", cal.get(Calendar.YEAR) , cal.get(Calendar.MONTH) , cal.get(Calendar.DATE));
        String oldDate = DetailHelper.getForceBackToHomeDate();
        int lastCount = 0;
        // On a new day, or when no date is stored, the count is reset and today is stored.
        // lastCount then stays 0, so the day's first call is allowed.
        if(!TextUtils.equals(curDate, oldDate)){
            DetailHelper.resetForceBackToHomeCount();
            DetailHelper.saveForceBackToHomeDate(curDate);
        } else {
            lastCount = DetailHelper.getForceBackToHomeCount();
        }
        // With a limit of 2, the first two calls of a day return true and raise the stored count
        // to 2. The third call sees 2 >= 2 and returns false without incrementing.
        if(lastCount >= forceBackCount)
            return false;

        DetailHelper.incrementForceBackToHomeCount();
        return true;

    }

    /**
     * Same focus setup with lighting turned off.
     */
    public static void applyFocusParams(@NonNull View target, float scaleX, float scaleY, boolean atBottom) {
        applyFocusParamsWithLighting(target, scaleX, scaleY, atBottom, false);
    }

    public static void applyFocusParamsWithLighting(@NonNull View target, float scaleX, float scaleY,
                                                    boolean atBottom, boolean enableLighting) {
        // @NonNull is not enforced at run time, so a null target is still ignored here.
        if (target == null) {
            return ;
        }

        FocusParams params = new FocusParams();
        params.getSelectorParam().setAtBottom(atBottom);
        params.getScaleParam().setScale(scaleX, scaleY);
        if (enableLighting && params.getLightingParam() != null) {
            // Lighting is set only when requested and when the params object supplies a lighting
            // part; the radius is 4dp converted with the app density.
            params.getLightingParam().enable(true).radius = dpToPx(4);
        }

        FocusRender.setFocusParams(target, params);
    }

    /**
     * hasFocus is also true when a descendant holds focus, not just the view itself.
     */
    public static boolean isViewFocused(View view) {
        return view!=null && view.hasFocus();
    }

    /**
     * setVisibility is called only on a real change, so calls that would change nothing are
     * skipped.
     */
    public static void setVisibilityIfChanged(View view, int visibility){
        if (view!=null && view.getVisibility()!=visibility){
            view.setVisibility(visibility);
        }
    }

    /**
     * Returns null for empty input, values outside 0.1 to 10, and zero scores, and returns "" for
     * text that does not parse. Otherwise it builds the whole part, a dot and the first decimal
     * digit, truncating rather than rounding: "8.76" gives 8 and (int)87.6 % 10 = 7, so "8.7", or
     * "8.7分" with showTitle.
     */
    public static String formatDoubanScore(String score, boolean showTitle) {
        float scoreFloat = 0;
        int scoreInt = 0;
        int scorePoint = 0;

        if (TextUtils.isEmpty(score)) {
            Log.w("DetailHelper", "douban score value is null or empty.");
            return null;
        }

        try {
            scoreFloat = Float.parseFloat(score);

            if (scoreFloat < 0.1f || scoreFloat > 10.0f) {
                Log.w("DetailHelper", "invalid score, didnot show. score=" + scoreFloat);
                return null;
            }

            scoreInt = (int) (scoreFloat);
            scorePoint = (int) (scoreFloat * 10) % 10;
            // 0分类型
            if (scoreInt == 0 && scorePoint == 0) {
                Log.w("DetailHelper", "score=0, didnot show.");
                return null;
            }
        } catch (Exception e) {
            Log.w("DetailHelper", "score value not float. score=" + score);
            // Unparsable text gives an empty string, unlike the null returned for other rejected
            // input, so callers must handle both.
            return "";
        }

        // The int argument only sets the initial capacity; the digits are appended next.
        StringBuffer sb = new StringBuffer(scoreInt);
        sb.append(scoreInt);
        sb.append(".");
        sb.append(scorePoint);
        // The 分 suffix is added only when showTitle is true.
        if (showTitle)
            sb.append("分");

        return sb.toString();
    }
}
