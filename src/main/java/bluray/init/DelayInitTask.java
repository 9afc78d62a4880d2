/*
 * A Runnable that forwards to the initializer's delayInit, so that step can be posted or scheduled
 * like any other task.
 */
package bluray.init;

import com.youku.bluray.downloadui.applike.BlurayInitlizer;

public class DelayInitTask implements Runnable {
    public final BlurayInitlizer initializer;

    public DelayInitTask(BlurayInitlizer initlizer) {
        this.initializer = initlizer;
    }

    @Override
    public void run() {
        initializer.delayInit();
    }
}
