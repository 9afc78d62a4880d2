package lib.tv.home.nav.custom;

import android.view.View;

import com.youku.tv.home.customnav.CustomNavigationActivity_;
import com.youku.uikit.model.entity.ETabNode;

import java.util.List;

import lib.tv.home.nav.custom.adapter.TabNodeAdapter;
import lib.tv.home.nav.custom.data.CustomNavConfig;
import lib.tv.home.nav.custom.data.CustomNavManager;

/**
 * The edit entry switches the tabs' order: from the smart order to the user's own, which the list
 * then edits, or back to the smart order, which the home takes on its return. The list shows the
 * order switched to.
 */
public class EditEntryClickListener implements View.OnClickListener {
    public final CustomNavigationActivity_ activity;

    public EditEntryClickListener(CustomNavigationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean ai = !CustomNavConfig.getInstance().isAIMode();
        CustomNavConfig.getInstance().setAIMode(ai);
        List<ETabNode> tabNodes = CustomNavigationActivity_.getTabNodes(activity);
        tabNodes.clear();
        tabNodes.addAll(ai ? CustomNavManager.getInstance().getAiSortedList() : CustomNavManager.getInstance().getCustomList());
        TabNodeAdapter adapter = CustomNavigationActivity_.getAdapter(activity);
        adapter.setEditMode(false);
        adapter.refresh();
        CustomNavigationActivity_.accessUpdateEditState(activity, ai);
        CustomNavigationActivity_.setEditModeOpened(activity, true);
        if (ai) {
            CustomNavigationActivity_.accessShowSortToast(activity);
            CustomNavigationActivity_.accessExitEditMode(activity);
        } else {
            CustomNavigationActivity_.accessEnterEditMode(activity);
        }
    }
}
