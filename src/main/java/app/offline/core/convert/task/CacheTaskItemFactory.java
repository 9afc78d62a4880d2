package app.offline.core.convert.task;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.yunos.tv.offline_downloader.model.MovieItem;

import app.bluray.playability.ShowDataUtils;

/**
 * Converts between a film of the old download app (MovieItem) and this app's local record and
 * download task, for the old-cache upgrade.
 */
public class CacheTaskItemFactory {

    /** Copies the old film into the record: its id, show, name, vid, extra and local m3u8. */
    public static void fillRecord(MovieItem item, MovieRecord record) {
        record.setMoveId(item.getId());
        record.setShowId(item.getShowId());
        record.setName(item.getName());
        record.setVideoId(item.getFileid());
        record.setExtra(item.getExtra());
        record.setM3u8Local(item.getM3u8Local());
        record.setMulti(ShowDataUtils.isMultiVideo(item.getExtra()));
    }

    /** A download task for the old film's vid under the disk's root path, as a new download has. */
    public static CacheTaskItem createTaskItem(MovieItem item, String rootPath) {
        CacheTaskItem task = new CacheTaskItem();
        String vid = item.getFileid();
        task.taskId = vid + System.currentTimeMillis() + "#11";
        task.cacheSource = "11";
        task.title = item.getName();
        task.vid = vid;
        task.showName = item.getName();
        task.password = "";
        task.showId = item.getShowId();
        task.languageType = "";
        task.formatType = -1;
        task.state = -1;
        task.saveRootPath = rootPath;
        task.savePath = rootPath + "/" + vid + "/";
        task.versionCode = 2;
        task.versionName = "2.0";
        return task;
    }

    /** The old film that a record moved from the old download app stands for. */
    public static MovieItem toMovieItem(MovieRecord record) {
        MovieItem item = new MovieItem();
        item.setId(record.getMoveId());
        item.setShowId(record.getShowId());
        item.setName(record.getName());
        item.setFileid(record.getVideoId());
        item.setExtra(record.getExtra());
        item.setM3u8Local(record.getM3u8Local());
        item.setMovieType(record.isMulti() ? 1 : 0);
        item.setDiskId(record.getDiskId());
        item.setIsChoice(!"0".equals(record.getDiskId()));
        return item;
    }
}
