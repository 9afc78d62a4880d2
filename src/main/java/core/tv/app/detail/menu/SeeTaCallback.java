package core.tv.app.detail.menu;

import com.youku.tv.detailV2.video.DetailV2MediaController;

import core.tv.app.feature.seeta.SeeTaManager;

/**
 * "See only him" moves the detail player to its actor's next part.
 */
public class SeeTaCallback implements SeeTaManager.Callback {
    public final DetailV2MediaController controller;

    public SeeTaCallback(DetailV2MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void seekTo(int position) {
        controller.doSeekFinished(position);
    }
}
