/*
 * Exposes ProfilePrefsDataManager's static data through the ProfilePrefsProvider interface by
 * forwarding each call. The async update starts a load with no listener, so its result isn't
 * reported back.
 */
package com.youku.tv.home.profile;

import android.support.annotation.Keep;

import com.youku.raptor.framework.RaptorContext;

import app.youku.tv.home.profile.ProfilePrefsDataManager;
import app.youku.tv.home.profile.ProfilePrefsProvider;

import java.util.List;

@Keep
public class ProfilePrefsImpl implements ProfilePrefsProvider {

    @Override
    public String getPrefsIds() {
        return ProfilePrefsDataManager.getPrefsIds();
    }

    @Override
    public List<String> getSelectedCategoryNameList() {
        return ProfilePrefsDataManager.getSelectedCategoryNameList();
    }

    @Override
    public void updateProfilePrefsAsync(RaptorContext raptorContext) {
        ProfilePrefsDataManager.loadProfilePrefs(raptorContext, null);
    }
}
