package lib.tv.home.nav.custom.data;

import android.text.TextUtils;

import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.uikit.model.entity.ETabNode;

import java.util.ArrayList;
import java.util.List;

import app.tv.lib.home.data.presenter.TabDataPresenter;

/**
 * The home's channel tabs for the custom navigation: the smart (AI) list is the server's order of
 * the channels, and the custom list the user's own order of them, saved by tab id in preferences.
 */
public class CustomNavManager {
    public static final String KEY_CUSTOM_LIST = "custom_list";
    private static final CustomNavManager sInstance = new CustomNavManager();
    private List<ETabNode> channels;

    public static CustomNavManager getInstance() {
        return sInstance;
    }

    /** The server's channels, asked for once; an empty list while the server gives none. */
    public synchronized List<ETabNode> getAiSortedList() {
        if (channels == null || channels.isEmpty()) {
            channels = TabDataPresenter.fetchChannelTabs();
        }
        return new ArrayList<>(channels);
    }

    /**
     * The user's saved order; channels the saved order does not hold follow it in the server's
     * order, and saved ids that are no channel any more are left out.
     */
    public List<ETabNode> getCustomList() {
        List<ETabNode> rest = getAiSortedList();
        List<ETabNode> list = new ArrayList<>();
        String saved = prefs().getStringValue(KEY_CUSTOM_LIST, "");
        for (String id : TextUtils.isEmpty(saved) ? new String[0] : saved.split(",")) {
            for (int i = 0; i < rest.size(); i++) {
                if (id.equals(rest.get(i).id)) {
                    list.add(rest.remove(i));
                    break;
                }
            }
        }
        list.addAll(rest);
        return list;
    }

    public void saveCustomList(List<ETabNode> tabNodes) {
        List<String> ids = new ArrayList<>();
        for (ETabNode node : tabNodes) {
            ids.add(node.id);
        }
        prefs().putString(KEY_CUSTOM_LIST, TextUtils.join(",", ids));
    }

    private SharePreferenceUtils prefs() {
        return new SharePreferenceUtils(Raptor.getAppCxt(), CustomNavConfig.PREFS_NAME);
    }
}
