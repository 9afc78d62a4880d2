package app.youku.tv.home.profile;

import android.text.TextUtils;

import com.youku.tv.home.profile.ProfilePrefsActivity_;
import com.youku.tv.home.profile.entity.EProfilePrefs;

import java.util.Arrays;
import java.util.List;

/**
 * The preferences page's load result: the loading ends; the link's chosen ids (its "ids" parameter,
 * comma-separated) become the page's choices, which are kept and sent when they change anything;
 * the page shows the preferences, or its error.
 */
public class ProfilePrefsLoadListenerImpl implements ProfilePrefsDataManager.ProfilePrefsLoadListener {
    public final ProfilePrefsActivity_ activity;

    public ProfilePrefsLoadListenerImpl(ProfilePrefsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onProfilePrefsLoaded(EProfilePrefs prefs) {
        activity.hideLoading();
        if (ProfilePrefsActivity_.getPresenter(activity) == null) {
            return;
        }
        if (prefs == null || !prefs.isValid()) {
            ProfilePrefsActivity_.getPresenter(activity).showError();
            return;
        }
        String linkIds = activity.queryParams.get("ids");
        if (!TextUtils.isEmpty(linkIds)) {
            List<String> ids = Arrays.asList(linkIds.split(","));
            boolean changed = false;
            for (EProfilePrefs.Category category : prefs.categories) {
                if (ids.contains(category.id) && !category.selected) {
                    category.selected = true;
                    changed = true;
                }
            }
            if (changed) {
                ProfilePrefsDataManager.saveProfilePrefs(prefs, activity.queryParams);
            }
        }
        ProfilePrefsActivity_.getPresenter(activity).bindData(prefs, activity.queryParams);
    }
}
