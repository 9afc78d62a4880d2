package module.media.detail.v2.task;

import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.tv.detailV2.fragment.DetailV2Fragment;

import module.media.detail.v2.loader.ToolBarDataLoader;

/**
 * The top bar's buttons came: the page notes the button its guide points at and shows them.
 */
public class ToolBarDataCallback implements ToolBarDataLoader.Callback {
    public final DetailV2Fragment fragment;

    public ToolBarDataCallback(DetailV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToolBarLoaded(EToolBarInfo info) {
        if (info == null || !info.isValid()) {
            return;
        }
        fragment.getDmodeGuideItemIndex(info.result);
        fragment.showToolBar(info);
    }
}
