/*
 * Gives the engine fixed utility answers: no stored value for any key, ignored writes, and a free
 * size of 1,000,000,000 for every path.
 */
package app.cache.task;

import com.youku.flash.downloader.jni.IUtilTool;

public class UtilToolImpl implements IUtilTool {
    @Override
    public String getValByKey(String key) {
        return null;
    }

    @Override
    public void setValForKey(String key, String value) {

    }


    @Override
    public long getDiskFreeSize(String path) {
        return 1000000000;
    }
}
