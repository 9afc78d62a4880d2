package lib.tv.app.common.fragment.host;

import com.youku.raptor.framework.focus.FocusRootLayout;

import lib.tv.app.common.manager.BackgroundManager;
import lib.tv.app.common.manager.VideoHolderManager;

/**
 * The activity that holds a page's fragments, as they see it: its focus root, its background and
 * its video windows.
 */
public interface FragmentContainer {
    FocusRootLayout getFocusRootLayout();

    BackgroundManager getBackgroundManager();

    VideoHolderManager getVideoHolderManager();
}
