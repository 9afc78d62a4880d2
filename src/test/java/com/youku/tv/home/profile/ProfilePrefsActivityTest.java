/*
 * Opens the preferences page with a link whose ids parameter names one category. It checks that
 * the choice is stored in the data manager, shown as selected and sent through the MTop proxy.
 * sentChoices reads back what was sent by issuing the read request and taking the categories array
 * out of the answer's data object.
 */
package com.youku.tv.home.profile;

import static app.cache.CacheManagerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.youku.android.mws.provider.mtop.MTopProxy;
import com.youku.android.mws.provider.mtop.MTopRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.youku.tv.home.profile.ProfilePrefsDataManager;
import app.youku.tv.home.profile.presenter.ProfilePrefsPresenterImpl;

@RunWith(RobolectricTestRunner.class)
public class ProfilePrefsActivityTest {

    static String sentChoices() throws Exception {
        String answer = MTopProxy.getProxy().requestMTop(new MTopRequest.Builder(ProfilePrefsDataManager.API_GET).params(new JSONObject()).build());
        return new JSONObject(answer).getJSONObject("data").getJSONArray("categories").toString();
    }

    /**
     * The page's link names a choice, which is shown chosen, kept and sent; OK on another category
     * chooses it too and keeps and sends both.
     */
    @Test
    public void linkChoiceAndClickAreKeptAndSent() throws Exception {
        // The category name is URL-encoded into ids so the non-ASCII text survives the query
        // string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfilePrefsActivity_.class)
                .setData(Uri.parse("yunostv_yingshi://preferences?ids=" + Uri.encode("纪录片") + "&from=home"));
        ProfilePrefsActivity_ page = Robolectric.buildActivity(ProfilePrefsActivity_.class, intent).setup().get();
        // The link's choice is stored asynchronously, so this waits until the stored ids are
        // non-empty before checking them.
        await(() -> !ProfilePrefsDataManager.getPrefsIds().isEmpty());
        assertEquals("纪录片", ProfilePrefsDataManager.getPrefsIds());
        ViewGroup categories = ((ProfilePrefsPresenterImpl) ProfilePrefsActivity_.getPresenter(page)).categoriesView;
        assertFalse(categories.getChildAt(0).isSelected());
        assertTrue(categories.getChildAt(2).isSelected());

        categories.getChildAt(0).performClick();
        // Ids are kept as one comma-separated string, and the clicked category is expected before
        // the one from the link.
        assertEquals("电影,纪录片", ProfilePrefsDataManager.getPrefsIds());
        await(() -> sentChoices().contains("\"电影\",\"selected\":true"));
        assertTrue(sentChoices(), sentChoices().contains("{\"id\":\"电影\",\"name\":\"电影\",\"selected\":true}"));
        assertTrue(sentChoices(), sentChoices().contains("{\"id\":\"纪录片\",\"name\":\"纪录片\",\"selected\":true}"));
    }
}
