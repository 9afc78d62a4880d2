package module.media.detail.v2.task;

import com.youku.tv.detailV2.fragment.DetailV2Fragment;

/**
 * Shows the distribution-mode guide over the page's top bar, a while after the page asked.
 */
public class DemodeGuideTask implements Runnable {
    public final DetailV2Fragment fragment;

    public DemodeGuideTask(DetailV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showDmodeGuide();
    }
}
