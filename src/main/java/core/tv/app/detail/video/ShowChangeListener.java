package core.tv.app.detail.video;

import com.youku.tv.detailV2.video.DetailV2MediaController;
import com.youku.tv.playmenu.PlayMenuDialog;

/**
 * The play menu showed or went: the detail player's controller tells the page.
 */
public class ShowChangeListener implements PlayMenuDialog.ShowChangeListener {
    public final DetailV2MediaController controller;

    public ShowChangeListener(DetailV2MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onShow() {
        controller.onMenuShow();
    }

    @Override
    public void onDismiss() {
        controller.onMenuHide();
    }
}
