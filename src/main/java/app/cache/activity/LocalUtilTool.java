/*
 * Gives the download engine fixed utility answers: a constant free-disk size for any path, no
 * stored values, and writes that are discarded.
 */
package app.cache.activity;

import com.youku.bluray.cache.DownTestActivity_;
import com.youku.flash.downloader.jni.IUtilTool;

public class LocalUtilTool implements IUtilTool{
    public final DownTestActivity_ activity;

    public LocalUtilTool(DownTestActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public long getDiskFreeSize(String path) {
        // Returns ten million for every path, including null.
        return 10000000;
    }

    @Override
    public String getValByKey(String valKey) {
        return null;
    }

    @Override
    public void setValForKey(String valKey, String val) {
    }

}
