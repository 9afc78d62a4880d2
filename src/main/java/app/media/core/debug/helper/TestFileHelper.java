package app.media.core.debug.helper;

import android.os.StrictMode;

/**
 * Debug pages check their test files on the main thread: the calling thread may read the disk.
 */
public class TestFileHelper {
    public static void prepare() {
        StrictMode.allowThreadDiskReads();
    }
}
