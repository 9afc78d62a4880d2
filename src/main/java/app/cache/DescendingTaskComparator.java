/*
 * Reverse of AscendingTaskComparator: compares the right item's taskSuffixOf key against the
 * left's, so sorting puts the largest key first.
 */
package app.cache;

import com.youku.flash.downloader.jni.model.CacheTaskItem;

import java.util.Comparator;

public class DescendingTaskComparator implements Comparator<CacheTaskItem> {

    public final CacheManager manager;

    public DescendingTaskComparator(CacheManager cacheManager) {
        this.manager = cacheManager;
    }

    @Override
    public int compare(CacheTaskItem left, CacheTaskItem right) {
        return CacheManager.taskSuffixOf(manager, right).compareTo(CacheManager.taskSuffixOf(manager, left));
    }
}
