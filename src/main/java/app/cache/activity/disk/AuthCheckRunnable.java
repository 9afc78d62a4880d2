/*
 * Reruns the USB authorization check for one disk item when executed. DiskManager posts it with a
 * delay after a failed check.
 */
package app.cache.activity.disk;

import com.youku.bluray.cache.disk.FileDiskItem;

import app.cache.usb.ServiceLocator;

public class AuthCheckRunnable implements Runnable {

    public final FileDiskItem item;
    public final DiskManager manager;

    public AuthCheckRunnable(DiskManager manager, FileDiskItem item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public void run() {
        // The result is dropped, so a second failure schedules no further retry.
        ServiceLocator.getInstance().checkUsbAuth(item);
    }

}
