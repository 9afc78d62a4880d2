package app.tv.lib.home.task;

import com.youku.tv.home.activity.TabActivity_;
import com.youku.uikit.model.entity.ETabNode;

import app.form.TabListForm;

/**
 * A second after the channel page is prepared, the pages of its other tabs are loaded ahead, so
 * that switching to one shows it at once; nothing once the page is over.
 */
public class DelayedLoadTask implements Runnable {
    public final TabActivity_ activity;

    public DelayedLoadTask(TabActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (TabActivity_.checkActivityOver(activity) || activity.mPresenter == null) {
            return;
        }
        for (ETabNode tab : ((TabListForm) TabActivity_.listFormOfE(activity)).getTabList()) {
            if (activity.getTabNode(tab.id) == null && !tab.id.equals(activity.getSelectedTabId())) {
                activity.mPresenter.updateTabPage(tab.id);
            }
        }
    }
}
