/*
 * Builds, on subscription, the list of cached episode records for one show and emits it once. A
 * database record for the show id is kept when a cache task with the same video id exists, in
 * which case the task is attached to it, or when the record is an old resource whose old cache
 * still exists; all other records are dropped. The kept records are sorted by episode index, and
 * the first one's getDefTry value becomes the presenter's selected source.
 */
package app.episode.dialog;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;

import app.bluray.cache.BlurayDbUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordLoadSubscriber implements ObservableOnSubscribe<List<MovieRecord>> {

        public final String showId;
        public final DownloadManager presenter;

        public RecordLoadSubscriber(DownloadManager presenter, String showId) {
            this.presenter = presenter;
            this.showId = showId;
        }

        @Override
        public void subscribe(ObservableEmitter<List<MovieRecord>> e) throws Exception {
            // 待加载列表
            List<CacheTaskItem> tasks = DownloadManager.getTaskManager(presenter).getTasksByPath(showId);
            // 最终数据
            List<MovieRecord> data = new ArrayList<>();
            // 从数据库获取
            List<MovieRecord> loadRecords = BlurayDbUtils.getInstance().getMultiRecordsByShowId(showId);

            // tasks may be null and is guarded, but loadRecords is used directly, so the database
            // call must return a list.
            Log.d("EpisodePresenter", "CacheTaskItem size = " + (tasks == null ? 0 : tasks.size()) + "sql size=" + loadRecords.size());

            // 将数据库和加载列表放入到一个集合中
            for (MovieRecord record : loadRecords) {
                // 是否在加载列表中找到对应任务
                boolean isDefOld = false;
                // A null task list skips matching, so only the old-resource check below can keep a
                // record.
                if (tasks != null) {
                    for (CacheTaskItem task : tasks) {
                        if (task.vid.equals(record.getVideoId())) {
                            // 添加到临时列表中
                            record.setCacheTaskItem(task);
                            data.add(record);
                            isDefOld = true;
                            break;
                        }
                    }
                }
                // 如果找不到，查看是否是老的默认源或者老的默认源是否还有缓存
                if (!isDefOld && record.isOldResource && record.isOldCacheExist()) {
                    data.add(record);
                }
            }
            // 按照集数排序
            Collections.sort(data, new RecordIndexComparator(this));
            // 设置当前选中的源信息
            if (!data.isEmpty()) {
                String source = data.get(0).getDefTry();
                DownloadManager.setSelectedSource(presenter, source);
            }
            // 更新剧集
            e.onNext(data);
        }
    }
