package app.cache.activity.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.youku.bluray.cache.disk.FileDiskItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cache.CacheManagerTest;

@RunWith(RobolectricTestRunner.class)
public class DiskManagerTest {
    /** Reads the download switch on the main thread, before any scan reads it on a worker. */
    @Before
    public void downloadEnabled() {
        assertTrue(app.cache.activity.DownloadFlags.enableDownload);
    }

    final List<String> events = new ArrayList<>();

    @Test
    public void listsLocalAndUsbDisksAndFollowsMountAndEject() throws Exception {
        // The sandbox's one external volume is not an emulated path, so the app takes it for a USB disk.
        String files = RuntimeEnvironment.getApplication().getExternalFilesDirs(null)[0].getPath();
        File usb = new File(files.substring(0, files.indexOf("/Android")));
        DiskManager manager = new DiskManager();
        manager.addListener((status, path) -> events.add(status + ":" + path));
        // the first scan, which the manager starts itself, tells no listener: its answer must be in before the
        // mount and eject, or a late one puts the ejected disk back
        CacheManagerTest.await(() -> manager.getAllDisks().size() == 2);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(usb)));
        CacheManagerTest.await(() -> events.contains("1:" + usb.getPath()));
        List<FileDiskItem> disks = manager.getAllDisks();
        assertEquals("0", disks.get(0).getId());
        assertEquals(DiskManager.blueRayDir, disks.get(0).getRootPath());
        assertEquals(2, disks.size());
        assertEquals(usb.getName(), disks.get(1).getId());
        assertTrue(manager.isUsbPath(disks.get(1).getRootPath() + "/vid/"));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_EJECT, Uri.fromFile(usb)));
        CacheManagerTest.await(() -> events.contains("2:" + usb.getPath()));
        assertEquals(1, manager.getAllDisks().size());
    }

    @Test
    public void freeSpaceKeepsTheReserve() {
        ShadowStatFs.registerStats(new File(DiskManager.blueRayDir).getParent(), 1_000_000, 1_000_000, 1_000_000);
        assertEquals(1_000_000L * 4096 - 819200L * 1024, DiskManager.getInstance().getAvailableSize(DiskManager.blueRayDir));
        assertEquals(0L, DiskManager.getInstance().getAvailableSize(""));
    }
}
