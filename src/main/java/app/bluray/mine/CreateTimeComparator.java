/*
 * Orders movie records with the newest cache first by comparing the second record's create time
 * against the first's.
 */
package app.bluray.mine;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;

import java.util.Comparator;

public class CreateTimeComparator implements Comparator<MovieRecord> {
    public final ItemBlurayMineDownload download;

    public CreateTimeComparator(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public int compare(MovieRecord o1, MovieRecord o2) {
        // The reversed operands give descending order, and a null create time on o2 throws.
        return o2.getCacheCreateTime().compareTo(o1.getCacheCreateTime());
    }
}
