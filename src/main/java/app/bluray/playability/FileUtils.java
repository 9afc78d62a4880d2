/*
 * Formats byte counts for display and finds disk items by id with linear scans.
 */
package app.bluray.playability;

import com.youku.bluray.cache.disk.FileDiskItem;

import java.util.List;
import java.util.Locale;

public class FileUtils {
    /**
     * Non-positive sizes print as 0.00B. The first three steps divide by 1024 whenever the value
     * exceeds 100: 150 gives 0.15KB, and 5,000,000 goes to 4882.81KB and then to 4.77MB. The TB
     * step needs more than 1024 GB, and Locale.ENGLISH keeps a dot as the decimal separator.
     */
    public static String formatSize(long size) {
        double ret = (size > 0 ? (double) size : 0);
        String unit = "B";
        if (ret > 100) {
            ret = ret / 1024;
            unit = "KB";
        }
        if (ret > 100) {
            ret = ret / 1024;
            unit = "MB";
        }
        if (ret > 100) {
            ret = ret / 1024;
            unit = "GB";
        }

        if (ret > 1024) {
            ret = ret / 1024;
            unit = "TB";
        }

        String formatedSize = String.format(Locale.ENGLISH, "%.2f", ret);
        formatedSize = formatedSize + unit;
        return formatedSize;
    }

    /**
     * 是否包含某个id
     */
    public static boolean containsId(String id, List<FileDiskItem> items) {
        // id must be non-null because equals is called on it; items with null ids simply don't
        // match.
        for (FileDiskItem item : items) {
            if (id.equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first item whose id matches, or null when none does.
     */
    public static FileDiskItem findById(String id, List<FileDiskItem> items) {
        for (FileDiskItem item : items) {
            if (id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }
}
