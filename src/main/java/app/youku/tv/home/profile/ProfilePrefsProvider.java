package app.youku.tv.home.profile;

import com.youku.raptor.framework.RaptorContext;

import java.util.List;

/** The preferences service that the home module looks up: the chosen categories and their update. */
public interface ProfilePrefsProvider {
    String getPrefsIds();

    List<String> getSelectedCategoryNameList();

    void updateProfilePrefsAsync(RaptorContext raptorContext);
}
