/*
 * Loads the preference categories from the gateway on the app's thread pool, keeps the chosen ids
 * and names in preferences, and posts the result to the listener on the main thread. Saving keeps
 * the choices locally first, then sends the kept ids in the background. The static getters read
 * back what keep last wrote. keep is the only writer of both stored keys, so the ids and names
 * always come from the same category list.
 */
package app.youku.tv.home.profile;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youku.android.mws.provider.mtop.MTopProxy;
import com.youku.android.mws.provider.mtop.MTopRequest;
import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.home.profile.entity.EProfilePrefs;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.log.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The user's preferences: the categories and the user's choices come from the gateway; the chosen
 * ids are kept in preferences (profile_prefs) for the pages that send them, and each change is sent
 * back to the gateway. The gateway calls run on the app's thread pool.
 */
public class ProfilePrefsDataManager {
    public static final String TAG = "ProfilePrefsData";
    public static final String API_GET = "mtop.yingshi.profile.prefs.get";
    public static final String API_SAVE = "mtop.yingshi.profile.prefs.save";
    public static final String PREFS_NAME = "profile_prefs";
    public static final String KEY_IDS = "ids";
    public static final String KEY_NAMES = "names";

    /** Hears the result of a load on the main thread: the preferences, or null when the load failed. */
    public interface ProfilePrefsLoadListener {
        void onProfilePrefsLoaded(EProfilePrefs prefs);
    }

    /**
     * Builds a new helper over the profile_prefs store on every call, so every read and write goes
     * through the same named store and callers need no instance.
     */
    private static SharePreferenceUtils prefs() {
        return new SharePreferenceUtils(Raptor.getAppCxt(), PREFS_NAME);
    }

    /** The chosen categories' ids, comma-separated; "" for none. */
    public static String getPrefsIds() {
        return prefs().getStringValue(KEY_IDS, "");
    }

    public static List<String> getSelectedCategoryNameList() {
        String names = prefs().getStringValue(KEY_NAMES, "");
        // Checks for an empty store first because splitting "" gives a one-element list holding
        // "". The result is a fresh, changeable list; no names gives an empty list.
        return TextUtils.isEmpty(names) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(names.split(",")));
    }

    public static void loadProfilePrefs(RaptorContext raptorContext, final ProfilePrefsLoadListener listener) {
        ThreadProviderProxy.getProxy().execute(new Runnable() {
            @Override
            public void run() {
                EProfilePrefs result = null;
                try {
                    JSONObject answer = new JSONObject(MTopProxy.getProxy().requestMTop(new MTopRequest.Builder(API_GET).params(new JSONObject()).build()));
                    // Categories are read only when ret exists and its first entry starts with
                    // SUCCESS; otherwise list is null, the loop never runs and the listener gets
                    // null. A successful ret without a data object throws here, and the catch also
                    // turns that into null.
                    JSONArray list = answer.optJSONArray("ret") != null && answer.optJSONArray("ret").optString(0).startsWith("SUCCESS")
                            ? answer.optJSONObject("data").optJSONArray("categories") : null;
                    for (int i = 0; list != null && i < list.length(); i++) {
                        // result is created only on the first category, so an empty category list
                        // also reaches the listener as null and leaves the stored choices
                        // unchanged.
                        if (result == null) {
                            result = new EProfilePrefs();
                        }
                        EProfilePrefs.Category category = new EProfilePrefs.Category();
                        category.id = list.getJSONObject(i).optString("id");
                        category.name = list.getJSONObject(i).optString("name");
                        category.selected = list.getJSONObject(i).optBoolean("selected");
                        result.categories.add(category);
                    }
                    // Only a load that produced categories overwrites the stored ids and names.
                    if (result != null) {
                        keep(result);
                    }
                } catch (Exception e) {
                    // An entry that is not an object throws mid-loop. The categories read before
                    // it still reach the listener as result, but keep has been skipped for them.
                    Log.w(TAG, "loadProfilePrefs", e);
                }
                final EProfilePrefs loaded = result;
                // Posting to the main looper lets the listener touch views; a null listener is
                // allowed and simply gets nothing.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onProfilePrefsLoaded(loaded);
                        }
                    }
                });
            }
        });
    }

    /** Keeps the choices and sends them to the gateway, with the page's link parameters. */
    public static void saveProfilePrefs(final EProfilePrefs profilePrefs, final Map<String, String> linkParams) {
        // keep runs first and on the caller's thread, so getPrefsIds already returns these
        // choices. The ids are captured before the background task starts.
        keep(profilePrefs);
        final String ids = getPrefsIds();
        ThreadProviderProxy.getProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request carries the comma-joined ids and the link parameters as one JSON
                    // string under extra, e.g. ids "1,3" and extra "{\"from\":\"home\"}".
                    JSONObject params = new JSONObject().put("ids", ids).put("extra", new JSONObject(linkParams).toString());
                    MTopProxy.getProxy().requestMTop(new MTopRequest.Builder(API_SAVE).params(params).build());
                } catch (Exception e) {
                    // A failed send is only logged; the choices kept locally stay as saved.
                    Log.w(TAG, "saveProfilePrefs", e);
                }
            }
        });
    }

    /**
     * Joins the chosen categories in list order. Example: ids 1 (chosen), 2 (not chosen) and 3
     * (chosen) give ids "1,3" and their two names. With nothing chosen, both keys become "".
     */
    private static void keep(EProfilePrefs profilePrefs) {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (EProfilePrefs.Category category : profilePrefs.categories) {
            if (category.selected) {
                ids.add(category.id);
                names.add(category.name);
            }
        }
        prefs().putString(KEY_IDS, TextUtils.join(",", ids));
        prefs().putString(KEY_NAMES, TextUtils.join(",", names));
    }
}
