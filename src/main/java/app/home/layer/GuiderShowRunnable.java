/*
 * Main-thread step after the request: passes the fetched guide, possibly null, to the request's
 * manager through bindGuider.
 */
package app.home.layer;

import com.youku.bluray.downloadui.home.entity.EGuider;

class GuiderShowRunnable implements Runnable {
    private final GuiderRequestRunnable owner;
    private final EGuider guider;

    GuiderShowRunnable(GuiderRequestRunnable owner, EGuider guider) {
        this.owner = owner;
        this.guider = guider;
    }

    @Override
    public void run() {
        LayerManager.bindGuider(owner.layer, guider);
    }
}
