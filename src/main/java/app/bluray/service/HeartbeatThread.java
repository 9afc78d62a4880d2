package app.bluray.service;

import com.youku.bluray.downloadui.service.BlurayService_;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Ends the application once the service has no binder or is no longer bound. The thread runs until
 * that happens, or until the service's release interrupts it.
 */
public class HeartbeatThread extends Thread {
    public final BlurayService_ service;

    public HeartbeatThread(BlurayService_ service) {
        this.service = service;
    }

    @Override
    public void run() {
        super.run();
        LogProviderAsmProxy.d("BlurayService", "beat Thread start");
        boolean isAlive = true;
        // checks every 10 seconds until the binder is gone, then quits the application
        while (true) {
            if (!isAlive) {
                break;
            }
            try {
                Thread.sleep(10000);
                // The check runs after each sleep, so quitting follows the loss by up to 10
                // seconds.
                if (this.service.binder == null || !BlurayService_.isBound(this.service)) {
                    LogProviderAsmProxy.d("BlurayService", "-----quitApplication----- BlurayService isQuitApplication mBinder is not alive ");
                    isAlive = false;
                }
                LogProviderAsmProxy.d("BlurayService", "beat Thread is beating " + isAlive);
            } catch (InterruptedException e) {
                // the service's release stops the heartbeat: the thread ends without quitting
                return;
            }
        }
        LogProviderAsmProxy.d("BlurayService", "beat Thread is beating 2 " + isAlive);
        // Reached only after the loop exits, so it runs at most once per thread.
        this.service.quitApplication();
    }
}
