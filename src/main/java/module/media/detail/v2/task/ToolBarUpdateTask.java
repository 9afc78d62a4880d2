package module.media.detail.v2.task;

import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.tv.detailV2.fragment.DetailV2Fragment;

/**
 * Shows the loaded buttons in the page's top bar, on the UI thread.
 */
public class ToolBarUpdateTask implements Runnable {
    public final DetailV2Fragment fragment;
    public final EToolBarInfo info;

    public ToolBarUpdateTask(DetailV2Fragment fragment, EToolBarInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void run() {
        if (fragment.topBarForm != null && fragment.isAdded()) {
            fragment.topBarForm.bindData(info, true, true);
        }
    }
}
