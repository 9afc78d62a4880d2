/*
 * Orders cache task items ascending by the key CacheManager.taskSuffixOf derives from each, using
 * the held manager only as that lookup's argument.
 */
package app.cache;

import com.youku.flash.downloader.jni.model.CacheTaskItem;

import java.util.Comparator;

public class AscendingTaskComparator implements Comparator<CacheTaskItem> {

    public final CacheManager manager;

    public AscendingTaskComparator(CacheManager cacheManager) {
        this.manager = cacheManager;
    }

    @Override
    public int compare(CacheTaskItem left, CacheTaskItem right) {
        return CacheManager.taskSuffixOf(manager, left).compareTo(CacheManager.taskSuffixOf(manager, right));
    }
}
