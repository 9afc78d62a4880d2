/*
 * Scans every disk known to DiskManager for playable files and emits them as MovieRecord objects.
 * For each disk it builds an OTTtest folder path and asks LocalPlayActivity_.listFilesBySuffix for
 * .m3u8, .m3u and .mp4 files as a JSON array. It copies each entry's name and path into a record.
 * Records from all disks go into one list, which is emitted once through onNext.
 */
package app.bluray.ui;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.test.LocalPlayActivity_;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.cache.activity.disk.DiskManager;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalMovieScanner implements ObservableOnSubscribe<List<MovieRecord>> {
    public final LocalPlayActivity_ activity;

    public LocalMovieScanner(LocalPlayActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MovieRecord>> e) throws Exception {
        List<MovieRecord> records = new ArrayList<>();
        List<FileDiskItem> diskItems = DiskManager.getInstance().getAllDisks();
        if (diskItems.size() > 0) {
            for (FileDiskItem item : diskItems) {
                String storePath;
                // Disk id "0" is placed under storage/emulated/, giving
                // storage/emulated/0/OTTtest, while an id such as abc1 gives storage/abc1/OTTtest;
                // neither path has a leading slash.
                if (!"0".equals(item.getId())) {
                    storePath = "storage/" + item.getId() + "/OTTtest";
                } else {
                    storePath = "storage/emulated/" + item.getId() + "/OTTtest";
                }

                LogProviderAsmProxy.d("LocalPlayActivity", storePath);
                JSONArray array = LocalPlayActivity_.listFilesBySuffix(storePath, new String[]{".m3u8", ".m3u", ".mp4"});
                // A null array skips only that disk.
                if (array != null) {
                    LogProviderAsmProxy.d("LocalPlayActivity", array.toString());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject file = array.getJSONObject(i);
                        MovieRecord record = new MovieRecord();
                        // optString returns an empty string for a missing key. The path serves as
                        // both the local path and the play URL, and the name is also stored as the
                        // stream type.
                        record.setName(file.optString("name"));
                        record.setM3u8Local(file.optString("path"));
                        record.setLocalPlayUrl(file.optString("path"));
                        record.setCacheStreamType(file.optString("name"));
                        records.add(record);
                    }
                }
            }
        }
        // An empty list is emitted when no disk or file matches. onComplete is not called, so
        // subscribers see only this single value.
        e.onNext(records);
    }
}
