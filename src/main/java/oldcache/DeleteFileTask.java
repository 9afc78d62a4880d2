/*
 * A Runnable that removes a cached movie's file or directory tree off the caller's thread.
 * OldCacheManager.deleteMovie submits it to the shared thread pool, and run hands the file to
 * OldCacheManager.deleteFile.
 */
package oldcache;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.tv.uiutils.log.Log;

import java.io.File;

public class DeleteFileTask implements Runnable {


    public final File file;
    public final String diskId;
    public final OldCacheManager manager;

    public DeleteFileTask(OldCacheManager manager,File file,String diskId) {
        this.manager=manager;
        this.file = file;
        this.diskId=diskId;
    }

    @Override
    public void run() {
        Log.d("OldCacheManager", "delete file start");
        // The USB flag is computed when the task runs, from the disk id via FileDiskItem.isUsb. It
        // is passed down to every removal in the recursive delete.
        OldCacheManager.deleteFile(file, FileDiskItem.isUsb(diskId));
        Log.d("OldCacheManager", "delete file end");
    }
}
